/*
 * Registration form that checks the e-mail, password and user name locally and, when all three
 * pass, shows the progress view and sends them with PaperApi.register. RegisterResponseListener
 * and RegisterErrorListener both hide the progress view again. The response listener closes the
 * screen on success, and either one shows a toast on failure. The submit button reaches
 * attemptRegister through RegisterSubmitListener, and the agreement text opens the user agreement
 * page.
 */
package com.fenvidor.paperassist.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.main.BaseTitleActivity;

public class UserRegisterActivity extends BaseTitleActivity {

    private EditText usernameEdit;

    private EditText emailEdit;
    private EditText passwordEdit;
    private TextView agreementTextView;

    View progressView;

    private void initViews() {
        agreementTextView = findViewById(R.id.user_register_agreement_tv);
        usernameEdit = findViewById(R.id.user_register_username_ev);
        passwordEdit = findViewById(R.id.user_register_password_ev);
        emailEdit = findViewById(R.id.user_register_email_ev);
        progressView = findViewById(R.id.login_progress);


        emailEdit.setOnEditorActionListener(new RegisterEditorActionListener(this));

        Button registerBtn = findViewById(R.id.user_register_submit_btn);
        registerBtn.setOnClickListener(new RegisterSubmitListener(this));

        agreementTextView.setOnClickListener(new PrivacyClickListener(this));
    }

    /**
     * Shows or hides the progress UI.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    void showProgress(final boolean show) {
        // Only acts from API 13 on; the fade uses the platform's short animation time, and
        // ProgressAnimatorListener sets the final visibility when it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new ProgressAnimatorListener(this, show));



        }
    }

    private boolean isEmailValid(String email) {
        // Only requires an "@" somewhere: "a@" passes and "abc" fails.
        return email.contains("@");
    }

    final void attemptRegister() {

        // Reset errors.
        emailEdit.setError(null);
        passwordEdit.setError(null);
        usernameEdit.setError(null);

        // Store values at the time of the registration attempt.
        String email = emailEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String username = usernameEdit.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            emailEdit.setError(getString(R.string.error_field_required));
            focusView = emailEdit;
            cancel = true;
        } else if (!isEmailValid(email)) {
            emailEdit.setError(getString(R.string.error_invalid_email));
            focusView = emailEdit;
            cancel = true;
        }

        if (!isPasswordValid(password)) {
            passwordEdit.setError(getString(R.string.error_invalid_password));
            focusView = passwordEdit;
            cancel = true;
        }


        // Checked last, so when several fields fail, focus lands on the user name; with only a bad
        // e-mail and password, it lands on the password.
        if (TextUtils.isEmpty(username)) {
            usernameEdit.setError(getString(R.string.error_field_required));
            focusView = usernameEdit;
            cancel = true;
        }


        if (cancel) {
            // There was an error; don't attempt registration and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user registration attempt.
            showProgress(true);
            // Reached only with a non-empty user name, an e-mail containing "@" and a password of
            // at least five characters.
            PaperApi.register(username, password, email, new RegisterResponseListener(this),
                    new RegisterErrorListener(this));
        }

    }

    private boolean isPasswordValid(String password) {
        // Same rule as the login screen, more than four characters, so "abcd" fails.
        return password.length() > 4;
    }

    public void hideKeyboard(Context context) {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard using the window token of the e-mail field.
        mgr.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        setTitle(getString(R.string.user_register));
        // Runs after setContentView, so the views looked up in initViews exist.
        initViews();
    }
}
