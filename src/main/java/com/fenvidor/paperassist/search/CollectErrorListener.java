package com.fenvidor.paperassist.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;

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
