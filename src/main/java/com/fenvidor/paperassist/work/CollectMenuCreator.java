/*
 * Builds the swipe menu for each row of the work list: one red item, 80 dp wide, titled 收藏 in
 * white text of size 18. The width is converted to pixels through the fragment's activity, so the
 * fragment must be attached whenever the list asks for a menu.
 */
package com.fenvidor.paperassist.work;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenvidor.baselib.View.swipelistview.SwipeMenu;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuCreator;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuItem;
import com.fenvidor.baselib.util.DensityUtils;

class CollectMenuCreator implements SwipeMenuCreator {

    final WorkFragment fragment;

    CollectMenuCreator(WorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        SwipeMenuItem collectItem = new SwipeMenuItem(fragment.getActivity().getApplicationContext());
        collectItem.setBackground(new ColorDrawable(Color.RED));
        // On a screen with a density of 2.0, this gives 160 pixels.
        collectItem.setWidth(DensityUtils.dpToPx(fragment.getActivity(), 80.0f));
        collectItem.setTitle("收藏");
        collectItem.setTitleSize(18);
        collectItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(collectItem);
    }
}
