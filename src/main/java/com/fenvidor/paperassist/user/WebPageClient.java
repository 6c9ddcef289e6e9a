/*
 * Drives the generic web page screen: the loading layout shows while a page loads and hides when
 * it finishes or fails. Links carrying a postid leave this screen for the paper detail page with
 * the extracted ID, and all other links load in place, which is the reverse of DetailPageClient's
 * routing.
 */
package com.fenvidor.paperassist.user;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvidor.paperassist.common.Navigator;

class WebPageClient extends WebViewClient {

    /**
     * Only its loadingLayout is used, and WebViewActivity finds that view before starting the
     * first load.
     */
    final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.i(WebViewActivity.class.getName(), "URL redirect  start----: " +
                url);
        activity.loadingLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("postid=")) {
            int indexStart = url.indexOf("postid=");
            // Seven is the length of "postid=", and the ID ends at the next parameter or fragment.
            // "...?postid=42" and "postid=42&a=1" both give "42".
            String sid = url.substring(indexStart + 7).split("[&#]")[0];

            Navigator.openPaperDetail(activity, sid, "详情");

        } else {
            view.loadUrl(url);
        }

        // Returning true tells the web view not to load the URL itself, because each branch has
        // already handled it.
        return true;

    }

}
