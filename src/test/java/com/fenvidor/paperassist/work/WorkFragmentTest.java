/*
 * Tests the second tab of the home activity, the work category list; openWorkTab switches to it
 * and waits for a first page of ten rows. The tests check the title and first row, and a load-more
 * to twelve rows. They also check the retry after a failed load-more, and that detaching and
 * reattaching the fragment rebuilds the list from the first page alone. Finally, a swipe collect
 * while logged in must toast the server's message.
 */
package com.fenvidor.paperassist.work;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvidor.paperassist.AppTestBase;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.main.MainHomeActivity;

import org.junit.Test;

import java.io.IOException;

public class WorkFragmentTest extends AppTestBase {

    private MainHomeActivity activity;

    private ListView openWorkTab() {
        activity = start(MainHomeActivity.class, null);
        activity.findViewById(R.id.tab_rb_second).performClick();
        idle(20);
        ListView list = activity.fragments.get(1).getView().findViewById(R.id.common_listview);
        waitFor(() -> rows(list).size() == 10);
        return list;
    }

    @Test
    public void listsWorkCategoryTenAPageAndLoadsMore() {
        ListView list = openWorkTab();
        TextView title = ((android.view.View) list.getParent()).findViewById(R.id.head_center_title);
        assertEquals("找工作", title.getText().toString());
        assertEquals("应届毕业生求职简历写作指南", rows(list).get(0));
        scrollToEnd(list);
        // The second page adds two rows, at indexes 10 and 11, so index 11 holds its last title.
        waitFor(() -> rows(list).size() == 12);
        assertEquals("企业研发岗位面试经验", rows(list).get(11));
    }

    @Test
    public void loadMoreAfterAFailedOneAsksForTheSamePage() throws IOException {
        ListView list = openWorkTab();
        loadMoreAfterAFailedOne(list, 12);
    }

    @Test
    public void recreatedViewAfterLoadMoreShowsTheFirstPageOnce() {
        ListView list = openWorkTab();
        loadMore(list);
        assertEquals(12, rows(list).size());
        Fragment fragment = activity.fragments.get(1);
        activity.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        ListView recreated = fragment.getView().findViewById(R.id.common_listview);
        waitFor(() -> rows(recreated).size() == 10);
        // The extra wait gives any duplicate load of the first page time to arrive. Still having
        // ten rows afterwards means the page was shown once, not appended twice.
        idle(500);
        assertEquals(10, rows(recreated).size());
    }

    @Test
    public void swipeCollectToastsServerMessage() {
        logIn("ann");
        ListView list = openWorkTab();
        swipeAndTap(list, 1, "收藏");
        waitFor(() -> "收藏成功".equals(toast()));
    }
}
