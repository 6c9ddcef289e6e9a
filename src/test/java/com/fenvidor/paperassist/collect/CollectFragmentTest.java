/*
 * Exercises the collect tab of MainHomeActivity against the loopback API server: each test logs in
 * as ann, collects papers through PaperApi, opens the tab and then checks the list rows, the
 * pull-to-refresh time, the swipe menu's download and delete items, the help row shown when
 * nothing is collected and the reload on resume.
 */
package com.fenvidor.paperassist.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.RefreshTimePrefs;
import com.fenvidor.paperassist.main.MainHomeActivity;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperList;
import com.fenvidor.paperassist.user.DetailWebViewActivity;
import com.fenvidor.paperassist.user.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

public class CollectFragmentTest extends AppTestBase {

    private static final String HELP = "如何收藏？如何让手机和PC下载同步？如何下载？";

    private ActivityController<MainHomeActivity> controller;
    private ListView list;

    /**
     * Waits for each reply in turn, so the server receives the ids in the given order.
     */
    private static void collect(String... ids) {
        for (String id : ids) {
            AppTestBase.<BaseModel>await((ok, error) -> PaperApi.collectPaper(id, ok, error));
        }
    }

    private void openCollectTab() {
        controller = Robolectric.buildActivity(MainHomeActivity.class).setup();
        controller.get().findViewById(R.id.tab_rb_third).performClick();
        idle(20);
        // Found through the fragment's own view because the search tab's list has the same id;
        // index 2 holds the third tab's fragment.
        list = controller.get().fragments.get(2).getView().findViewById(R.id.common_listview);
    }

    @Test
    public void listsCollectionsOfAnyCategoryAndPullRefreshes() {
        logIn("ann");
        collect("1001", "2001");
        openCollectTab();
        waitFor(() -> rows(list).equals(Arrays.asList("本科毕业论文选题方法与范例", "应届毕业生求职简历写作指南")));
        for (String id : new String[] {"1002", "1003"}) {
            collect(id);
            // Dragging down from the first row by half the list's height pulls to refresh; the new
            // collection shows only after that, as 3 rows and then 4.
            drag(list, row(list, 0), 0, list.getHeight() / 2);
            waitFor(() -> rows(list).size() == (id.equals("1002") ? 3 : 4));
        }
        String time = RefreshTimePrefs.getRefreshTime(controller.get());
        // The list's first child is the header, and its first child is the text that must end with
        // the saved refresh time.
        TextView header = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertTrue(time.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(header.getText().toString().endsWith("最近更新：" + time));
    }

    @Test
    public void swipeDownloadsAndDeletesAndTapOpensCollectedPaper() {
        logIn("ann");
        collect("1001", "1002");
        openCollectTab();
        waitFor(() -> rows(list).size() == 2);
        swipeAndTap(list, 0, "下载");
        waitFor(() -> "下载成功".equals(toast()));
        // The server's download list confirms that the swipe downloaded row 0, paper 1001.
        PaperList downloads = await((ok, error) -> PaperApi.getDownloadList(0, 10, ok, error));
        assertEquals("1001", downloads.listModel.get(0).id);
        swipeAndTap(list, 0, "删除");
        // Only 1002's row remains once row 0 is deleted.
        waitFor(() -> rows(list).equals(Collections.singletonList("毕业论文开题报告写作要点")));
        tap(list, row(list, 0));
        assertEquals("1002", assertOpened(controller.get(), DetailWebViewActivity.class).getStringExtra(PAPER_ID));
    }

    @Test
    public void refusedDeleteLeavesTheRow() {
        logIn("ann");
        collect("1001");
        openCollectTab();
        waitFor(() -> rows(list).size() == 1);
        // Uncollecting through the API first makes the later swipe delete a refused one, so the
        // row must stay and the server's message is toasted.
        AppTestBase.<BaseModel>await((ok, error) -> PaperApi.cancelCollect("1001", ok, error));
        swipeAndTap(list, 0, "删除");
        waitFor(() -> "没有收藏这篇论文".equals(toast()));
        assertEquals(1, rows(list).size());
    }

    @Test
    public void helpRowOpensOnlyTheHelpPageAndItsDeleteClearsTheList() {
        logIn("ann");
        openCollectTab();
        assertEquals(Collections.singletonList(HELP), rows(list));
        tap(list, row(list, 0));
        Intent help = assertOpened(controller.get(), WebViewActivity.class);
        assertEquals("http://www.paperhub.example/collection", help.getStringExtra(URL));
        assertEquals("收藏帮助", help.getStringExtra(TITLE));
        // The tap on the help row opens no second screen.
        assertNull(nextStarted(controller.get()));
        swipeAndTap(list, 0, "删除");
        // Checked without waiting, so removing the help row needs no reply.
        assertEquals(Collections.emptyList(), rows(list));
    }

    @Test
    public void resumingAfterLoadMoreReloadsFromTheFirstPage() {
        logIn("ann");
        collect("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1011");
        openCollectTab();
        // Eleven collections fill a first page of ten; scrolling to the end loads the eleventh.
        waitFor(() -> rows(list).size() == 10);
        scrollToEnd(list);
        waitFor(() -> rows(list).size() == 11);
        controller.pause().resume();
        // Pausing and resuming reloads from the first page, back to ten rows; the idle then shows
        // that no load-more adds the eleventh again.
        waitFor(() -> rows(list).size() == 10);
        idle(500);
        assertEquals(10, rows(list).size());
    }
}
