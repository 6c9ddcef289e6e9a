/*
 * Handles the login reply. It hides the progress indicator first. A "500" code only toasts the
 * server message. Any other code, including a missing one, logs an analytics event, stores the
 * user's name and id in preferences and closes the login screen.
 */
package com.fenvidor.paperassist.user;

import android.util.Log;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.model.UserModel;
import com.fenvidor.paperassist.common.PrefUtils;

class LoginResponseListener implements Response.Listener<UserModel>{
    final UserLoginActivity activity;

    LoginResponseListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    public void handleLoginResponse(UserModel t) {
        activity.showProgress(false);
        if(t.returnCode != null && t.returnCode.equalsIgnoreCase("500")){
            ToastUtil.show(activity,t.returnMsg);
        }else {
            Analytics.logEvent(activity, "me_login_button");
            // UserFragment reads these two keys in onResume to decide whether a user is signed in.
            PrefUtils.putString("user_name", t.name);
            PrefUtils.putString("user_userid", t.uid);
            Log.i("loging responst:", t.name + t.uid + t.returnCode + t.returnMsg);
            activity.finish();
        }
    }

    @Override
    public void onResponse(UserModel t) {
        handleLoginResponse(t);
    }
}
