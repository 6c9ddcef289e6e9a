/*
 * Checks the fourth tab of the home activity, the user page. With a user id and name stored in
 * preferences, the page shows the name, disables the info row, and its downloads and settings rows
 * open their activities. With nothing stored, all three rows open the login activity instead. Each
 * test calls openMeTab, which also sets the activity field that the assertOpened calls read.
 */
package com.fenvidor.paperassist.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PrefUtils;
import com.fenvidor.paperassist.main.MainHomeActivity;

import org.junit.Test;

public class UserFragmentTest extends AppTestBase {

    private MainHomeActivity activity;

    private View openMeTab() {
        activity = start(MainHomeActivity.class, null);
        activity.findViewById(R.id.tab_rb_forth).performClick();
        // The pause sits between the tab click and the read of fragments.get(3), the fourth
        // fragment, which matches the fourth tab button.
        idle(20);
        return activity.fragments.get(3).getView();
    }

    @Test
    public void loggedInShowsNameAndOpensDownloadsAndSettings() {
        // Preferences are written before openMeTab starts the activity, so the page is built
        // already logged in.
        PrefUtils.putString("user_userid", "7");
        PrefUtils.putString("user_name", "ann");
        View me = openMeTab();
        assertEquals("ann", ((TextView) me.findViewById(R.id.user_name_tv)).getText().toString());
        assertFalse(me.findViewById(R.id.user_info_rel).isEnabled());
        me.findViewById(R.id.user_collect_rel).performClick();
        assertOpened(activity, UserMyDownloadActivity.class);
        me.findViewById(R.id.user_set_rel).performClick();
        assertOpened(activity, UserSettingActivity.class);
    }

    @Test
    public void loggedOutOffersLoginFromEveryRow() {
        View me = openMeTab();
        assertEquals("登录/注册", ((TextView) me.findViewById(R.id.user_name_tv)).getText().toString());
        // Each row is clicked in turn, and each click must open the login page, so none of the
        // three reaches its own page while logged out.
        for (int row : new int[] {R.id.user_info_rel, R.id.user_collect_rel, R.id.user_set_rel}) {
            me.findViewById(row).performClick();
            assertOpened(activity, UserLoginActivity.class);
        }
    }
}
