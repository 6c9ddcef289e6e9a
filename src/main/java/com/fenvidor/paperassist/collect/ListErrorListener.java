package com.fenvidor.paperassist.collect;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed list request stops the refresh and load-more indicators and gives back a load-more's
 * page; the rows are left as they were.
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
        // A failed load-more gives its page back, so the next one asks for it again.
        if (fragment.page > 0) {
            fragment.page--;
        }

    }
}
