/*
 * Connects a CustomHistroyRouteListAdapter.ViewHolder to one row's views and later releases them.
 * The constructor assigns eleven fields by resource id: the same row ids as the order-list holder,
 * without tvDanWei and with rlStatus added. unbind clears these fields and may run only once.
 */
package com.mivolix.carpool.carpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class CustomHistroyRouteListAdapter$ViewHolder_ViewBinding<T extends CustomHistroyRouteListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding is spent.
   */
  protected T target;

  @UiThread
  public CustomHistroyRouteListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each field is looked up in source and cast to the given type. A missing or mistyped view
    // throws with the quoted field name, so layout errors surface when the row is first bound.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_date, "field 'tvDate'", TextView.class);
    target.tvRenCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_ren_count, "field 'tvRenCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_status, "field 'tvStatus'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_point, "field 'tvPoint'", TextView.class);
    target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_start_add, "field 'tvStartAdd'", TextView.class);
    target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_end_add, "field 'tvEndAdd'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_carpool_order_list_item_cancel, "field 'btnCancel'", Button.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_carpool_order_list_item_comment, "field 'btnComment'", Button.class);
    // rlStatus is bound as a RelativeLayout, so the view with this id must be a RelativeLayout or
    // a subclass of it.
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_carpool_order_list_item_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvZuo = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_zuo, "field 'tvZuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvRenCount = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvPoint = null;
    target.tvStartAdd = null;
    target.tvEndAdd = null;
    target.btnCancel = null;
    target.btnComment = null;
    target.rlStatus = null;
    target.tvZuo = null;

    // Releasing target lets the row's views be collected, and arms the guard above.
    this.target = null;
  }
}
