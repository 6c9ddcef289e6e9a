/*
 * Stand-in for the swipe list of the maker's library com.fenvidor.baselib, which can't be had here.
 */
package com.fenvidor.baselib.View.swipelistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the list: the adapter's view, with the row's menu laid out past its right edge.
 * Scrolling the row to the left by up to the menu's width reveals the menu.
 */
class SwipeMenuLayout extends ViewGroup {

    final SwipeMenu menu;

    final LinearLayout menuView;

    final int menuWidth;

    View content;

    int position;

    SwipeMenuLayout(Context context, SwipeMenu menu, PullToRefreshSwipeMenuListView listView) {
        super(context);
        this.menu = menu;
        menuView = new LinearLayout(context);
        int width = 0;
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView itemView = item.createView();
            final int index = i;
            itemView.setOnClickListener(v -> listView.onMenuItemClick(this, index));
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.width,
                    LayoutParams.MATCH_PARENT));
            width += item.width;
        }
        menuWidth = width;
        addView(menuView);
    }

    void setContent(View view) {
        if (content != view) {
            removeView(content);
            content = view;
            addView(view, 0);
        }
    }

    /**
     * Shows as much of the menu as the offset asks, from 0 (closed) to the menu's width (open).
     */
    void setOffset(int offset) {
        scrollTo(Math.max(0, Math.min(menuWidth, offset)), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = content.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        content.layout(0, 0, width, height);
        menuView.layout(width, 0, width + menuWidth, height);
    }
}
