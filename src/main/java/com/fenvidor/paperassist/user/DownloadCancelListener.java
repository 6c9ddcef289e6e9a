/*
 * Handles the server reply to cancelling a download on the detail screen. A "200" code restores
 * the download button's normal icon, clears its activated state and sets its tag false before
 * toasting the server message.
 */
package com.fenvidor.paperassist.user;

import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.model.BaseModel;

class DownloadCancelListener implements Response.Listener<BaseModel>{
    final DetailWebViewActivity activity;

    DownloadCancelListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(BaseModel t) {
        // Non-200 replies, or a missing code, show the message and keep the download button active.
        if (t.returnCode == null || !t.returnCode.equalsIgnoreCase("200")) {
            ToastUtil.show(activity.getApplicationContext(), t.returnMsg);
            return;
        }
        Drawable drawable = activity.getResources().getDrawable(R.drawable.detail_web_download_normal);
        // setCompoundDrawables uses the bounds as given, so they are set to the drawable's minimum
        // size first or the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.downloadTextView.setCompoundDrawables(null, drawable, null, null);
        activity.downloadTextView.setActivated(false);
        // The Boolean tag mirrors the activated state; DownloadSuccessListener sets it back to
        // true after a download succeeds.
        activity.downloadTextView.setTag(false);
        ToastUtil.show(activity,t.returnMsg);
    }

    @Override
    public void onResponse(BaseModel t) {
        handleResponse(t);
    }
}
