package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Delete failures are ignored; the paper stays in the list.
 */
class DeleteErrorListener implements Response.ErrorListener {
    final UserMyDownloadActivity activity;

    DeleteErrorListener(UserMyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
