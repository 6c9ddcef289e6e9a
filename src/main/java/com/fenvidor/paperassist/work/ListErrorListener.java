package com.fenvidor.paperassist.work;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a failed page load only the indicators stop. Papers stay as they were and no error is shown.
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
    }
}
