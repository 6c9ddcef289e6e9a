package com.fenvidor.paperassist.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenvidor.baselib.View.swipelistview.SwipeMenu;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuCreator;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuItem;
import com.fenvidor.baselib.util.DensityUtils;

/**
 * Swipe menu for search rows with a single collect item at index 0. SearchMenuItemClickListener
 * ignores the index, so any item added here would also collect.
 */
class CategoryMenuCreator implements SwipeMenuCreator {

    final SearchFragment fragment;

    CategoryMenuCreator(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void createMenu(SwipeMenu menu) {

        // create "collect" item
        SwipeMenuItem collectItem = new SwipeMenuItem(
                fragment.getActivity().getApplicationContext());
        // set item background
        collectItem.setBackground(new ColorDrawable(Color.RED));
        // set item width
        collectItem.setWidth(DensityUtils.dpToPx(fragment.getActivity(), 80f));
        // set item title
        collectItem.setTitle("收藏");
        // set item title fontsize
        collectItem.setTitleSize(18);
        // set item title font color
        collectItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(collectItem);


    }
}
