package com.fenvidor.paperassist.collect;

import com.fenvidor.baselib.volley.Response;
import com.fenvidor.baselib.volley.VolleyError;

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
