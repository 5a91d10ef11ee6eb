/*
 * Stand-in for AndBase's AbPullToRefreshView: a vertical layout that wraps the list or scroll view
 * given in XML between a header and a footer. Pulling down while the content is at its top shows
 * the header and calls the header listener; pulling up at its bottom (when loading more is on)
 * shows the footer and calls the footer listener. The finish calls hide them again.
 */
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class AbPullToRefreshView extends LinearLayout {
    private final AbListViewHeader header;
    private final AbListViewFooter footer;
    private OnHeaderRefreshListener headerListener;
    private OnFooterLoadListener footerListener;
    private boolean pullRefreshEnable = true;
    private boolean loadMoreEnable = true;
    private float downY;
    private boolean busy;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new AbListViewHeader(context);
        footer = new AbListViewFooter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private View content() {
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || busy) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // The refresh starts once the pull passes the touch slop, before release, and the
            // header does not follow the finger. AndBase's view refreshes only when it is released
            // past the header's height.
            if (dy > slop && pullRefreshEnable && !content.canScrollVertically(-1)) {
                busy = true;
                header.progress.setVisibility(VISIBLE);
                if (headerListener != null) {
                    headerListener.onHeaderRefresh(this);
                }
                return true;
            }
            if (-dy > slop && loadMoreEnable && !content.canScrollVertically(1)) {
                busy = true;
                footer.progress.setVisibility(VISIBLE);
                if (footerListener != null) {
                    footerListener.onFooterLoad(this);
                }
                return true;
            }
        }
        return false;
    }

    public AbListViewHeader getHeaderView() {
        return header;
    }

    public AbListViewFooter getFooterView() {
        return footer;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshFinish() {
        busy = false;
        header.progress.setVisibility(GONE);
    }

    public void onFooterLoadFinish() {
        busy = false;
        footer.progress.setVisibility(GONE);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    /** The header: a progress bar shown while a refresh runs. */
    public static class AbListViewHeader extends LinearLayout {
        final ProgressBar progress;

        AbListViewHeader(Context context) {
            super(context);
            progress = new ProgressBar(context);
            progress.setVisibility(GONE);
            addView(progress);
        }

        public void setHeaderProgressBarDrawable(Drawable drawable) {
            progress.setIndeterminateDrawable(drawable);
        }
    }

    /** The footer: a progress bar shown while more is loaded. */
    public static class AbListViewFooter extends LinearLayout {
        final ProgressBar progress;

        AbListViewFooter(Context context) {
            super(context);
            progress = new ProgressBar(context);
            progress.setVisibility(GONE);
            addView(progress);
        }

        public void setFooterProgressBarDrawable(Drawable drawable) {
            progress.setIndeterminateDrawable(drawable);
        }
    }
}
