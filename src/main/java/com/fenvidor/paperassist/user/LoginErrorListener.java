/*
 * Error callback for a login request: it hides the progress indicator so the form can be used
 * again, and shows no message.
 */
package com.fenvidor.paperassist.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
    final UserLoginActivity activity;

    LoginErrorListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showProgress(false);
    }
}
