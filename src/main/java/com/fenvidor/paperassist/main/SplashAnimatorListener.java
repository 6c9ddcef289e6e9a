/*
 * Waits for the start screen's fade-in to end, then opens the main home screen through Navigator,
 * using the AppStartActivity it was built with.
 */
package com.fenvidor.paperassist.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenvidor.paperassist.common.Navigator;

/**
 * 闪屏动画监听器
 */
class SplashAnimatorListener extends AnimatorListenerAdapter {

    final AppStartActivity activity;

    SplashAnimatorListener(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Navigator.openMainHome(activity);
    }
}
