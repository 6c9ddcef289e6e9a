package com.fenvidor.paperassist.search;

import com.android.volley.Response;
import com.fenvidor.paperassist.model.PaperList;

class SearchListResponseListener implements Response.Listener<PaperList> {

    final SearchFragment fragment;

    SearchListResponseListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(PaperList response) {
        handleListResponse(response);

    }

    /**
     * handle search paper list response
     *
     * @param result PaperList result
     */
    public void handleListResponse(PaperList result) {
        // report loading results
        fragment.listView.stopRefresh();
        // Both indicators stop before the result is checked, so a null reply still ends the
        // animations.
        fragment.listView.stopLoadMore();

        // Unlike the collections list, an empty but non-null page 0 still clears the rows, leaving
        // the list empty.
        if (result != null && result.listModel != null) {
            if (fragment.page == 0) {
                fragment.papers.clear();
            }
            fragment.papers.addAll(result.listModel);
            if (result.listModel.isEmpty() && fragment.page > 0) {
                // An empty later page is given back, so the next load-more asks for it again.
                fragment.page--;
            }

            // update view
            fragment.adapter.notifyDataSetChanged();

        }
    }
}
