package com.fenvidor.paperassist.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenvidor.baselib.widget.ToastUtil;

/**
 * Collect failures are received here; a fixed message is shown and no state changes.
 */
class CollectErrorListener implements Response.ErrorListener {

    final SearchMenuItemClickListener menuListener;

    CollectErrorListener(SearchMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(menuListener.fragment.getActivity(), "收藏失败");
    }
}
