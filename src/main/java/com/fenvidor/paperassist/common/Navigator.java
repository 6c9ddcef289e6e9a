package com.fenvidor.paperassist.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenvidor.paperassist.main.MainHomeActivity;
import com.fenvidor.paperassist.user.DetailWebViewActivity;
import com.fenvidor.paperassist.user.WebViewActivity;

/**
 * Opens the app's screens. The web screens read the page address and title from the extras set
 * here, and the detail screen also reads the paper ID.
 */
public class Navigator {

    public static final String EXTRA_URL = "com.fenvidor.papaer.url";

    public static final String EXTRA_TITLE = "com.fenvidor.activity.title";

    public static final String EXTRA_PAPER_ID = "com.fenvidor.activity.paper_ID";

    private static final String SITE = "http://www.papersite.example/";

    /**
     * Opens the main home screen and closes the splash screen.
     */
    public static void openMainHome(Activity activity) {
        openActivity(activity, MainHomeActivity.class);
        activity.finish();
    }

    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void openWebPage(Activity activity, Class<?> cls, String url, String title) {
        activity.startActivity(webPage(activity, cls, url, title));
    }

    /**
     * The detail page of one paper. Its address ends in postid=ID, the form both page clients
     * parse.
     */
    public static void openPaperDetail(Activity activity, String id, String title) {
        Intent intent = webPage(activity, DetailWebViewActivity.class, SITE + "?postid=" + id, title);
        intent.putExtra(EXTRA_PAPER_ID, id);
        activity.startActivity(intent);
    }

    public static void openSearchResult(Activity activity, String keyword) {
        openWebPage(activity, WebViewActivity.class, SITE + "?s=" + Uri.encode(keyword), "搜索结果");
    }

    public static void openAbout(Activity activity, Class<?> cls) {
        openWebPage(activity, cls, SITE + "about", "关于我们");
    }

    public static void openSuggestion(Activity activity, Class<?> cls) {
        openWebPage(activity, cls, SITE + "suggestion", "意见反馈");
    }

    public static void openInfoModify(Activity activity, Class<?> cls) {
        openWebPage(activity, cls, SITE + "profile", "修改资料");
    }

    private static Intent webPage(Activity activity, Class<?> cls, String url, String title) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }
}
