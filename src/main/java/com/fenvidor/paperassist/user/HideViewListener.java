/*
 * Animator callback that sets the given view to GONE when its animation ends, so the view stops
 * taking layout space once it has faded out.
 */
package com.fenvidor.paperassist.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewListener extends AnimatorListenerAdapter {
    final DetailWebViewActivity activity;
    final View view;

    HideViewListener(DetailWebViewActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }
}
