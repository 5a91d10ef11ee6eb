/*
 * Binds the rating-history screen's views into the activity by id and attaches the back icon's
 * click handler, which calls the activity's onClick. It keeps the back view so unbind can remove
 * that listener as well as clearing the fields.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;

public class HistoryCommentListActivity_ViewBinding<T extends HistoryCommentListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener it set.
   */
  private View ivBackView;

  @UiThread
  public HistoryCommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id is looked up once and the result is used both to fill the field and to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before its reset runs,
    // so quick taps on back call finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_carpool_histoty_comment, "field 'mListView'", ListView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_comment_hint, "field 'tvHint'", TextView.class);
    target.mAbPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.lv_mPullRefreshView_carpool_history_comment, "field 'mAbPullToRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.mListView = null;
    target.tvHint = null;
    target.mAbPullToRefreshView = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous listener's captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
