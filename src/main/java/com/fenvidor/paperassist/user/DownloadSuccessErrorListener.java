/*
 * Error callback for a download request from the detail screen; it keeps the activity and leaves
 * the download button unchanged on failure.
 */
package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DownloadSuccessErrorListener implements Response.ErrorListener {
    final DetailWebViewActivity activity;

    DownloadSuccessErrorListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
