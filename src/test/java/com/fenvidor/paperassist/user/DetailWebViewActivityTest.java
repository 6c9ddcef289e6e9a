/*
 * Drives DetailWebViewActivity started with the address, title and paper id extras that
 * Navigator.openPaperDetail sets: the collect and download buttons follow the server's replies,
 * refusals leave them unmarked, a logged-out collect opens login, sharing offers the page address,
 * and the WebView client keeps postid links in place while sending other links to WebViewActivity.
 */
package com.fenvidor.paperassist.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

public class DetailWebViewActivityTest extends AppTestBase {

    private DetailWebViewActivity activity;

    private void openDetail(String id) {
        activity = start(DetailWebViewActivity.class, new Intent()
                .putExtra(URL, "http://www.papersite.example/?postid=" + id)
                .putExtra(TITLE, "详情").putExtra(PAPER_ID, id));
    }

    /**
     * The tag holds the button's state as a Boolean once the reply is handled; the activated look
     * must then match it.
     */
    private void toggle(TextView button, boolean state) {
        button.performClick();
        waitFor(() -> button.getTag().equals(state));
        assertEquals(state, button.isActivated());
    }

    @Test
    public void collectAndDownloadToggleFromRepliesAndShareOffersAddress() {
        ShadowChoreographer.setPaused(true);
        logIn("ann");
        openDetail("1003");
        toggle(activity.collectTextView, true);
        assertEquals("收藏成功", toast());
        toggle(activity.collectTextView, false);
        assertEquals("已取消收藏", toast());
        toggle(activity.downloadTextView, true);
        // A successful download shows the success tip instead of a toast.
        assertEquals(View.VISIBLE, activity.successTip.getVisibility());
        toggle(activity.downloadTextView, false);
        assertEquals("已删除下载", toast());
        activity.findViewById(R.id.paper_detail_share_tv).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is a fixed prefix followed directly by the page address.
        assertEquals("来自论文助手android专业版http://www.papersite.example/?postid=1003",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void refusedCollectAndDownloadLeaveButtonsUnmarked() {
        logIn("ann");
        // The server answers both actions for paper 9999 with 没有这篇论文.
        openDetail("9999");
        activity.collectTextView.performClick();
        waitFor(() -> "没有这篇论文".equals(toast()));
        activity.downloadTextView.performClick();
        // Clears the first toast so the wait matches the download's own reply rather than the
        // collect's.
        ShadowToast.reset();
        waitFor(() -> "没有这篇论文".equals(toast()));
        // Refused replies leave both tags false.
        assertEquals(false, activity.collectTextView.getTag());
        assertEquals(false, activity.downloadTextView.getTag());
        assertNotEquals(View.VISIBLE, activity.successTip.getVisibility());
    }

    @Test
    public void loggedOutCollectOpensLogin() {
        openDetail("1003");
        activity.collectTextView.performClick();
        assertOpened(activity, UserLoginActivity.class);
    }

    @Test
    public void postidLinkBecomesCurrentPaperAndOtherLinksOpenWebPage() {
        openDetail("1003");
        WebView web = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Called by hand since no page really loads; a finished page shows the bottom bar and
        // hides the loading layout.
        client.onPageFinished(web, activity.url);
        assertEquals(View.VISIBLE, activity.webDetailBottom.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        // A postid link is handled in place: it returns true, takes 1005 as the current paper
        // although more parameters follow, loads the address into the same WebView and starts no
        // screen.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.papersite.example/?postid=1005&from=list"));
        assertEquals("1005", activity.paperId);
        assertEquals("http://www.papersite.example/?postid=1005&from=list", shadowOf(web).getLastLoadedUrl());
        assertNull(nextStarted(activity));
        client.shouldOverrideUrlLoading(web, "http://www.papersite.example/about");
        // Any other link opens a plain WebViewActivity titled 其它.
        assertEquals("其它", assertOpened(activity, WebViewActivity.class).getStringExtra(TITLE));
    }
}
