/*
 * Stand-in for the swipe list of the maker's library com.fenvidor.baselib, which can't be had here.
 */
package com.fenvidor.baselib.View.swipelistview;

/**
 * Told of a tap on a row's menu item: position is the adapter's position of the row, with no
 * header offset, and index the item's place in the order the creator added it.
 */
public interface OnMenuItemClickListener {

    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
