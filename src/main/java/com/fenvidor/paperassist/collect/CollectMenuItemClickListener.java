/*
 * Routes taps on the collection list's swipe menu to the fragment's download or delete action for
 * the tapped row.
 */
package com.fenvidor.paperassist.collect;

import com.fenvidor.baselib.View.swipelistview.OnMenuItemClickListener;
import com.fenvidor.baselib.View.swipelistview.SwipeMenu;
import com.fenvidor.paperassist.model.PaperModel;

class CollectMenuItemClickListener implements OnMenuItemClickListener {

    final CollectFragment fragment;

    CollectMenuItemClickListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        PaperModel paper = fragment.papers.get(position);
        // Indices follow the order in which CollectMenuCreator adds items: 0 is download and 1 is
        // delete. Any other index does nothing.
        switch (index) {
            case 0: // download
                fragment.downloadPaper(paper);

                break;
            case 1: // delete
                fragment.deletePaper(paper);

                break;

        }
    }
}
