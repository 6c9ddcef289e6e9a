/*
 * Turns a tap on the search list's single swipe item into a collect request for that row. When no
 * user is signed in, it opens the login screen instead.
 */
package com.fenvidor.paperassist.search;

import com.fenvidor.baselib.View.swipelistview.OnMenuItemClickListener;
import com.fenvidor.baselib.View.swipelistview.SwipeMenu;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.PrefUtils;
import com.fenvidor.paperassist.model.PaperModel;
import com.fenvidor.paperassist.user.UserLoginActivity;

class SearchMenuItemClickListener implements OnMenuItemClickListener {

    final SearchFragment fragment;

    SearchMenuItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        PaperModel paper = fragment.papers.get(position);

        // The menu index is not checked because CategoryMenuCreator adds only one item. A
        // non-empty stored user id is taken as signed in.
        if (PrefUtils.getString("user_userid").length() > 0) {
            // call service
            PaperApi.collectPaper(paper.id, new CollectResponseListener(this, paper),
                    new CollectErrorListener(this));

        } else {
            Navigator.openActivity(fragment.getActivity(), UserLoginActivity.class);
        }
    }
}
