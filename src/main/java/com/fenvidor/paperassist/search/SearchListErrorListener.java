package com.fenvidor.paperassist.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed search-list request stops the indicators and gives back a load-more's page; the rows
 * stay as they were.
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
        // A failed load-more gives its page back, so the next one asks for it again.
        if (fragment.page > 0) {
            fragment.page--;
        }

    }
}
