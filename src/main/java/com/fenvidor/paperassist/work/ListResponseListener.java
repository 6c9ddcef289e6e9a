/*
 * Applies a loaded page of papers to WorkFragment. It stops the refresh and load-more indicators,
 * then puts the page into papers and notifies the adapter. Page 0 replaces the whole list, while
 * later pages are appended. A null response or a null list leaves papers and the adapter
 * untouched.
 */
package com.fenvidor.paperassist.work;

import com.android.volley.Response;
import com.fenvidor.paperassist.model.PaperList;

class ListResponseListener implements Response.Listener<PaperList> {

    final WorkFragment fragment;

    ListResponseListener(WorkFragment fragment) {
        this.fragment = fragment;
    }

    public void onListLoaded(PaperList response) {

        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();

        if (response != null && response.listModel != null) {
            // pageIndex is read when the reply arrives, so a request for page 0 clears the list
            // only if no load-more has changed the index in the meantime.
            if (fragment.pageIndex == 0) {
                fragment.papers.clear();
            }
            fragment.papers.addAll(response.listModel);
            if (response.listModel.isEmpty() && fragment.pageIndex > 0) {
                // An empty later page is given back, so the next load-more asks for it again.
                fragment.pageIndex--;
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(PaperList response) {
        onListLoaded(response);
    }
}
