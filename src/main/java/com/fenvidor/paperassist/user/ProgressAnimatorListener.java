/*
 * Sets the final visibility of the registration progress view when its fade ends: visible after
 * fading in, gone after fading to zero alpha.
 */
package com.fenvidor.paperassist.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProgressAnimatorListener extends AnimatorListenerAdapter {

    final UserRegisterActivity activity;
    final boolean visible;

    ProgressAnimatorListener(UserRegisterActivity activity, 
    		boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
    public void onAnimationEnd(Animator animation) {

        activity.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
