/*
 * Handles the server reply to cancelling a collect on the detail screen. A reply whose code
 * matches "200" case-insensitively switches the collect button back to its normal icon, clears its
 * activated state and tag, and then toasts the server message.
 */
package com.fenvidor.paperassist.user;

import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.fenvidor.baselib.widget.ToastUtil;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.model.BaseModel;

class CollectCancelListener implements Response.Listener<BaseModel>{
    final DetailWebViewActivity activity;

    CollectCancelListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(BaseModel t) {
        // Non-200 replies, or a missing code, show the message and leave the button unchanged.
        if (t.returnCode == null || !t.returnCode.equalsIgnoreCase("200")) {
            ToastUtil.show(activity, t.returnMsg);
            return;
        }
        Drawable drawable = activity.getResources().getDrawable(R.drawable.web_detail_collect_normal);
        // setCompoundDrawables draws with the bounds as given, so they are first set to the
        // drawable's minimum size; left at zero, the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.collectTextView.setCompoundDrawables(null, drawable, null, null);
        activity.collectTextView.setActivated(false);
        // The Boolean tag mirrors the activated state: false here, and true when
        // CollectSuccessListener marks the article collected.
        activity.collectTextView.setTag(false);
        ToastUtil.show(activity, t.returnMsg);
    }

    @Override
    public void onResponse(BaseModel t) {
        handleResponse(t);
    }
}
