package com.fenvidor.paperassist.collect;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Delete failures are received here; the row stays and nothing is shown.
 */
class DeleteErrorListener implements Response.ErrorListener {

    final CollectFragment fragment;

    DeleteErrorListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
