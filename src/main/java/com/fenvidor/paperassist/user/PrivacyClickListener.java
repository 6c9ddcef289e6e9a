/*
 * Opens the user agreement page in the generic web page activity when the agreement text on the
 * registration screen is tapped.
 */
package com.fenvidor.paperassist.user;

import android.view.View;

import com.fenvidor.paperassist.common.Navigator;

class PrivacyClickListener implements View.OnClickListener {


    final UserRegisterActivity activity;

    PrivacyClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Navigator.openWebPage(activity, WebViewActivity.class,
                "http://papersite.example/my-api/privacy",
                "用户协议");
    }
}
