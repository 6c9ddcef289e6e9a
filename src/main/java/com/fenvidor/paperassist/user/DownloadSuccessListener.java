/*
 * Handles the server reply to downloading an article on the detail screen. After a "200" code it
 * records an analytics event with the activity's url and puts the download button into its
 * pressed, activated state with tag true. It then toasts the server message and passes successTip
 * to the activity's showBriefly.
 */
package com.fenvidor.paperassist.user;

import android.graphics.drawable.Drawable;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.model.BaseModel;

class DownloadSuccessListener implements Response.Listener<BaseModel> {
    final DetailWebViewActivity activity;

    DownloadSuccessListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks the article downloaded when the return code is "200", then fades in the success tip;
     * any other reply is only toasted.
     */
    public void handleResponse(BaseModel t) {
        if (t.returnCode == null || !t.returnCode.equalsIgnoreCase("200")) {
            ToastUtil.show(activity, t.returnMsg);
            return;
        }
        Analytics.logEvent(activity,"article_download", activity.url);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.web_detail_download_press);
        // Bounds are set from the drawable's minimum size because setCompoundDrawables draws with
        // the bounds as given.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.downloadTextView.setCompoundDrawables(null, drawable, null, null);
        activity.downloadTextView.setActivated(true);
        // The tag true mirrors the activated state; DownloadCancelListener writes false when the
        // download is cancelled.
        activity.downloadTextView.setTag(true);
        ToastUtil.show(activity, t.returnMsg);
        activity.showBriefly(activity.successTip);
    }

    @Override
    public void onResponse(BaseModel t) {
        handleResponse(t);
    }
}
