/*
 * Tests the registration activity by filling its three fields with submit and clicking the submit
 * button. A valid form must finish the activity and leave an account that logs in with return code
 * 200. Each invalid field must show its own error without a request being sent. A taken name and a
 * stopped server each produce their own toast, and the agreement link opens the privacy page in
 * WebViewActivity.
 */
package com.fenvidor.paperassist.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.UserModel;

import org.junit.Test;

public class UserRegisterActivityTest extends AppTestBase {

    private UserRegisterActivity activity;

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void submit(String name, String password, String email) {
        field(R.id.user_register_username_ev).setText(name);
        field(R.id.user_register_password_ev).setText(password);
        field(R.id.user_register_email_ev).setText(email);
        activity.findViewById(R.id.user_register_submit_btn).performClick();
    }

    /**
     * A field without an error gives null from getError, so the helper returns null instead of
     * calling toString on it.
     */
    private static String error(EditText field) {
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void registersAccountThatCanLogIn() {
        activity = start(UserRegisterActivity.class, null);
        submit("ann", "secret", "ann@example.com");
        waitFor(activity::isFinishing);
        UserModel user = await((ok, error) -> PaperApi.login("ann", "secret", ok, error));
        assertEquals("200", user.returnCode);
    }

    @Test
    public void eachInvalidFieldShowsItsErrorAndNothingIsSent() {
        activity = start(UserRegisterActivity.class, null);
        // The empty name and email both get the required-field error, and the four-letter password
        // gets the too-short one. All three are marked on one submit rather than stopping at the
        // first bad field.
        submit("", "abcd", "");
        assertEquals("此项不能为空", error(field(R.id.user_register_username_ev)));
        assertEquals("密码太短", error(field(R.id.user_register_password_ev)));
        assertEquals("此项不能为空", error(field(R.id.user_register_email_ev)));
        // This second submit corrects the name and password, so their earlier errors must be
        // cleared. The email lacks an at sign, so it gets the invalid-address error instead.
        submit("ann", "secret", "ann.example.com");
        assertNull(error(field(R.id.user_register_username_ev)));
        assertNull(error(field(R.id.user_register_password_ev)));
        assertEquals("邮箱地址无效", error(field(R.id.user_register_email_ev)));
        assertEquals(View.GONE, activity.progressView.getVisibility());
    }

    @Test
    public void takenNameIsToastedAndFailedRequestSaysRegisterFailed() {
        AppTestBase.<BaseModel>await((ok, error) ->
                PaperApi.register("ann", "secret", "ann@example.com", ok, error));
        activity = start(UserRegisterActivity.class, null);
        submit("ann", "other-secret", "ann2@example.com");
        waitFor(() -> "用户名已被注册".equals(toast()));
        // With the server stopped, the otherwise valid form for bob must end in the
        // register-failed toast, distinct from the taken-name one.
        server.stop();
        submit("bob", "secret", "bob@example.com");
        waitFor(() -> "注册失败".equals(toast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementOpensPrivacyPage() {
        activity = start(UserRegisterActivity.class, null);
        activity.findViewById(R.id.user_register_agreement_tv).performClick();
        Intent page = assertOpened(activity, WebViewActivity.class);
        assertEquals("http://papersite.example/my-api/privacy", page.getStringExtra(URL));
        assertEquals("用户协议", page.getStringExtra(TITLE));
    }
}
