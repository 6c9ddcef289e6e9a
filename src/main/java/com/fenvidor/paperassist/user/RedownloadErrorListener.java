/*
 * Error callback for a redownload request from the download list; it keeps the activity and shows
 * nothing when the request fails.
 */
package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RedownloadErrorListener implements Response.ErrorListener {
    final UserMyDownloadActivity activity;

    RedownloadErrorListener(UserMyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
