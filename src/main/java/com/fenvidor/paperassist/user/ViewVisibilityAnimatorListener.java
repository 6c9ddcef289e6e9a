/*
 * Animator callback for the login screen's progress view. When the animation ends it sets the view
 * visible or gone, following the flag given at construction, so its final state matches the
 * animation.
 */
package com.fenvidor.paperassist.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewVisibilityAnimatorListener extends AnimatorListenerAdapter {
    final UserLoginActivity activity;
    final boolean visible;

    ViewVisibilityAnimatorListener(UserLoginActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
