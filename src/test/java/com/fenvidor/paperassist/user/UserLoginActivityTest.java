/*
 * Drives the login activity against the test server. register creates an account through PaperApi
 * and blocks in await until the server answers. openLogin starts the activity and fills both
 * fields. Each test then submits through the button or the keyboard's done action. A good login
 * must store the name and id and finish the activity. A refused one must show a toast and store
 * nothing. Invalid input must show field errors and send no request.
 */
package com.fenvidor.paperassist.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.PrefUtils;
import com.fenvidor.paperassist.model.BaseModel;

import org.junit.Test;

public class UserLoginActivityTest extends AppTestBase {

    private UserLoginActivity activity;
    private EditText name;
    private EditText password;

    private void openLogin(String userName, String userPassword) {
        activity = start(UserLoginActivity.class, null);
        name = activity.findViewById(R.id.et_user_name);
        password = activity.findViewById(R.id.et_user_psd);
        name.setText(userName);
        password.setText(userPassword);
    }

    private static void register(String name) {
        AppTestBase.<BaseModel>await((ok, error) ->
                PaperApi.register(name, "secret", name + "@example.com", ok, error));
    }

    @Test
    public void loginStoresNameAndIdAndCloses() {
        register("ann");
        openLogin("ann", "secret");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
        assertEquals("ann", PrefUtils.getString("user_name"));
        assertEquals("1", PrefUtils.getString("user_userid"));
    }

    @Test
    public void doneKeySubmitsAndRefusalIsToasted() {
        register("ann");
        openLogin("ann", "wrong-password");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertEquals("", PrefUtils.getString("user_userid"));
    }

    @Test
    public void emptyNameAndShortPasswordShowErrorsAndSendNothing() {
        openLogin("", "abcd");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("此项不能为空", name.getError().toString());
        assertEquals("密码太短", password.getError().toString());
        // Focus must go to the name field, the first invalid one, even though the password is
        // invalid too.
        assertTrue(name.hasFocus());
        assertEquals(View.GONE, activity.progressView.getVisibility());
        // The wait gives a wrongly sent request time to answer; finding no toast afterwards shows
        // that nothing was sent.
        idle(500);
        assertNull(toast());
    }

    @Test
    public void registerLinkOpensRegistration() {
        openLogin("", "");
        activity.findViewById(R.id.user_register_tv).performClick();
        assertOpened(activity, UserRegisterActivity.class);
    }
}
