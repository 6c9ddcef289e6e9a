/*
 * Routes a tapped swipe-menu button on a download row to the activity. Index 0 redownloads the
 * paper at that row, index 1 deletes it, and any other index does nothing.
 */
package com.fenvidor.paperassist.user;

import com.fenvidor.baselib.View.swipelistview.OnMenuItemClickListener;
import com.fenvidor.baselib.View.swipelistview.SwipeMenu;
import com.fenvidor.paperassist.model.PaperModel;

class DownloadSwipeItemClickListener implements OnMenuItemClickListener {
    final UserMyDownloadActivity activity;

    DownloadSwipeItemClickListener(UserMyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // position indexes downloadList directly, so the adapter's rows must keep the same order
        // as that list.
        PaperModel paper = activity.downloadList.get(position);
        switch (index) {
            case 0:
                activity.redownloadPaper(paper);
                break;
            case 1:
                activity.deletePaper(paper);
                break;
        }
    }
}
