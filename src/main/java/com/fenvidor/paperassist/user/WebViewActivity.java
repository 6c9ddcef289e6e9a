/*
 * Generic web page screen with a title. onCreate takes an optional URL and title from the
 * launching intent, then initViews loads the page with JavaScript on, and WebPageClient handles
 * the loading state and link routing.
 */
package com.fenvidor.paperassist.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.main.BaseTitleActivity;

public class WebViewActivity extends BaseTitleActivity {


    private WebView webView;
    private LinearLayout webDetailBottom;

    LinearLayout loadingLayout;

    /**
     * Loaded only when the intent has no URL extra.
     */
    private String url = "http://www.papersite.example";

    private WebViewClient webViewClient = new WebPageClient(this);

    private void initViews(){

        Log.i(WebViewActivity.class.getName(), "URL ----: " + url);
        webView = findViewById(R.id.webView);
        webDetailBottom = findViewById(R.id.web_detail_bottom);
        // Found before loadUrl, so WebPageClient has a loading layout to show when the page
        // starts.
        loadingLayout = findViewById(R.id.loadinglayout);
        webView.loadUrl(url);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The right action in the title bar closes this screen after the base handling runs.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        String extraUrl = intent.getStringExtra(Navigator.EXTRA_URL);
        if(extraUrl != null){
            this.url = extraUrl;
        }
        String title = intent.getStringExtra(Navigator.EXTRA_TITLE);
        if(title != null){
            setTitle(title);
        }

        // Runs last, so the URL extra has already replaced the default before the page loads.
        initViews();
    }

}
