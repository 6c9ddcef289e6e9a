/*
 * Handles a tap on a row's swipe-menu item in the work list. It looks up the paper at the tapped
 * position. If a user id is stored, it sends a collect request whose result goes to
 * CollectResponseListener or CollectErrorListener; otherwise it opens the login screen.
 */
package com.fenvidor.paperassist.work;

import com.fenvidor.baselib.View.swipelistview.OnMenuItemClickListener;
import com.fenvidor.baselib.View.swipelistview.SwipeMenu;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.PrefUtils;
import com.fenvidor.paperassist.model.PaperModel;
import com.fenvidor.paperassist.user.UserLoginActivity;

class CollectMenuItemClickListener implements OnMenuItemClickListener {

    final WorkFragment fragment;

    CollectMenuItemClickListener(WorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        PaperModel model = fragment.papers.get(position);
        // Any non-empty stored user id counts as logged in.
        if (PrefUtils.getString("user_userid").length() > 0) {
            PaperApi.collectPaper(model.id,
                new CollectResponseListener(this, model),
                new CollectErrorListener(this));
        } else {
            Navigator.openActivity(fragment.getActivity(), UserLoginActivity.class);
        }
    }
}
