package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DownloadListErrorListener implements Response.ErrorListener{
    final UserMyDownloadActivity activity;

    DownloadListErrorListener(UserMyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Ends both refresh and load-more so a failed request does not leave either running.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // A failed load-more gives its page back, so the next one asks for it again.
        if (activity.page > 0) {
            activity.page--;
        }
    }
}
