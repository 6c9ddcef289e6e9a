/*
 * Handles clicks on the title bar's right button by forwarding each click to the owning activity's
 * onRightClick hook.
 */
package com.fenvidor.paperassist.main;

import android.view.View;

class RightButtonListener implements View.OnClickListener {

    final BaseTitleActivity titleActivity;

    RightButtonListener(BaseTitleActivity titleActivity) {
        this.titleActivity = titleActivity;
    }

    @Override
    public void onClick(View view) {
        titleActivity.onRightClick();
    }
}
