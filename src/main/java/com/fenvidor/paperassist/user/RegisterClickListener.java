/*
 * Register link click handler on the login screen: it logs an analytics event, then opens
 * UserRegisterActivity through Navigator.
 */
package com.fenvidor.paperassist.user;

import android.view.View;

import com.fenvidor.baselib.analytics.Analytics;
import com.fenvidor.paperassist.common.Navigator;

class RegisterClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    RegisterClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(activity, "me_login_register");
        Navigator.openActivity(activity, UserRegisterActivity.class);
    }
}
