/*
 * Shows the start screen and fades its whole view in from 0.3 to full opacity over 2000 ms. When
 * the fade ends, SplashAnimatorListener takes over and opens the main home screen.
 */
package com.fenvidor.paperassist.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fenvidor.paperassist.R;

public class AppStartActivity extends Activity {

    private static final String TAG = AppStartActivity.class.getSimpleName();

    /**
     * 初始化闪屏动画
     */
    private void startFadeIn(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1.0f);
        alpha.setDuration(2000);
        alpha.addListener(new SplashAnimatorListener(this));
        alpha.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated here so that the same root object can be both the content and the
        // animation target.
        View view = View.inflate(this, R.layout.activity_app_start, null);
        setContentView(view);
        startFadeIn(view);
    }
}
