/*
 * Fills the three view fields of the unfinished-order fragment from the inflated layout by
 * resource id, and fails if any view is missing or has the wrong type. unbind clears them again.
 */
package com.mivolix.carpool.carpool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;

public class CarPoolNoFinishOrderListFragment_ViewBinding<T extends CarPoolNoFinishOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarPoolNoFinishOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_carpool_order_list_no_finish, "field 'mListView'", ListView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_carpool_order_list_no_finish, "field 'llNoOrder'", LinearLayout.class);
    target.mAbPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.lv_mPullRefreshView_carpool_no_finish, "field 'mAbPullToRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared below, so a second call to unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.llNoOrder = null;
    target.mAbPullToRefreshView = null;

    this.target = null;
  }
}
