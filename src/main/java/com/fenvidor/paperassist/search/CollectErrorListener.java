package com.fenvidor.paperassist.search;

import com.fenvidor.baselib.volley.Response;
import com.fenvidor.baselib.volley.VolleyError;

/**
 * Collect failures are received here; nothing is shown and no state changes.
 */
class CollectErrorListener implements Response.ErrorListener {

    final SearchMenuItemClickListener menuListener;

    CollectErrorListener(SearchMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
