/*
 * Error callback for a collect-cancel request from the detail screen; it keeps the activity but
 * leaves the screen unchanged when the request fails.
 */
package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CollectCancelErrorListener implements Response.ErrorListener{
    final DetailWebViewActivity activity;

    CollectCancelErrorListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
