/*
 * Tests the first tab, SearchFragment, in MainHomeActivity: paging of the category list, behaviour
 * when requests fail, the search key, the login prompt for logged-out users, swipe collect and
 * opening a paper's detail.
 */
package com.fenvidor.paperassist.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.main.MainHomeActivity;
import com.fenvidor.paperassist.model.PaperList;
import com.fenvidor.paperassist.user.DetailWebViewActivity;
import com.fenvidor.paperassist.user.UserLoginActivity;
import com.fenvidor.paperassist.user.WebViewActivity;

import org.junit.Test;

import java.io.IOException;

import java.util.Arrays;

public class SearchFragmentTest extends AppTestBase {

    private MainHomeActivity activity;
    private SearchFragment fragment;
    private ListView list;

    private void openPapersTab() {
        activity = start(MainHomeActivity.class, null);
        fragment = (SearchFragment) activity.fragments.get(0);
        list = activity.findViewById(R.id.common_listview);
    }

    private void search(String keyword) {
        fragment.searchEdit.setText(keyword);
        // Fires the keyboard's search action the way the input method would once the text is set.
        fragment.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void listsFirstPageOfCategoryAndLoadsMore() {
        openPapersTab();
        waitFor(() -> rows(list).size() == 10);
        assertEquals("本科毕业论文选题方法与范例", rows(list).get(0));
        scrollToEnd(list);
        // The first page holds 10 rows; scrolling to the end fetches the second, bringing the
        // total to 12.
        waitFor(() -> rows(list).size() == 12);
        assertEquals("学术规范与论文引用要求", rows(list).get(11));
    }

    @Test
    public void failedRequestKeepsCategoryRowsAndStopsLoading() {
        // Stopped before the tab opens, so its first request fails, as does the later tap on the
        // footer.
        server.stop();
        openPapersTab();
        TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
        tap(list, footer);
        waitFor(() -> "加载更多".contentEquals(footer.getText()));
        // A failed load leaves page at 0 and the footer back at 加载更多, while the four category rows
        // stay.
        assertEquals(0, fragment.page);
        assertEquals(Arrays.asList("学术,毕业论文排版与答辩技巧整理版",
                "课程设计,学术考研,研究生,查重解读及修改技巧汇总", "答辩ppt攻略,课程设计",
                "课程设计,学术考研,研究生,硕士和博士反抄袭检测系统技巧"), rows(list));
    }

    @Test
    public void loadMoreAfterAFailedOneAsksForTheSamePage() throws IOException {
        openPapersTab();
        waitFor(() -> rows(list).size() == 10);
        // Expecting 12 means the retry asked again for the page that failed rather than skipping
        // past it.
        loadMoreAfterAFailedOne(list, 12);
    }

    @Test
    public void searchKeyOpensResultsForKeyword() {
        logIn("ann");
        openPapersTab();
        search(" 查重 ");
        Intent results = assertOpened(activity, WebViewActivity.class);
        // The expected address holds no encoded spaces, so the keyword is trimmed before it is
        // encoded.
        assertEquals("http://www.papersite.example/?s=%E6%9F%A5%E9%87%8D", results.getStringExtra(URL));
    }

    @Test
    public void loggedOutSearchAndCollectOpenLoginAndBlankSearchIsIgnored() {
        openPapersTab();
        search("   ");
        // A blank keyword opens nothing, even when logged out.
        assertNull(nextStarted(activity));
        search("查重");
        assertOpened(activity, UserLoginActivity.class);
        waitFor(() -> rows(list).size() == 10);
        // Without a stored user id, both search and the swipe's collect open the login screen
        // instead.
        swipeAndTap(list, 0, "收藏");
        assertOpened(activity, UserLoginActivity.class);
    }

    @Test
    public void swipeCollectCollectsPaperForUser() {
        logIn("ann");
        openPapersTab();
        waitFor(() -> rows(list).size() == 10);
        swipeAndTap(list, 2, "收藏");
        waitFor(() -> "收藏成功".equals(toast()));
        // The collection of category 193 must now start with 1003, the paper in row 2.
        PaperList collected = await((ok, error) -> PaperApi.fetchCollections(193, 0, 10, ok, error));
        assertEquals("1003", collected.listModel.get(0).id);
    }

    @Test
    public void tappingRowOpensPaperDetail() {
        openPapersTab();
        waitFor(() -> rows(list).size() == 10);
        tap(list, row(list, 3));
        Intent detail = assertOpened(activity, DetailWebViewActivity.class);
        assertEquals("1004", detail.getStringExtra(PAPER_ID));
        // The detail address is the site plus ?postid= and the id shown in row 3.
        assertEquals("http://www.papersite.example/?postid=1004", detail.getStringExtra(URL));
    }
}
