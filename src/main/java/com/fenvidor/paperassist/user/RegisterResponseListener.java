/*
 * Handles the server's reply to a registration. It always hides the progress view first, then
 * treats a return code of "500" as failure and anything else as success.
 */
package com.fenvidor.paperassist.user;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.model.BaseModel;

class RegisterResponseListener implements Response.Listener<BaseModel> {

    final UserRegisterActivity activity;

    RegisterResponseListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(BaseModel baseModel) {
        activity.showProgress(false);

        // Case-insensitive match on "500" only; a null code, or "200", falls through to success
        // and closes the screen.
        if(baseModel.returnCode != null && baseModel.returnCode.equalsIgnoreCase("500")) {

            ToastUtil.show(activity, baseModel.returnMsg);
        } else{
            // Success: track the event
            Analytics.logEvent(activity, "me_login_register_button");
            activity.finish();
        }
    }

    @Override
    public void onResponse(BaseModel response) {
        handleResponse(response);
    }
}
