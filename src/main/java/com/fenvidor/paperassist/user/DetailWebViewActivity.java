/*
 * Shows one paper in a web view and offers collect, download and share actions for it. onCreate
 * sets the layout, reads the URL, title and paper ID from the launching intent, then binds the
 * views and starts the load. DetailPageClient keeps paperId and url current as postid links are
 * followed. The collect and download labels each keep a Boolean tag that picks between the add
 * call and the cancel call, and every action first requires a paper ID and a stored user ID.
 */
package com.fenvidor.paperassist.user;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvidor.baselib.analytics.Analytics;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.PrefUtils;
import com.fenvidor.paperassist.main.BaseTitleActivity;

public class DetailWebViewActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Default page, replaced when the intent carries a URL; it is also the text that shareArticle
     * shares and logs.
     */
    String url = "http://www.papersite.example";

    private WebView webView;
    TextView successTip;
    LinearLayout loadingLayout;

    LinearLayout webDetailBottom;
    TextView collectTextView;
    TextView downloadTextView;
    private TextView shareTextView;
    private Resources resources;

    /**
     * Null until the intent or a followed postid link supplies it; while it is null, clicks on the
     * action buttons do nothing.
     */
    String paperId;

    /**
     * Created with the activity itself, so the client's reads of loadingLayout and webDetailBottom
     * rely on onCreate having found those views first.
     */
    private WebViewClient webViewClient = new DetailPageClient(this);

    private void readIntentExtras(){
        Intent intent = getIntent();
        String extraUrl = intent.getStringExtra(Navigator.EXTRA_URL);
        if(extraUrl != null){
            this.url = extraUrl;
        }
        String title = intent.getStringExtra(Navigator.EXTRA_TITLE);
        if(title != null){
            setTitle(title);
        }

        paperId = intent.getStringExtra(Navigator.EXTRA_PAPER_ID);

        // Found here, ahead of initViews, so the loading layout exists before the first page load
        // starts.
        loadingLayout = findViewById(R.id.loadinglayout);

    }

    /*
     * Shows the view for three seconds, then hides it
     * */
    final void showBriefly(View view) {

        view.setVisibility(View.VISIBLE);
        // Alpha runs from 1 to 1, so nothing visibly fades; the animator only times the 3000 ms
        // after which the end listener receives the view.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        alphaAnimator.setDuration(3000);

        alphaAnimator.addListener(new HideViewListener(this, view));
        alphaAnimator.start();
    }

    private void initViews() {
        webDetailBottom = findViewById(R.id.web_detail_bottom);
        webView = findViewById(R.id.webView);
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);

        successTip = findViewById(R.id.success_tip);

        collectTextView = findViewById(R.id.paper_detail_collect_tv);
        downloadTextView = findViewById(R.id.paper_detail_download_tv);
        shareTextView = findViewById(R.id.paper_detail_share_tv);

        //Tags hold the collect and download state
        collectTextView.setTag(false);
        downloadTextView.setTag(false);

        collectTextView.setOnClickListener(this);
        downloadTextView.setOnClickListener(this);
        shareTextView.setOnClickListener(this);
    }


    /*
     *
     * Normal Collect and download related logic
     *
     * */
    private void toggleCollect() {
        // A true tag means the paper counts as collected, so the click cancels; false, as set in
        // initViews, sends a collect request.
        if ((Boolean) collectTextView.getTag()) {
            PaperApi.cancelCollect(paperId, new CollectCancelListener(this),
                    new CollectCancelErrorListener(this));
        } else {
            PaperApi.collectPaper(paperId, new CollectSuccessListener(this),
                    new CollectSuccessErrorListener(this));
        }

    }

    private void toggleDownload() {
        // Same scheme as collecting: a true tag cancels the download and false requests it.
        if ((Boolean) downloadTextView.getTag()) {
            PaperApi.cancelDownload(paperId, new DownloadCancelListener(this),
                    new DownloadCancelErrorListener(this));
        } else {
            PaperApi.download(paperId, new DownloadSuccessListener(this),
                    new DownloadSuccessErrorListener(this));
        }
    }

    /*
     * Android Default Share logic here
     * */

    private void shareArticle() {

        Analytics.logEvent(this, "article_share",
                url);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "来自论文助手android专业版" + url);
        sendIntent.putExtra(Intent.EXTRA_ASSIST_CONTEXT, url);
        sendIntent.setType("text/plain");

        startActivity(Intent.createChooser(sendIntent, "分享到"));

    }

    @Override
    public void onClick(View v) {
        // With no paper ID, every button is ignored, share included.
        if (paperId != null) {

            // No userId means not login.
            if (PrefUtils.getString("user_userid").length() <= 0) {
                // Opens the login screen and returns, so no action runs until a user ID is stored;
                // LogoutConfirmListener clears this same key.
                Navigator.openActivity(this, UserLoginActivity.class);
                return;
            }
            switch (v.getId()) {
                case R.id.paper_detail_collect_tv:
                    toggleCollect();
                    break;
                case R.id.paper_detail_download_tv:
                    toggleDownload();
                    break;
                case R.id.paper_detail_share_tv:
                    shareArticle();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        // Must follow setContentView, because it looks up the loading layout.
        readIntentExtras();

        initViews();

        resources = getResources();
    }

}
