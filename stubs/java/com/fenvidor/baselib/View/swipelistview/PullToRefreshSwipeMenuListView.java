/*
 * Stand-in for the swipe list of the maker's library com.fenvidor.baselib, which can't be had here.
 */
package com.fenvidor.baselib.View.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvidor.baselib.util.DensityUtils;

/**
 * A list with a header row above the adapter's rows and, when pull-load is on, a footer row below
 * them. Pulling the list down from its top shows the header and, past a threshold, refreshes;
 * scrolling to the footer, or tapping it, loads more. Swiping a row to the left reveals the menu
 * that the creator built for it; swiping back or touching elsewhere hides it.
 */
public class PullToRefreshSwipeMenuListView extends ListView {

    private static final int NONE = 0;
    private static final int SWIPE = 1;
    private static final int PULL = 2;
    /** The gesture only closed an open menu: the rest of it is swallowed. */
    private static final int CLOSED = 3;

    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int refreshHeight;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private IXListViewListener listViewListener;

    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    private String refreshTime = "";
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    private int mode = NONE;
    private float downX;
    private float downY;
    private int startOffset;
    private SwipeMenuLayout touchRow;
    private SwipeMenuLayout openRow;

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = DensityUtils.dpToPx(context, 50f);

        LinearLayout header = new LinearLayout(context);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        header.addView(headerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(context, 16f);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setText("加载更多");
        footerView.setOnClickListener(v -> startLoadMore());

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Only a scroll by the user loads more: a short list shows its footer at once.
                if (scrollState != SCROLL_STATE_IDLE && first + visible >= total) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        if (enable && !pullLoadEnabled) {
            addFooterView(footerView, null, false);
        } else if (!enable && pullLoadEnabled) {
            removeFooterView(footerView);
        }
        pullLoadEnabled = enable;
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerView.setText("加载更多");
    }

    void onMenuItemClick(SwipeMenuLayout row, int index) {
        row.setOffset(0);
        openRow = null;
        if (menuItemClickListener != null) {
            menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        }
    }

    private void startLoadMore() {
        if (pullLoadEnabled && !loadingMore && listViewListener != null) {
            loadingMore = true;
            footerView.setText("正在加载...");
            listViewListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
        String state = refreshing ? "正在刷新..." : height >= refreshHeight ? "松开刷新" : "下拉刷新";
        headerView.setText(refreshTime.isEmpty() ? state : state + "\n最近更新：" + refreshTime);
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        View row = position == INVALID_POSITION ? null
                : getChildAt(position - getFirstVisiblePosition());
        return row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                mode = NONE;
                touchRow = rowAt(x, y);
                // A touch anywhere but on the open menu itself closes that menu.
                if (openRow != null && (touchRow != openRow || x < getWidth() - openRow.menuWidth)) {
                    openRow.setOffset(0);
                    openRow = null;
                    mode = CLOSED;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    float dx = x - downX;
                    float dy = y - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                            && touchRow != null && touchRow.menuWidth > 0) {
                        mode = SWIPE;
                        startOffset = touchRow.getScrollX();
                    } else if (dy > touchSlop && dy > Math.abs(dx) && pullRefreshEnabled
                            && !refreshing && getFirstVisiblePosition() == 0) {
                        mode = PULL;
                    }
                    if (mode != NONE) {
                        // The list and its rows drop the gesture that this view now follows.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mode == SWIPE) {
                    touchRow.setOffset(startOffset + (int) (downX - x));
                } else if (mode == PULL) {
                    setHeaderHeight((int) (y - downY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == SWIPE) {
                    boolean open = touchRow.getScrollX() > touchRow.menuWidth / 2;
                    touchRow.setOffset(open ? touchRow.menuWidth : 0);
                    openRow = open ? touchRow : null;
                } else if (mode == PULL) {
                    if (headerView.getLayoutParams().height >= refreshHeight && listViewListener != null) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        listViewListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return mode != NONE || super.dispatchTouchEvent(event);
    }

    /**
     * Wraps each of the adapter's rows in a row that carries its own swipe menu.
     */
    private class MenuAdapter implements ListAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row = (SwipeMenuLayout) convertView;
            if (row == null) {
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.createMenu(menu);
                }
                row = new SwipeMenuLayout(getContext(), menu, PullToRefreshSwipeMenuListView.this);
            } else if (row == openRow) {
                openRow = null;
            }
            row.setOffset(0);
            row.setContent(adapter.getView(position, row.content, row));
            row.position = position;
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
