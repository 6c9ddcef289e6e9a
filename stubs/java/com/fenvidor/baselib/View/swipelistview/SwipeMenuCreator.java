/*
 * Stand-in for the swipe list of the maker's library com.fenvidor.baselib, which can't be had here.
 */
package com.fenvidor.baselib.View.swipelistview;

/**
 * Fills the menu that a row of the list reveals when swiped to the left.
 */
public interface SwipeMenuCreator {

    void createMenu(SwipeMenu menu);
}
