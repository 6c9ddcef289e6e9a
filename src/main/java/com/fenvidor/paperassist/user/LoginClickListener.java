package com.fenvidor.paperassist.user;

import android.view.View;

/**
 * Login button click handler: it hides the soft keyboard, then asks the login activity to attempt
 * a login.
 */
class LoginClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard(activity);
        activity.attemptLogin();
    }
}
