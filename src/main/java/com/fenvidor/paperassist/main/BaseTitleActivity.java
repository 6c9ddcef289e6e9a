/*
 * Wraps each screen's content in a shared title layout. setContentView inflates the title
 * template, places the caller's view in its content area and binds the left button, right button
 * and title text. The left button finishes the activity only when canFinish returns true, and the
 * right button calls onRightClick; subclasses override both hooks. The setTitle overrides write to
 * titleView, which is only assigned in setContentView.
 */
package com.fenvidor.paperassist.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvidor.paperassist.R;

public class BaseTitleActivity extends BaseActivity {

    protected View rootView;

    protected FrameLayout titleLayout;

    protected ImageButton leftButton;

    protected ImageButton rightButton;

    protected TextView titleView;

    /**
     * 是否能结束当前页
     */
    protected boolean canFinish() {
        return true;
    }

    protected void onRightClick() {

    }

    public BaseTitleActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with a null parent, so its own root layout params are dropped;
        // the addView below gives it MATCH_PARENT in both directions instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        rootView = getLayoutInflater().inflate(R.layout.activity_base_titile, null);
        LinearLayout layout = rootView.findViewById(R.id.content_layout);
        layout.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        super.setContentView(rootView);

        //初始化title
        titleLayout = findViewById(R.id.title_layout);
        leftButton = findViewById(R.id.title_left_btn);
        if(leftButton != null){
            leftButton.setOnClickListener(new LeftButtonListener(this));
        }
        rightButton = findViewById(R.id.title_right_btn);
        if(rightButton != null){
            rightButton.setOnClickListener(new RightButtonListener(this));
        }

        titleView = findViewById(R.id.title_tv);

        // Copies the activity's current title into the new title view, which was just created and
        // is still empty.
        setTitle(getTitle());
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // String.valueOf turns a null title into the text "null", whose length is 4, so a null
        // title takes the else branch.
        if (String.valueOf(title).length() == 0) {
            titleView.setText("");
        } else {
            titleView.setText(title);
        }
    }
}
