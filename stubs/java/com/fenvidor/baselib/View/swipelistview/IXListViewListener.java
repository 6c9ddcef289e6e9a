/*
 * Stand-in for the swipe list of the maker's library com.fenvidor.baselib, which can't be had here.
 */
package com.fenvidor.baselib.View.swipelistview;

/**
 * Told when the user pulls the list down to refresh it, or reaches its footer to load more.
 */
public interface IXListViewListener {

    void onRefresh();

    void onLoadMore();
}
