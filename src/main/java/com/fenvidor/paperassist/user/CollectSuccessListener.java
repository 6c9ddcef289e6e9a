/*
 * Handles the server reply to collecting an article on the detail screen. After a "200" code it
 * records an analytics event keyed by the activity's url, then puts the collect button into its
 * pressed, activated state with tag true, and toasts the server message.
 */
package com.fenvidor.paperassist.user;

import android.graphics.drawable.Drawable;

import com.fenvidor.baselib.analytics.Analytics;
import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.model.BaseModel;

class CollectSuccessListener implements Response.Listener<BaseModel>{
    final DetailWebViewActivity activity;

    CollectSuccessListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks the article collected when the return code is "200"; any other reply is only toasted.
     */
    public void handleResponse(BaseModel t) {
        if (t.returnCode == null || !t.returnCode.equalsIgnoreCase("200")) {
            ToastUtil.show(activity, t.returnMsg);
            return;
        }
        Analytics.logEvent(activity,"article_collect", activity.url);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.web_detail_collect_press);
        // Bounds must be set before setCompoundDrawables, which draws with them as given; they
        // come from the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.collectTextView.setCompoundDrawables(null, drawable, null, null);
        activity.collectTextView.setActivated(true);
        // The tag true mirrors the activated state; CollectCancelListener writes false when the
        // collect is undone.
        activity.collectTextView.setTag(true);
        ToastUtil.show(activity, t.returnMsg);
    }

    @Override
    public void onResponse(BaseModel t) {
        handleResponse(t);
    }
}
