/*
 * Positive button of the logout dialog: it deletes the stored user ID and name, then dismisses the
 * dialog and closes the settings screen.
 */
package com.fenvidor.paperassist.user;

import android.content.DialogInterface;

import com.fenvidor.paperassist.common.PrefUtils;

class LogoutConfirmListener implements DialogInterface.OnClickListener {


    final UserSettingActivity activity;

    LogoutConfirmListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The detail page checks this key, so once it is removed, its action buttons send the user
        // to login.
        PrefUtils.remove(activity, "user_userid");
        PrefUtils.remove(activity, "user_name");
        dialog.dismiss();
        // logout success, finish current activity
        activity.finish();
    }
}
