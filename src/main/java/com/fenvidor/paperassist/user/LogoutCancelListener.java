/*
 * Negative button of the logout dialog: it only dismisses the dialog and leaves the stored login
 * untouched.
 */
package com.fenvidor.paperassist.user;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {

    final UserSettingActivity activity;

    LogoutCancelListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
