/*
 * Wires OrderListFragment's list, empty-hint layout, rent button and pull-to-refresh view to its
 * fields. Rent-button clicks reach onClick through a debouncing listener. Every view is required,
 * so a layout missing one of these ids fails when binding. unbind nulls all four fields, detaches
 * the button listener and clears target, so a second unbind throws.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  /**
   * Held separately so that unbind can still remove the listener after target.btnRentCar is
   * nulled.
   */
  private View btnRentCarView;

  @UiThread
  public OrderListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderListView = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'orderListView'", ListView.class);
    target.llNoOrderHint = Utils.findRequiredViewAsType(source, R.id.ll_order_list_no_order, "field 'llNoOrderHint'", LinearLayout.class);
    View view;
    // The description names both the field and the method, so an exception for a missing button
    // reports both.
    view = Utils.findRequiredView(source, R.id.btn_order_list_rent_car, "field 'btnRentCar' and method 'onClick'");
    target.btnRentCar = Utils.castView(view, R.id.btn_order_list_rent_car, "field 'btnRentCar'", Button.class);
    btnRentCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAbPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.lv_mPullRefreshView_renter_no_finish, "field 'mAbPullToRefreshView'", AbPullToRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderListView = null;
    target.llNoOrderHint = null;
    target.btnRentCar = null;
    target.mAbPullToRefreshView = null;

    btnRentCarView.setOnClickListener(null);
    btnRentCarView = null;

    this.target = null;
  }
}
