package com.fenvidor.paperassist.collect;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenvidor.baselib.View.swipelistview.SwipeMenu;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuCreator;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuItem;
import com.fenvidor.baselib.util.DensityUtils;

/**
 * Builds each row's swipe menu. Download is index 0 and delete is index 1.
 * CollectMenuItemClickListener switches on these indices, so the addMenuItem order must stay as it
 * is.
 */
class CollectMenuCreator implements SwipeMenuCreator {

    final CollectFragment fragment;

    CollectMenuCreator(CollectFragment target) {
        fragment = target;
    }

    @Override
    public void createMenu(SwipeMenu menu) {

        // create "download" item
        SwipeMenuItem downloadItem = new SwipeMenuItem(
                fragment.getActivity().getApplicationContext());
        // set item background
        downloadItem.setBackground(new ColorDrawable(Color.GRAY));
        // set item width
        downloadItem.setWidth(DensityUtils.dpToPx(fragment.getActivity(), 80f));
        // set item title
        downloadItem.setTitle("下载");
        // set item title fontsize
        downloadItem.setTitleSize(18);
        // set item title font color
        downloadItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(downloadItem);

        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                fragment.getActivity().getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.RED));
        // set item width
        deleteItem.setWidth(DensityUtils.dpToPx(fragment.getActivity(), 80f));
        // Both buttons are 80dp converted to pixels, so they keep one physical size on every
        // screen; at density 2 that is 160px.
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
