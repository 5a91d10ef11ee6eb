/*
 * Binds the header views of an OrderFragment to its fields and sends clicks on the back image to
 * the fragment's onClick. unbind undoes all of it. The constructor runs on the UI thread against
 * an inflated layout. unbind clears the fields and the listener, and it can succeed only once.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view after the target's ivBack
   * field has been nulled.
   */
  private View ivBackView;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener collapses clicks that arrive in quick succession before
    // forwarding one to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.tvNoFinish = Utils.findRequiredViewAsType(source, R.id.tv_renter_order_no_finish, "field 'tvNoFinish'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_renter_order_finish, "field 'tvFinish'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNoFinish = null;
    target.tvFinish = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
