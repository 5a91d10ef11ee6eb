/*
 * Wires OwnerOrderListActivity's header and tab views into its fields and routes clicks on the
 * back arrow and on the unfinished and finished tabs to target.onClick through debouncing
 * listeners. The three clickable views are kept in private fields so unbind can detach them.
 * unbind must follow the constructor and may run once: it nulls the six target fields, removes the
 * three listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class OwnerOrderListActivity_ViewBinding<T extends OwnerOrderListActivity> implements Unbinder {
  protected T target;

  private View view2131559320;

  private View view2131558815;

  private View view2131558817;

  @UiThread
  public OwnerOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_order_no_finish, "field 'tvNoFinish' and method 'onClick'");
    target.tvNoFinish = Utils.castView(view, R.id.tv_owner_order_no_finish, "field 'tvNoFinish'", TextView.class);
    view2131558815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_order_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_owner_order_finish, "field 'tvFinish'", TextView.class);
    view2131558817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoFinishPoint = Utils.findRequiredViewAsType(source, R.id.tv_owner_order_no_finish_point, "field 'tvNoFinishPoint'", TextView.class);
    target.tvFinishPoint = Utils.findRequiredViewAsType(source, R.id.tv_owner_order_finish_point, "field 'tvFinishPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call stops here because target was nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNoFinish = null;
    target.tvFinish = null;
    target.tvNoFinishPoint = null;
    target.tvFinishPoint = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558815.setOnClickListener(null);
    view2131558815 = null;
    view2131558817.setOnClickListener(null);
    view2131558817 = null;

    this.target = null;
  }
}
