/*
 * Handles clicks on the title bar's left button and finishes the owning activity only when its
 * canFinish hook returns true.
 */
package com.fenvidor.paperassist.main;

import android.view.View;

class LeftButtonListener implements View.OnClickListener {

    final BaseTitleActivity titleActivity;

    LeftButtonListener(BaseTitleActivity titleActivity) {
        this.titleActivity = titleActivity;
    }

    @Override
    public void onClick(View view) {
        if (titleActivity.canFinish()) {
            titleActivity.finish();
        }
    }
}
