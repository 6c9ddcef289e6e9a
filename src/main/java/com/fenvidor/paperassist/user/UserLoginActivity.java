/*
 * Login form that validates the user name and password locally before sending them with
 * PaperApi.login. When a field is bad, attemptLogin marks it with an error, focuses one of the bad
 * fields and sends nothing. Otherwise it shows the progress view and hands this activity to the
 * response and error listeners. The editor action of the password field, the login button and the
 * register link each get a listener built with this activity.
 */
package com.fenvidor.paperassist.user;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.main.BaseTitleActivity;

public class UserLoginActivity extends BaseTitleActivity {

    private EditText usernameEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private TextView registerTextView;

    View progressView;

    private void initViews() {

        usernameEdit = findViewById(R.id.et_user_name);
        passwordEdit = findViewById(R.id.et_user_psd);
        loginButton = findViewById(R.id.btn_login);
        progressView = findViewById(R.id.login_progress);
        registerTextView = findViewById(R.id.user_register_tv);


        passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));

        loginButton.setOnClickListener(new LoginClickListener(this));
        registerTextView.setOnClickListener(new RegisterClickListener(this));
    }

    private boolean isPasswordValid(String password) {
        // Requires more than four characters: "abcd" fails and "abcde" passes; nothing else is
        // checked.
        return password.length() > 4;
    }

    final void attemptLogin() {
        // Store values at the time of the login attempt.
        String userName = usernameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        Log.i("login", userName);
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (!isPasswordValid(password)) {
            passwordEdit.setError(getString(R.string.error_invalid_password));
            focusView = passwordEdit;
            cancel = true;
        }

        // Check for a non-empty user name.
        if (TextUtils.isEmpty(userName)) {
            usernameEdit.setError(getString(R.string.error_field_required));
            focusView = usernameEdit;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showProgress(true);
            // Only reached with a non-empty user name and a password longer than four characters.
            PaperApi.login(userName, password, new LoginResponseListener(this), new LoginErrorListener(this));
        }
    }

    /**
     * Shows or hides the progress UI.
     */
    void showProgress(final boolean show) {
        // From API 13 the view fades in or out over the platform's short animation time and the
        // listener is given the target state; on older versions only the visibility changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new ViewVisibilityAnimatorListener(this, show));
        } else {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

    }

    public void hideKeyboard(Context context) {
        // Closes the soft keyboard using the window token of the password field.
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        setTitle(getString(R.string.user_login_login));

        // Runs after setContentView, because every lookup in initViews needs the inflated login
        // layout.
        initViews();
    }
}
