package com.fenvidor.paperassist.work;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenvidor.baselib.widget.ToastUtil;

/**
 * Error callback for a collect request. Failures show a fixed message, with no retry.
 */
class CollectErrorListener implements Response.ErrorListener {

    final CollectMenuItemClickListener clickListener;

    CollectErrorListener(CollectMenuItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.show(clickListener.fragment.getActivity(), "收藏失败");
    }
}
