/*
 * Shows the user's collected papers in a pull-to-refresh swipe list and drives paging, downloads
 * and deletes for them. The papers list is shared state: the adapter draws it, and the list and
 * delete listeners in this package edit it and then call notifyDataSetChanged. page holds the last
 * requested page. onRefresh and reload reset it to 0, onLoadMore raises it, and the list listeners
 * lower it again when a later page fails or comes back empty. A local help entry, marked by
 * default_open_url, is added when the view is built and opens a web page instead of a paper
 * detail.
 */
package com.fenvidor.paperassist.collect;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenvidor.baselib.View.swipelistview.IXListViewListener;
import com.fenvidor.baselib.View.swipelistview.OnMenuItemClickListener;
import com.fenvidor.baselib.View.swipelistview.PullToRefreshSwipeMenuListView;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuCreator;
import com.fenvidor.baselib.analytics.Analytics;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.RefreshTimePrefs;
import com.fenvidor.paperassist.main.base.BaseFragment;
import com.fenvidor.paperassist.model.PaperModel;
import com.fenvidor.paperassist.search.PaperAdapter;
import com.fenvidor.paperassist.user.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CollectFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, IXListViewListener {

    /**
     * ListResponseListener and DeleteResponseListener change papers and then notify this adapter,
     * so the adapter and the field must keep pointing at the same list object.
     */
    PaperAdapter adapter;
    ArrayList<PaperModel> papers = new ArrayList<PaperModel>();
    PullToRefreshSwipeMenuListView listView;
    /**
     * Sent unchanged with every collections request.
     */
    private int categoryId = 193; // 分类Id
    int page = 0;
    private String collectionUrl = "http://www.paperhub.example/collection";
    private SwipeMenuCreator menuCreator = new CollectMenuCreator(this);
    private OnMenuItemClickListener menuItemClickListener = new CollectMenuItemClickListener(this);

    /**
     * The page sent comes from the page field, at ten items per request. The refresh label is set
     * from the stored time before the request goes out, so it shows the time saved by the previous
     * refresh.
     */
    private void loadPage(int pos) {
        listView.setRefreshTime(RefreshTimePrefs.getRefreshTime(getActivity().getApplicationContext()));
        PaperApi.fetchCollections(categoryId, page, 10,
                new ListResponseListener(this),
                new ListErrorListener(this));
    }

    private void initViews(View view) {

        TextView title = view.findViewById(R.id.head_center_title);
        title.setText("我的收藏");

        listView = view.findViewById(R.id.common_listview);
        adapter = new PaperAdapter(getActivity(), papers);
        listView.setAdapter(adapter);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);

        listView.setXListViewListener(this);
        // 设置左滑菜单的内容Creator
        listView.setMenuCreator(menuCreator);
        // 菜单点击事件
        listView.setOnMenuItemClickListener(menuItemClickListener);

        listView.setOnItemClickListener(this);

        // help entry that opens the collection page

        PaperModel paperModel = new PaperModel();

        // This entry lasts only until a non-empty first page arrives, because ListResponseListener
        // clears papers on page 0 before adding the results.
        paperModel.post_title = "如何收藏？如何让手机和PC下载同步？如何下载？";
        paperModel.default_open_url = collectionUrl;
        papers.add(paperModel);

    }

    /**
     * download paper
     *
     * @param paper paper model
     */
    void downloadPaper(PaperModel paper) {
        PaperApi.download(paper.id, new DownloadResponseListener(this, paper),
                new DownloadErrorListener(this));
    }

    /**
     * delete paper
     *
     * @param paper paper model
     */
    final void deletePaper(PaperModel paper) {

        // Entries carrying default_open_url, such as the help entry, send no request and are
        // handled here on the list alone. Every other entry leaves the list only after the server
        // confirms, in DeleteResponseListener.
        if (paper.default_open_url != null) {
            papers.clear();
            adapter.notifyDataSetChanged();
        } else {
            PaperApi.cancelCollect(paper.id, new DeleteResponseListener(this, paper),
                    new DeleteErrorListener(this));
        }



    }

    private void reload() {
        page = 0;
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        // Same reset as reload, with the refresh time saved afterward. Because loadPage reads the
        // stored time first, the new time first appears on the next load.
        page = 0;
        loadPage(page);

        // Stored as two-digit month and day followed by 24-hour hours and minutes, in the device
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTimePrefs.saveRefreshTime(getActivity().getApplicationContext(), format.format(new Date()));
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent, and lowered again by the list listeners on failure or
        // on an empty page. For example, page 2 becomes 3, a failed fetch drops it back to 2, and
        // the next swipe asks for page 3 again.
        page++;
        loadPage(page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work, container,
                false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Click positions run one ahead of papers indices, so position 1 maps to the first entry.
        PaperModel paper = papers.get(pos - 1);

        // Only the help entry has an open URL. It opens a web page, while real papers open the
        // detail screen by id.
        if (paper.default_open_url != null) {
            Navigator.openWebPage(getActivity(), WebViewActivity.class, paper.default_open_url, "收藏帮助");
        } else {
            Navigator.openPaperDetail(getActivity(), paper.id, "详情");
        }
        Analytics.logEvent(getActivity(), "list_article_click", paper.post_title + " 收藏文章");
    }

    /**
     * Any later pages loaded earlier are dropped on resume once a non-empty first page replaces
     * the rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, from the first page.
        reload();
        Log.i("test-", "asffjalsdjflajdfljlajlsdfa");
    }
}
