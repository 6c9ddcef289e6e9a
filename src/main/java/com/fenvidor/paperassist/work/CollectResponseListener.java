/*
 * Receives the server's reply to a collect request for one paper. It shows the reply's returnMsg
 * in a toast whatever the outcome, then logs a work_collect analytics event with the paper's
 * title. The PaperModel is captured when the request is made, so the logged title is the one from
 * the swiped row.
 */
package com.fenvidor.paperassist.work;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperModel;

class CollectResponseListener implements Response.Listener<BaseModel> {

    final CollectMenuItemClickListener clickListener;

    final PaperModel model;

    CollectResponseListener(CollectMenuItemClickListener clickListener, PaperModel model) {
        this.clickListener = clickListener;
        this.model = model;
    }

    public void onCollected(BaseModel response) {
        ToastUtil.show(clickListener.fragment.getActivity(), response.returnMsg);

        Analytics.logEvent(clickListener.fragment.getActivity(), "work_collect", model.post_title);
    }

    @Override
    public void onResponse(BaseModel response) {
        onCollected(response);
    }
}
