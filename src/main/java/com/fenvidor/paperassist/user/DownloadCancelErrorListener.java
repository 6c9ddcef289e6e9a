/*
 * Error callback for a download-cancel request from the detail screen; it keeps the activity and
 * leaves the download button as it was.
 */
package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DownloadCancelErrorListener implements Response.ErrorListener{
    final DetailWebViewActivity activity;

    DownloadCancelErrorListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
