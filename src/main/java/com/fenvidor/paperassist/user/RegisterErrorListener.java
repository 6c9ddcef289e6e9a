/*
 * Handles a failed registration request by hiding the progress view and showing a
 * registration-failed toast; the form stays open for another try.
 */
package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenvidor.baselib.widget.ToastUtil;

class RegisterErrorListener implements Response.ErrorListener {

    final UserRegisterActivity activity;

    RegisterErrorListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showProgress(false);
        ToastUtil.show(activity, "注册失败");
    }
}
