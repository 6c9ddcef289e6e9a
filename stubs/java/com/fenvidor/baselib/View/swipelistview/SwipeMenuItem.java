/*
 * Stand-in for the swipe list of the maker's library com.fenvidor.baselib, which can't be had here.
 */
package com.fenvidor.baselib.View.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of a swipe menu: its background, width in pixels and title.
 */
public class SwipeMenuItem {

    private final Context context;

    private Drawable background;

    int width;

    private String title;

    private int titleSize;

    private int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    TextView createView() {
        TextView view = new TextView(context);
        view.setBackground(background);
        view.setGravity(Gravity.CENTER);
        view.setText(title);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        view.setTextColor(titleColor);
        return view;
    }
}
