/*
 * Connects a CarpoolOrderListAdapter.ViewHolder to the views of one inflated list row, and later
 * releases them. The constructor fills each holder field by resource id, and unbind clears them.
 * ButterKnife.bind in the holder's constructor is what creates this binding, and each instance
 * allows exactly one unbind call.
 */
package com.mivolix.carpool.carpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class CarpoolOrderListAdapter$ViewHolder_ViewBinding<T extends CarpoolOrderListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which marks the binding as spent.
   */
  protected T target;

  @UiThread
  public CarpoolOrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class.
    // Utils.findRequiredViewAsType throws if the view is absent or of another type, naming the
    // field in the quoted text, so a layout missing any of these eleven ids fails when the row is
    // bound rather than on first use.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_date, "field 'tvDate'", TextView.class);
    target.tvRenCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_ren_count, "field 'tvRenCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_status, "field 'tvStatus'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_point, "field 'tvPoint'", TextView.class);
    target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_start_add, "field 'tvStartAdd'", TextView.class);
    target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_end_add, "field 'tvEndAdd'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_carpool_order_list_item_cancel, "field 'btnCancel'", Button.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_carpool_order_list_item_comment, "field 'btnComment'", Button.class);
    target.tvZuo = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_zuo, "field 'tvZuo'", TextView.class);
    target.tvDanWei = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_danwei, "field 'tvDanWei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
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
    target.tvZuo = null;
    target.tvDanWei = null;

    // Dropping the reference lets the holder and its views be collected, and arms the guard above.
    this.target = null;
  }
}
