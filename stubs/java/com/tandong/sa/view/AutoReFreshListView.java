/*
 * Stand-in for SmartAndroid's AutoReFreshListView (no registry serves it), written from its
 * callers in the older version's screens and fragments: a ListView with a header row (so the
 * callers' item positions start at 1) and a footer row. Pulling the list down at its top opens
 * the header; released past a threshold it shows a progress bar and calls onRefresh(). Scrolling
 * to the last row shows the footer's progress bar and calls onLoadMore(). Neither fires again
 * until its onRefreshComplete() / onLoadMoreComplete().
 */
package com.tandong.sa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

public class AutoReFreshListView extends ListView {
    private final LinearLayout header;
    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;
    private final int threshold;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadListener;
    private boolean refreshing;
    private boolean loading;
    private float pullStartY = -1;

    public AutoReFreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        header.addView(headerProgress);
        addHeaderView(header, null, false);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerProgress = new ProgressBar(context);
        footerProgress.setVisibility(GONE);
        footer.addView(footerProgress);
        addFooterView(footer, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
                if (state == SCROLL_STATE_IDLE && rows > 0 && !loading && !refreshing && loadListener != null
                        && getLastVisiblePosition() >= getCount() - 1 - getFooterViewsCount()) {
                    loading = true;
                    footerProgress.setVisibility(VISIBLE);
                    loadListener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing) {
                    break;
                }
                if (pullStartY < 0 && !canScrollVertically(-1)) {
                    pullStartY = ev.getY();
                } else if (header.getPaddingTop() == 0 && canScrollVertically(-1)) {
                    pullStartY = -1;
                }
                if (pullStartY >= 0) {
                    int pull = Math.max(0, (int) (ev.getY() - pullStartY) / 2);
                    header.setPadding(0, pull, 0, 0);
                    if (pull > 0) {
                        return true; // the list stays put while the header is pulled open
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = header.getPaddingTop();
                pullStartY = -1;
                if (pull > 0) {
                    header.setPadding(0, 0, 0, 0);
                    if (pull >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP && refreshListener != null) {
                        refreshing = true;
                        headerProgress.setVisibility(VISIBLE);
                        refreshListener.onRefresh();
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev); // a pull is not a click on a row
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        loadListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
    }

    public void onLoadMoreComplete() {
        loading = false;
        footerProgress.setVisibility(GONE);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
