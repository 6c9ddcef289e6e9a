/*
 * Error callback for a collect request from the detail screen. A failed request only toasts a
 * fixed failure message, so the collect button keeps its current icon and state.
 */
package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenvidor.baselib.widget.ToastUtil;

class CollectSuccessErrorListener implements Response.ErrorListener {
    final DetailWebViewActivity activity;

    CollectSuccessErrorListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, "收藏失败");
    }
}
