/*
 * Shows a paged list of papers from one fixed category under the heading 找工作. Each row can be
 * swiped to collect the paper or tapped to open its details. onCreateView builds the list,
 * registers this fragment and the Collect helpers as its listeners, and loads page 0. Paging state
 * lives in pageIndex and papers, which ListResponseListener and ListErrorListener update after
 * each request.
 */
package com.fenvidor.paperassist.work;

import android.content.Context;
import android.os.Bundle;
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
import com.fenvidor.paperassist.main.base.BaseFragment;
import com.fenvidor.paperassist.model.PaperModel;
import com.fenvidor.paperassist.search.PaperAdapter;

import java.util.ArrayList;

public class WorkFragment extends BaseFragment implements AdapterView.OnItemClickListener, IXListViewListener {

    /**
     * Package-private so the list listeners can stop its refresh and load-more indicators.
     */
    PullToRefreshSwipeMenuListView listView;
    PaperAdapter adapter;

    /**
     * Shared with the adapter and the listeners, which change it in place; it is never replaced by
     * a new list.
     */
    ArrayList<PaperModel> papers = new ArrayList<>();

    //工作分类
    private int categoryId = 61365;

    /**
     * Zero-based page counter that the list listeners read, and step back after a failed or empty
     * later page.
     */
    int pageIndex = 0;

    /**
     * The creator and click listener hold this fragment, so the menu and collect actions always
     * act on its papers and activity.
     */
    private SwipeMenuCreator menuCreator = new CollectMenuCreator(this);

    private OnMenuItemClickListener menuItemClickListener = new CollectMenuItemClickListener(this);

    /**
     * Requests ten papers of the work category for the page held in pageIndex, so callers set
     * pageIndex before calling.
     */
    private void loadPage(int page) {
        PaperApi.getPapers(categoryId, pageIndex, 10, new ListResponseListener(this), new ListErrorListener(this));
    }

    private void initViews(View contentView) {
        TextView tv = contentView.findViewById(R.id.head_center_title);
        tv.setText("找工作");

        listView = contentView.findViewById(R.id.common_listview);
        adapter = new PaperAdapter(getActivity(), papers);
        listView.setAdapter(adapter);

        // Pull-to-refresh is off, so only the load-more gesture, handled by onLoadMore, triggers
        // paging.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);

        listView.setXListViewListener(this);
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(menuItemClickListener);
        listView.setOnItemClickListener(this);
    }

    /**
     * Resetting pageIndex to 0 makes ListResponseListener replace papers instead of appending to
     * it.
     */
    private void refresh() {
        pageIndex = 0;
        loadPage(0);
    }

    @Override
    public void onRefresh() {


    }

    /**
     * pageIndex moves forward before the request: from 0 the next call asks for page 1, and a
     * failure or an empty reply brings it back to 0.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadPage(pageIndex);
    }

    public WorkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        initViews(view);
        // The list reloads from page 0 each time the view is created.
        refresh();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of papers, so tapping row position 1 opens papers.get(0).
        PaperModel model = papers.get(position - 1);
        Navigator.openPaperDetail(getActivity(), model.id, "详情");

        Analytics.logEvent(getActivity(), "list_article_click", model.post_title + " 工作文章");
    }
}
