package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenvidor.baselib.widget.ToastUtil;

/**
 * Delete failures show a fixed message; the paper stays in the list.
 */
class DeleteErrorListener implements Response.ErrorListener {
    final UserMyDownloadActivity activity;

    DeleteErrorListener(UserMyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, "删除失败");
    }
}
