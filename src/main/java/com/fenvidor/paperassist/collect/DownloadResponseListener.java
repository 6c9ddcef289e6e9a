/*
 * Handles the answer to a download request by logging an analytics event named after the paper and
 * showing the server's message.
 */
package com.fenvidor.paperassist.collect;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperModel;

class DownloadResponseListener implements Response.Listener<BaseModel> {

    final CollectFragment fragment;
    final PaperModel paper;

    DownloadResponseListener(CollectFragment fragment, PaperModel paperModel) {
        this.fragment = fragment;
        this.paper = paperModel;
    }

    @Override
    public void onResponse(BaseModel response) {
        handleDownloadResponse(response);
    }

    public void handleDownloadResponse(BaseModel result) {

        // Runs for every answer whatever returnCode holds, so the event is logged even when the
        // server reports a failure.
        Analytics.logEvent(fragment.getActivity(), "collect_download", paper.post_title);
        // report loading results
        ToastUtil.show(fragment.getActivity(), result.returnMsg);
    }
}
