/*
 * Lets the keyboard submit the registration form. An action id equal to R.id.login or IME_NULL
 * hides the keyboard and starts registration.
 */
package com.fenvidor.paperassist.user;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvidor.paperassist.R;

class RegisterEditorActionListener implements TextView.OnEditorActionListener {
    final UserRegisterActivity activity;

    RegisterEditorActionListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent key) {
        // IME_NULL is the id passed for an Enter key press, so Enter submits as well.
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            activity.hideKeyboard(activity);
            activity.attemptRegister();
            return true;
        }
        return false;
    }
}
