/*
 * Fills the My Downloads list from one page of papers. It stops both the refresh and the load-more
 * indicators. Page 0 replaces the list's rows, and a later page appends its rows.
 */
package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.fenvidor.paperassist.model.PaperList;

class DownloadListResponseListener implements Response.Listener<PaperList> {
    final UserMyDownloadActivity activity;

    DownloadListResponseListener(UserMyDownloadActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(PaperList t) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        // The list is cleared for page 0 only when a list arrived, so a reply without listModel
        // keeps the old rows instead of blanking the screen.
        if(activity.page ==0){
            if(t.listModel != null){
                activity.downloadList.clear();
            }
        }
        if(t.listModel != null){
            activity.downloadList.addAll(t.listModel);
            if(t.listModel.isEmpty() && activity.page > 0){
                // An empty later page is given back, so the next load-more asks for it again.
                activity.page--;
            }
        }
        // Notified in every case, so the view matches the list after a clear, an append or no
        // change.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(PaperList t) {
        handleResponse(t);
    }
}
