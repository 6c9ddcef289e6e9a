package com.fenvidor.paperassist.collect;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed list request only stops the refresh and load-more indicators; the rows are left as they
 * were.
 */
class ListErrorListener implements Response.ErrorListener {

    final CollectFragment fragment;

    ListErrorListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();

    }
}
