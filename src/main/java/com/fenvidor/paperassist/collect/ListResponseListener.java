package com.fenvidor.paperassist.collect;

import com.android.volley.Response;
import com.fenvidor.paperassist.model.PaperList;

class ListResponseListener implements Response.Listener<PaperList> {

    final CollectFragment fragment;

    ListResponseListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(PaperList response) {
        handleListResponse(response);

    }

    /**
     * handle paper list response
     *
     * @param result PaperList result
     */
    public void handleListResponse(PaperList result) {
        // report loading results
        fragment.listView.stopRefresh();
        // Both indicators stop before the result is checked, so a null or empty reply still ends
        // the header or footer animation.
        fragment.listView.stopLoadMore();

        // An empty or missing page leaves the list untouched, so a refresh that returns nothing
        // keeps the old rows, including the help row.
        if (result != null && result.listModel != null
                && result.listModel.size() > 0) {
            // Page 0 replaces the rows; later pages append to them.
            if (fragment.page == 0) {
                fragment.papers.clear();
            }
            fragment.papers.addAll(result.listModel);

            // update view
            fragment.adapter.notifyDataSetChanged();

        } else if (fragment.page > 0) {
            // An empty later page is given back, so the next load-more asks for it again.
            fragment.page--;
        }
    }
}
