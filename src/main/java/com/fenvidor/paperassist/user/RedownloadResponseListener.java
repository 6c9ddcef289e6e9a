/*
 * Handles the reply to redownloading one paper. Whatever the return code, it logs an analytics
 * event with the paper's title and toasts the server message, and it leaves the list unchanged.
 */
package com.fenvidor.paperassist.user;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperModel;

class RedownloadResponseListener implements Response.Listener<BaseModel> {
    final UserMyDownloadActivity activity;
    final PaperModel paper;

    RedownloadResponseListener(UserMyDownloadActivity activity, PaperModel paper) {
        this.activity = activity;
        this.paper = paper;
    }

    public void handleResponse(BaseModel t) {
        Analytics.logEvent(activity,"me_download_redownload", paper.post_title);
        ToastUtil.show(activity.getApplicationContext(), t.returnMsg);
    }

    @Override
    public void onResponse(BaseModel t) {
        handleResponse(t);
    }
}
