package com.fenvidor.paperassist.work;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for a collect request. Failures are ignored, with no toast and no retry.
 */
class CollectErrorListener implements Response.ErrorListener {

    final CollectMenuItemClickListener clickListener;

    CollectErrorListener(CollectMenuItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
