/*
 * Forwards taps on the register button to attemptRegister on the activity, which validates the
 * form before any request is sent.
 */
package com.fenvidor.paperassist.user;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {


    final UserRegisterActivity activity;

    RegisterSubmitListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptRegister();
    }
}
