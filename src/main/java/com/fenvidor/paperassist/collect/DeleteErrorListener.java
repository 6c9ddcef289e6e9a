package com.fenvidor.paperassist.collect;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenvidor.baselib.widget.ToastUtil;

/**
 * Delete failures are received here; the row stays and a fixed message is shown.
 */
class DeleteErrorListener implements Response.ErrorListener {

    final CollectFragment fragment;

    DeleteErrorListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(fragment.getActivity(), "删除失败");
    }
}
