/*
 * Binds AllCarCommentActivity's back button, title and comment list into the target, with
 * back-button clicks sent to target.onClick. unbind reverses this exactly once, clearing the three
 * fields and the listener.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class AllCarCommentActivity_ViewBinding<T extends AllCarCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's click listener. The list has no listener, so
   * it needs no such field.
   */
  private View viewIvHeadBack;

  @UiThread
  public AllCarCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    viewIvHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType looks up the id and casts the view, and it throws at bind time if the
    // view is absent or of another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_car_all_comment, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once this.target is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.mListView = null;

    // Removes the listener so that a later click cannot reach a target whose views have been
    // cleared.
    viewIvHeadBack.setOnClickListener(null);
    viewIvHeadBack = null;

    this.target = null;
  }
}
