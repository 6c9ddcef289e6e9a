/*
 * Hosts the app's four main tabs as fragments switched by a RadioGroup. onCreate sets the layout
 * and calls initTabs. initTabs reuses or creates the search, work, collect and user fragments and
 * stores them in the same order as the radio buttons. It then registers this activity as the
 * group's listener and shows the first tab. Each later tab change runs onCheckedChanged, which
 * logs an analytics event for the chosen tab and swaps the visible fragment inside add_layout. A
 * fragment is added only when its tab is first shown, under a fixed tag so it can be found again.
 */
package com.fenvidor.paperassist.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.fenvidor.baselib.analytics.Analytics;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.collect.CollectFragment;
import com.fenvidor.paperassist.search.SearchFragment;
import com.fenvidor.paperassist.user.UserFragment;
import com.fenvidor.paperassist.work.WorkFragment;

import java.util.ArrayList;

public class MainHomeActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup tabGroup;

    /**
     * Stays null until initTabs runs; its entry at index i belongs to the radio button at child
     * index i.
     */
    public ArrayList<Fragment> fragments = null;

    private SearchFragment paperFragment = null;

    private WorkFragment workFragment = null;

    private CollectFragment collectFragment = null;

    private UserFragment meFragment = null;

    /**
     * Child index of the most recently selected tab, set in onCheckedChanged.
     */
    private int currentIndex = 0;

    /**
     * Hides every tab fragment, then adds the selected one if needed and shows it, all in one
     * transaction. The selected fragment is the one whose radio button id equals checkedId.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The loop is bounded by the radio button count, so fragments must hold at least that many
        // entries; initTabs fills four.
        int len = radioGroup.getChildCount();

        for (int index = 0; index < len; index++) {
            Fragment fragment = fragments.get(index);
            if (fragment != null) {
                ft.hide(fragment);
                // Matching by child position ties the list order to the layout order: if the
                // second radio button is checked, index 1 and therefore workFragment is shown.
                if (radioGroup.getChildAt(index).getId() == checkedId) {
                    switch (checkedId) {
                        case R.id.tab_rb_first:
                            Analytics.logEvent(this, "tab_paper");

                            break;
                        case R.id.tab_rb_second:
                            Analytics.logEvent(this, "tab_work");

                            break;
                        case R.id.tab_rb_third:
                            Analytics.logEvent(this, "tab_collect");

                            break;
                        case R.id.tab_rb_forth:
                            Analytics.logEvent(this, "tab_me");

                            break;
                    }
                    currentIndex = index;
                    if (!fragment.isAdded()) {
                        // The tag lets initTabs find this same instance with findFragmentByTag
                        // after the activity is recreated.
                        ft.add(R.id.add_layout, fragment, tabTags[index]);
                    }
                    ft.show(fragment);
                }
            }
        }
        // Committing once applies all the hides and the single show together, so two tabs are
        // never visible at once.
        ft.commit();
    }

    /**
     * Index-aligned with fragments and the radio buttons. It is initialized when the object is
     * constructed, before onCreate reads it.
     */
    private String[] tabTags = {"first","second","third","four"};

    /**
     * Existing fragment instances, including those restored by the fragment manager after a
     * recreation, are reused, and the list is rebuilt in tab order: search, work, collect, user.
     */
    private void initTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Each lookup returns the fragment the manager restored under that tag, or null on a first
        // start.
        paperFragment = (SearchFragment) getFragmentManager().findFragmentByTag(tabTags[0]);
        workFragment = (WorkFragment) getFragmentManager().findFragmentByTag(tabTags[1]);
        collectFragment = (CollectFragment) getFragmentManager().findFragmentByTag(tabTags[2]);
        meFragment = (UserFragment) getFragmentManager().findFragmentByTag(tabTags[3]);
        if (paperFragment == null) {
            paperFragment = new SearchFragment();
        }

        if (workFragment == null) {
            workFragment = new WorkFragment();
        }
        if (collectFragment == null) {
            collectFragment = new CollectFragment();
        }
        if (meFragment == null) {
            meFragment = new UserFragment();
        }

        // Clearing first keeps the list at exactly four entries even if initTabs runs again.
        fragments.clear();
        fragments.add(paperFragment);
        fragments.add(workFragment);
        fragments.add(collectFragment);
        fragments.add(meFragment);

        tabGroup = findViewById(R.id.menu_tabs);
        // The listener is attached only after fragments is filled, because onCheckedChanged
        // indexes into it.
        tabGroup.setOnCheckedChangeListener(this);

        //手动激活第一个Fragment
        onCheckedChanged(tabGroup, tabGroup.getChildAt(0).getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        initTabs();
    }
}
