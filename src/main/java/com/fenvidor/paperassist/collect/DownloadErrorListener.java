/*
 * Receives failed download requests. The handler is empty, so a failure shows no message and
 * changes nothing.
 */
package com.fenvidor.paperassist.collect;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DownloadErrorListener implements Response.ErrorListener {

    final CollectFragment fragment;

    DownloadErrorListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
