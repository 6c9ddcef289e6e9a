/*
 * Starts WebViewActivity with an address and a title. The title bar must show the title, the web
 * view must load the address, and the right title button must finish the activity.
 */
package com.fenvidor.paperassist.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;

import org.junit.Test;

public class WebViewActivityTest extends AppTestBase {

    @Test
    public void loadsAddressUnderTitleRoutesLinksAndRightButtonCloses() {
        WebViewActivity activity = start(WebViewActivity.class, new Intent()
                .putExtra(URL, "http://www.papersite.example/about").putExtra(TITLE, "关于我们"));
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("http://www.papersite.example/about", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link with a postid query must open the paper detail with that id. A link without it,
        // like /help below, must load in the same web view and start no activity, as the
        // nextStarted check shows.
        client.shouldOverrideUrlLoading(web, "http://www.papersite.example/?postid=1002");
        assertEquals("1002", assertOpened(activity, DetailWebViewActivity.class).getStringExtra(PAPER_ID));
        client.shouldOverrideUrlLoading(web, "http://www.papersite.example/help");
        assertEquals("http://www.papersite.example/help", shadowOf(web).getLastLoadedUrl());
        assertNull(nextStarted(activity));
        activity.findViewById(R.id.title_right_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
