/*
 * Drives the web view on the paper detail page. It shows the loading layout while a page loads,
 * hides it when the page finishes or fails, and reveals the bottom action bar once a page
 * finishes. Links that carry a postid stay in this view and retarget the activity's paperId and
 * url, so the collect, download and share buttons act on the newly shown paper. Other links open
 * in a separate web page activity.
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

class DetailPageClient extends WebViewClient {


    /**
     * Read for its loading layout, bottom bar, paperId and url, which onCreate sets up before the
     * first page load starts.
     */
    final DetailWebViewActivity activity;

    DetailPageClient(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.webDetailBottom.setVisibility(View.VISIBLE);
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
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("postid=")) {
            int indexStart = url.indexOf("postid=");
            // Seven is the length of "postid=", and the ID ends at the next parameter or fragment.
            // For example "...?postid=42" and "postid=42&a=1" both give "42".
            activity.paperId = url.substring(indexStart + 7).split("[&#]")[0];
            activity.url = url;
            view.loadUrl(url);
        } else {
            Navigator.openWebPage(activity, WebViewActivity.class, url, "其它");
        }
        // Returning true stops the web view from loading the URL itself, because each branch has
        // already loaded or opened it.
        return true;
    }


}
