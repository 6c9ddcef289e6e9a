package com.fenvidor.paperassist.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed search-list request only stops the indicators; the rows stay as they were.
 */
class SearchListErrorListener implements Response.ErrorListener {

    final SearchFragment fragment;

    SearchListErrorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();

    }
}
