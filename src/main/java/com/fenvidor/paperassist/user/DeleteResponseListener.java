/*
 * Handles the server reply to deleting one paper from the download list. It keeps the paper it was
 * created for and toasts the reply message. On success it logs an analytics event with that
 * paper's title, removes the paper from the activity's list and refreshes the adapter.
 */
package com.fenvidor.paperassist.user;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperModel;

class DeleteResponseListener implements Response.Listener<BaseModel>{
    final UserMyDownloadActivity activity;
    final PaperModel paper;

    DeleteResponseListener(UserMyDownloadActivity activity, PaperModel paper) {
        this.activity = activity;
        this.paper = paper;
    }

    public void handleResponse(BaseModel t) {
        ToastUtil.show(activity.getApplicationContext(), t.returnMsg);
        // Removes the paper only for a reply with code 200; remove matches by equals. The message
        // is toasted in every case.
        if(t.returnCode != null && t.returnCode.equalsIgnoreCase("200")){
            Analytics.logEvent(activity,"me_download_delete", paper.post_title);
            activity.downloadList.remove(paper);
            // The adapter has to be notified after the list changes, or the list view would keep
            // showing the removed row.
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(BaseModel t) {
        handleResponse(t);
    }
}
