/*
 * Builds the swipe menu shown on each download row. It adds two buttons in order, a gray
 * redownload button and a red delete button, each with a white title of size 18.
 */
package com.fenvidor.paperassist.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenvidor.baselib.View.swipelistview.SwipeMenu;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuCreator;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuItem;
import com.fenvidor.baselib.util.DensityUtils;

class DownloadSwipeMenuCreator implements SwipeMenuCreator {
    final UserMyDownloadActivity activity;

    DownloadSwipeMenuCreator(UserMyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        SwipeMenuItem retryItem = new SwipeMenuItem(
                activity.getApplicationContext());
        retryItem.setBackground(new ColorDrawable(Color.GRAY));
        // Widths are given in dp and converted to pixels for the screen's density, so the button
        // is the same physical size on every display.
        retryItem.setWidth(DensityUtils.dpToPx(activity, 100.0F));
        retryItem.setTitle("重新下载");
        retryItem.setTitleSize(18);
        retryItem.setTitleColor(Color.WHITE);
        // Being added first makes this item index 0, which DownloadSwipeItemClickListener maps to
        // redownload.
        menu.addMenuItem(retryItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.RED));
        deleteItem.setWidth(DensityUtils.dpToPx(activity, 80.0F));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        // Added second, the delete item is index 1; at 80 dp it is narrower than the 100 dp
        // redownload item.
        menu.addMenuItem(deleteItem);
    }
}
