/*
 * Checks the launch path and the main screen: the splash fades in and then opens MainHomeActivity,
 * each tab shows only its own fragment, a recreated activity keeps a single set of fragments, and
 * the shared title bar shows its title and closes on back.
 */
package com.fenvidor.paperassist.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.util.Log;
import android.view.ViewGroup;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.collect.CollectFragment;
import com.fenvidor.paperassist.search.SearchFragment;
import com.fenvidor.paperassist.user.UserFragment;
import com.fenvidor.paperassist.user.UserSettingActivity;
import com.fenvidor.paperassist.work.WorkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

public class MainHomeActivityTest extends AppTestBase {

    @Test
    public void splashFadesInThenOpensMainHome() {
        // Frames then advance only as the test idles the main looper, so the fade's timing follows
        // the looper clock.
        ShadowChoreographer.setPaused(true);
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // At frame 20 the looper has run 2000 ms, and since the fade counts from its first frame
        // nothing may have opened yet; after the loop 2400 ms have passed and the home screen must
        // be open.
        for (int frame = 0; frame < 24; frame++) {
            // the fade lasts 2 s from its first frame
            assertTrue(frame > 20 || nextStarted(splash) == null);
            idle(100);
        }
        assertOpened(splash, MainHomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        MainHomeActivity activity = start(MainHomeActivity.class, null);
        assertShown(activity, SearchFragment.class);
        // Visits the tabs from the second round to the first; shown holds the fragment expected
        // after each click.
        int[] tabs = {R.id.tab_rb_second, R.id.tab_rb_third, R.id.tab_rb_forth, R.id.tab_rb_first};
        Class<?>[] shown = {WorkFragment.class, CollectFragment.class, UserFragment.class,
                SearchFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle(20);
            assertShown(activity, shown[i]);
        }
        // Some tab click must log tab_me at INFO under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.equals("tab_me")));
    }

    @Test
    public void recreatedActivityReusesItsRestoredTabs() {
        ActivityController<MainHomeActivity> controller = Robolectric.buildActivity(MainHomeActivity.class).setup();
        for (int tab : new int[] {R.id.tab_rb_second, R.id.tab_rb_third, R.id.tab_rb_forth, R.id.tab_rb_first}) {
            controller.get().findViewById(tab).performClick();
        }
        controller.recreate();
        idle(20);
        // After every tab was clicked, the recreated activity's container must hold exactly four
        // fragments, not a second set beside the restored ones.
        assertEquals(4, ((ViewGroup) controller.get().findViewById(R.id.add_layout)).getChildCount());
        assertShown(controller.get(), SearchFragment.class);
    }

    /**
     * A fragment counts as visible only when added and not hidden; only the given class may be
     * visible, and a failure message names the fragment.
     */
    private static void assertShown(MainHomeActivity activity, Class<?> tab) {
        for (Fragment fragment : activity.fragments) {
            boolean visible = fragment.isAdded() && !fragment.isHidden();
            assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == tab, visible);
        }
    }

    @Test
    public void titleBarShowsTitleAndBackCloses() {
        BaseTitleActivity activity = start(UserSettingActivity.class, null);
        assertEquals("设置", activity.titleView.getText().toString());
        activity.findViewById(R.id.title_left_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
