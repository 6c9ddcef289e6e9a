package com.fenvidor.paperassist.work;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a failed page load the indicators stop and a load-more's page is given back. Papers stay as
 * they were and no error is shown.
 */
class ListErrorListener implements Response.ErrorListener {

    final WorkFragment fragment;

    ListErrorListener(WorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        // A failed load-more gives its page back, so the next one asks for it again.
        if (fragment.pageIndex > 0) {
            fragment.pageIndex--;
        }
    }
}
