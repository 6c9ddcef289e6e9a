/*
 * Lists the user's downloaded papers in a pull-to-refresh list with swipe menus. onCreate builds
 * the list over downloadList and requests the first page. Pulling down resets the page counter to
 * zero and records the refresh time, pulling up advances the counter, and each request asks
 * PaperApi for ten items at the current page. Swipe actions download a paper again or cancel its
 * download, and tapping an item opens its detail page.
 */
package com.fenvidor.paperassist.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenvidor.baselib.View.swipelistview.IXListViewListener;
import com.fenvidor.baselib.View.swipelistview.OnMenuItemClickListener;
import com.fenvidor.baselib.View.swipelistview.PullToRefreshSwipeMenuListView;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuCreator;
import com.fenvidor.baselib.analytics.Analytics;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.RefreshTimePrefs;
import com.fenvidor.paperassist.main.BaseTitleActivity;
import com.fenvidor.paperassist.model.PaperModel;
import com.fenvidor.paperassist.search.PaperAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class UserMyDownloadActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener,
        IXListViewListener {

    PullToRefreshSwipeMenuListView listView;
    PaperAdapter adapter;
    ArrayList<PaperModel> downloadList = new ArrayList<PaperModel>();
    /**
     * Page counter starting at zero, shared by onRefresh, onLoadMore and loadPage.
     */
    int page = 0;

    private SwipeMenuCreator menuCreator = new DownloadSwipeMenuCreator(this);
    private OnMenuItemClickListener menuItemClickListener = new DownloadSwipeItemClickListener(this);

    private void loadPage(int page){
        // Shows the stored refresh time before the request; onRefresh saves the new time only
        // after this call, so the label shows the previous refresh.
        listView.setRefreshTime(RefreshTimePrefs.getRefreshTime(getApplicationContext()));
        // Requests the page held in the field, ten items per page
        PaperApi.getDownloadList(this.page, 10, new DownloadListResponseListener(this),
                new DownloadListErrorListener(this));
    }

    /**
     * Downloads the given paper again.
     */
    void redownloadPaper(PaperModel model){
        // The paper ID goes to the API, and the whole model goes to the response listener along
        // with the activity.
        PaperApi.download(model.id, new RedownloadResponseListener(this, model), new RedownloadErrorListener(this));
    }

    /**
     * Cancels the download of the given paper.
     */
    final void deletePaper(PaperModel model){
        PaperApi.cancelDownload(model.id, new DeleteResponseListener(this, model), new DeleteErrorListener(this));
    }

    private void initListView(){
        listView = findViewById(R.id.common_listview);

        // The adapter is built over downloadList, the same list that onItemClick indexes.
        adapter = new PaperAdapter(this, downloadList);
        listView.setAdapter(adapter);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(menuItemClickListener);
        listView.setOnItemClickListener(this);

    }

    private void loadFirstPage(){
        loadPage(0);
    }

    @Override
    public void onRefresh() {
        // Reset before loading, so a refresh always starts again from the first page.
        page = 0;
        loadPage(page);

        SimpleDateFormat format = new SimpleDateFormat(
                "MM-dd HH:mm", Locale.getDefault());
        String date = format.format(new Date());
        RefreshTimePrefs.saveRefreshTime(getApplicationContext(), date);

    }

    @Override
    public void onLoadMore(){
        // Incremented before loadPage reads it, so the first load-more after onCreate requests
        // page 1.
        page++;
        loadPage(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_my_download);
        setTitle("我的下载");

        initListView();

        loadFirstPage();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is one more than the list index: position 1 opens the first paper
        // in downloadList.
        PaperModel model = downloadList.get(position-1);
        Navigator.openPaperDetail(this, model.id, "详情");

        Analytics.logEvent(this, "list_article_click",
                model.post_title + " 我的下载文章");
    }


}
