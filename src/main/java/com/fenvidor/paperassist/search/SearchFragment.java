/*
 * Shows a search box above a swipe list that starts with fixed category entries and then holds
 * papers fetched by page. Typing a keyword hands off to SearchEditorActionListener, which calls
 * search. Swipe-menu taps go to SearchMenuItemClickListener to collect a paper. papers is shared
 * with the adapter and the list listeners, which clear it when page 0 returns and lower page when
 * a later page fails or is empty.
 */
package com.fenvidor.paperassist.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.fenvidor.baselib.View.swipelistview.IXListViewListener;
import com.fenvidor.baselib.View.swipelistview.OnMenuItemClickListener;
import com.fenvidor.baselib.View.swipelistview.PullToRefreshSwipeMenuListView;
import com.fenvidor.baselib.View.swipelistview.SwipeMenuCreator;
import com.fenvidor.baselib.analytics.Analytics;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.PrefUtils;
import com.fenvidor.paperassist.main.base.BaseFragment;
import com.fenvidor.paperassist.model.PaperModel;
import com.fenvidor.paperassist.user.UserLoginActivity;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, IXListViewListener {

    PaperAdapter adapter;
    ArrayList<PaperModel> papers = new ArrayList<PaperModel>();
    PullToRefreshSwipeMenuListView listView;
    EditText searchEdit;

    /**
     * Sent unchanged with every paper list request.
     */
    private int categoryId = 193; // 分类Id
    int page = 0;

    private String[] categoryNames = {"学术,毕业论文排版与答辩技巧整理版",
            "课程设计,学术考研,研究生,查重解读及修改技巧汇总",
            "答辩ppt攻略,课程设计", "课程设计,学术考研,研究生,硕士和博士反抄袭检测系统技巧"};

    /**
     * Paired by index with categoryNames. initCategories walks categoryNames.length, so this array
     * must be at least as long.
     */
    private String[] categoryIds = {"6997", "7719", "7865", "7715"};
    private SwipeMenuCreator menuCreator = new CategoryMenuCreator(this);
    private OnMenuItemClickListener menuItemClickListener = new SearchMenuItemClickListener(this);

    /**
     * The page sent comes from the page field, at ten items per request.
     */
    private void loadPage(int pos) {

        PaperApi.getPapers(categoryId, page, 10,
                new SearchListResponseListener(this),
                new SearchListErrorListener(this));
    }

    private void initViews(View view) {

        listView = view.findViewById(R.id.common_listview);
        adapter = new PaperAdapter(getActivity(), papers);
        listView.setAdapter(adapter);

        // Pull-to-refresh is turned off here, and onRefresh does nothing either way, so paging
        // only moves forward through onLoadMore.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);

        listView.setXListViewListener(this);
        // 设置左滑菜单的内容Creator
        listView.setMenuCreator(menuCreator);
        // 菜单点击事件
        listView.setOnMenuItemClickListener(menuItemClickListener);

        listView.setOnItemClickListener(this);

        // integrate search
        searchEdit = view.findViewById(R.id.paper_search_edit);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

    }

    /**
     * A stored user id of length zero means no one is signed in, so the login screen opens instead
     * of the results.
     */
    void search(String keyword) {
        // send to search result
        if (PrefUtils.getString("user_userid").length() <= 0) {
            Navigator.openActivity(getActivity(), UserLoginActivity.class);
        } else {
            Analytics.logEvent(getActivity(), "paper_search", keyword);
            Navigator.openSearchResult(getActivity(), keyword);
        }
    }

    private void initCategories() {
        int length = categoryNames.length;

        for (int i = 0; i < length; i++) {
            PaperModel paperModel = new PaperModel();
            paperModel.id = categoryIds[i];
            paperModel.post_title = categoryNames[i];
            // Inserting at index i keeps the categories in array order ahead of anything already
            // in papers. They last only until page 0 returns a list, since
            // SearchListResponseListener clears papers then, even for an empty list.
            papers.add(i, paperModel);
        }

        loadPage(0);

    }

    @Override
    public void onRefresh() {
    }

    /**
     * The window token comes from searchEdit, so this must run after initViews has set it.
     */
    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                0);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage(page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_paper, container,
                false);
        initViews(rootView);
        initCategories();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Positions run one ahead of papers indices, so position 1 is the first entry.
        PaperModel paper = papers.get(pos - 1);
        Navigator.openPaperDetail(getActivity(), paper.id, "详情");

        Analytics.logEvent(getActivity(), "list_article_click", paper.post_title + " 论文");
    }



}
