/*
 * Binds the ten view fields of an OrderDetailsCustomInfoAdapter.ViewHolder to the views of one
 * order detail row, and releases them on unbind. All lookups happen in the constructor against one
 * root view. unbind nulls each field and then the target, so it can succeed only once.
 */
package com.mivolix.carpool.carpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class OrderDetailsCustomInfoAdapter$ViewHolder_ViewBinding<T extends OrderDetailsCustomInfoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailsCustomInfoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The third argument only labels the field in the error raised when the id is missing or the
    // view has another type. The field itself must be visible to this class, since it is assigned
    // directly.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_carpool_order_details_img, "field 'ivImg'", ImageView.class);
    target.tvJueSe = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_details_item_jue_se, "field 'tvJueSe'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_details_item_car_name, "field 'tvCarName'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_details_item_order_count, "field 'tvOrderCount'", TextView.class);
    target.rlCarpoolOrderDetailsItemInfo = Utils.findRequiredViewAsType(source, R.id.rl_carpool_order_details_item_info, "field 'rlCarpoolOrderDetailsItemInfo'", RelativeLayout.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_carpool_order_details_item_call, "field 'ivCall'", ImageView.class);
    target.btnJuJue = Utils.findRequiredViewAsType(source, R.id.btn_carpool_order_details_item_ju_jue, "field 'btnJuJue'", Button.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_carpool_order_details_item_pay, "field 'btnPay'", Button.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_carpool_order_details_item_btn, "field 'rlBtn'", RelativeLayout.class);
    // The two call icons, ivCall and ivCall1, are bound separately because the adapter shows or
    // hides ivCall1 on its own.
    target.ivCall1 = Utils.findRequiredViewAsType(source, R.id.iv_carpool_order_details_item_call1, "field 'ivCall1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the holder's references to the row's views.
    target.ivImg = null;
    target.tvJueSe = null;
    target.tvCarName = null;
    target.tvOrderCount = null;
    target.rlCarpoolOrderDetailsItemInfo = null;
    target.ivCall = null;
    target.btnJuJue = null;
    target.btnPay = null;
    target.rlBtn = null;
    target.ivCall1 = null;

    this.target = null;
  }
}
