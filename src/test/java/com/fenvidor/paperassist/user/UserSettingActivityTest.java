/*
 * Runs the settings activity with a stored user. Four rows must each open WebViewActivity with
 * their own title, passed in the same order as the rows array. The logout row asks for
 * confirmation in a dialog: cancelling keeps the user and the activity, while confirming clears
 * the stored id and name and finishes the activity.
 */
package com.fenvidor.paperassist.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UserSettingActivityTest extends AppTestBase {

    @Test
    public void rowsOpenTheirPagesAndConfirmedLogoutClearsUser() {
        PrefUtils.putString("user_userid", "7");
        PrefUtils.putString("user_name", "ann");
        UserSettingActivity activity = start(UserSettingActivity.class, null);
        int[] rows = {R.id.user_setting_about_layout, R.id.user_setting_suggestion_layout,
                R.id.user_setting_help_layout, R.id.user_setting_info_modify_layout};
        String[] titles = {"关于我们", "意见反馈", "帮助中心", "修改资料"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(titles[i], assertOpened(activity, WebViewActivity.class).getStringExtra(TITLE));
        }
        // The negative button comes first. The checks at the start of the second pass then prove
        // that cancelling left the activity open and the id stored, before the positive button is
        // pressed.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            activity.findViewById(R.id.user_setting_logout_layout).performClick();
            assertFalse(activity.isFinishing());
            assertEquals("7", PrefUtils.getString("user_userid"));
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            idle(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals("", PrefUtils.getString("user_userid"));
        assertEquals("", PrefUtils.getString("user_name"));
    }
}
