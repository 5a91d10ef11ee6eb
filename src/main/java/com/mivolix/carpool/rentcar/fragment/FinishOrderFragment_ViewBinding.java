/*
 * Connects FinishOrderFragment's three bound fields to the views in its inflated layout and clears
 * them again on unbind.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;

public class FinishOrderFragment_ViewBinding<T extends FinishOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinishOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, and the field text in the call names the failing field in the error.
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.lv_finis_order_list, "field 'orderListView'", ListView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_finish_order_list_no_order, "field 'llHint'", LinearLayout.class);
    target.mAbPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.lv_mPullRefreshView_renter_finish, "field 'mAbPullToRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderListView = null;
    target.llHint = null;
    target.mAbPullToRefreshView = null;

    this.target = null;
  }
}
