/*
 * Handles the answer to a collect request sent from the search list's swipe menu. It reaches the
 * fragment through the menu listener that created it.
 */
package com.fenvidor.paperassist.search;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperModel;

class CollectResponseListener implements Response.Listener<BaseModel> {

    final SearchMenuItemClickListener menuListener;
    final PaperModel paper;

    CollectResponseListener(SearchMenuItemClickListener menuListener, PaperModel paperModel) {
        this.menuListener = menuListener;
        this.paper = paperModel;
    }

    @Override
    public void onResponse(BaseModel response) {
        handleCollectResponse(response);
    }

    public void handleCollectResponse(BaseModel result) {

        // Logs paper_collect and shows the server message for every answer. returnCode is not
        // checked, and the list is left unchanged.
        Analytics.logEvent(menuListener.fragment.getActivity(), "paper_collect", paper.post_title);
        // report loading results
        ToastUtil.show(menuListener.fragment.getActivity(), result.returnMsg);
    }
}
