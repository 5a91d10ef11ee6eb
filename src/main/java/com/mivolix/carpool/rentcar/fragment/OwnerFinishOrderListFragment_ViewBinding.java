/*
 * Connects OwnerFinishOrderListFragment's three view fields to the views of its inflated layout,
 * and later clears them. The constructor looks up each id in source and fails if a view is missing
 * or has another type. unbind nulls the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class OwnerFinishOrderListFragment_ViewBinding<T extends OwnerFinishOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OwnerFinishOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is what the exception reports if the id is absent from the layout or
    // has the wrong type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_owner_order_no_finish, "field 'mListView'", ListView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_owner_order_no_order_hint, "field 'tvHint'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_owner_order_no_order, "field 'llNoOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.tvHint = null;
    target.llNoOrder = null;

    this.target = null;
  }
}
