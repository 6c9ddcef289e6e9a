/*
 * Lets the keyboard submit the login form. A Done action, or an Enter key press, hides the
 * keyboard and starts a login attempt.
 */
package com.fenvidor.paperassist.user;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final UserLoginActivity activity;

    LoginEditorActionListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // keyEvent is null for plain IME actions, so it is checked before use; matching only
        // ACTION_DOWN makes one Enter press start one attempt rather than two.
        if (id == EditorInfo.IME_ACTION_DONE ||
                (keyEvent != null &&
                        keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.hideKeyboard(activity);
            activity.attemptLogin();
            // Returning true marks the action as handled.
            return true;
        }
        return false;
    }
}
