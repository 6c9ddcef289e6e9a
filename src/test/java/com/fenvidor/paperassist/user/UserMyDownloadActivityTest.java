/*
 * Tests the downloads list. openDownloads logs in, records each given paper id as downloaded
 * through PaperApi.download, starts the activity and waits for the first page. Swipe menus
 * redownload or delete a row, a tap opens the paper's detail, scrolling to the end loads the next
 * page, and a pull from the top reloads from the first page.
 */
package com.fenvidor.paperassist.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.model.BaseModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class UserMyDownloadActivityTest extends AppTestBase {

    private UserMyDownloadActivity activity;
    private ListView list;

    private void openDownloads(String... ids) {
        logIn("ann");
        for (String id : ids) {
            AppTestBase.<BaseModel>await((ok, error) -> PaperApi.download(id, ok, error));
        }
        activity = start(UserMyDownloadActivity.class, null);
        list = activity.findViewById(R.id.common_listview);
        // Math.min caps the wait at one page of ten, so eleven ids show ten rows until more are
        // loaded.
        waitFor(() -> rows(list).size() == Math.min(ids.length, 10));
    }

    @Test
    public void swipeRedownloadsAndDeletesAndTapOpensDetail() {
        openDownloads("1001", "2002");
        swipeAndTap(list, 0, "重新下载");
        waitFor(() -> "下载成功".equals(toast()));
        swipeAndTap(list, 0, "删除");
        // Deleting row 0 leaves only the second paper, so the tap below must open paper 2002.
        waitFor(() -> rows(list).equals(Collections.singletonList("校园招聘笔试准备攻略")));
        assertEquals("已删除下载", toast());
        tap(list, row(list, 0));
        Intent detail = assertOpened(activity, DetailWebViewActivity.class);
        assertEquals("2002", detail.getStringExtra(PAPER_ID));
    }

    @Test
    public void loadsMoreAndPullRefreshesFromFirstPage() {
        openDownloads("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1011");
        scrollToEnd(list);
        waitFor(() -> rows(list).size() == 11);
        // Cancelling 1001 on the server means a true reload from the first page returns ten rows,
        // not the eleven on screen. The new first title also differs, which shows the rows were
        // replaced rather than kept.
        AppTestBase.<BaseModel>await((ok, error) -> PaperApi.cancelDownload("1001", ok, error));
        list.setSelection(0);
        idle(20);
        drag(list, row(list, 0), 0, list.getHeight() / 2);
        waitFor(() -> rows(list).size() == 10);
        assertEquals("毕业论文开题报告写作要点", rows(list).get(0));
    }

    @Test
    public void refusedDeleteLeavesTheRow() {
        openDownloads("1001");
        AppTestBase.<BaseModel>await((ok, error) -> PaperApi.cancelDownload("1001", ok, error));
        swipeAndTap(list, 0, "删除");
        waitFor(() -> "没有下载这篇论文".equals(toast()));
        assertEquals(Arrays.asList("本科毕业论文选题方法与范例"), rows(list));
    }
}
