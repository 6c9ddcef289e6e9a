/*
 * Handles the server's answer to a cancel-collect request for one paper. It shows the returned
 * message and, on success, drops that paper from the fragment's list and redraws it.
 */
package com.fenvidor.paperassist.collect;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperModel;

class DeleteResponseListener implements Response.Listener<BaseModel> {

    final CollectFragment fragment;
    final PaperModel paper;

    DeleteResponseListener(CollectFragment fragment, PaperModel paperModel) {
        this.fragment = fragment;
        this.paper = paperModel;
    }

    @Override
    public void onResponse(BaseModel response) {
        handleDeleteResponse(response);
    }

    public void handleDeleteResponse(BaseModel result) {
        ToastUtil.show(fragment.getActivity(), result.returnMsg);
        // Only a non-null code equal to "200", ignoring case, counts as success. Any other answer
        // leaves the row in place after the message is shown.
        if (result.returnCode != null && result.returnCode.equalsIgnoreCase("200")) { // delete paper successfully
            // remove item and change view
            Analytics.logEvent(fragment.getActivity(), "collect_delete", paper.post_title);
            fragment.papers.remove(paper);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
