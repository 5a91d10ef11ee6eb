/*
 * Binds OwnerCarListFragment's header image, title, car list, hint layout, pull-to-refresh view
 * and call button to its fields. Clicks on the call button reach the fragment's onClick through a
 * debouncing listener. All six views are required, so a missing id or a view of the wrong type
 * fails in the constructor, which runs on the UI thread. unbind nulls every bound field, detaches
 * the listener and clears target, so calling it twice throws an IllegalStateException.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;

public class OwnerCarListFragment_ViewBinding<T extends OwnerCarListFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the button reference after the target's field is cleared, so that unbind can still
   * remove its listener.
   */
  private View btnKeFuView;

  @UiThread
  public OwnerCarListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.carListView = Utils.findRequiredViewAsType(source, R.id.lv_owner_car_list, "field 'carListView'", ListView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_owner_car_list_hint, "field 'llHint'", LinearLayout.class);
    target.mAbPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.lv_mPullRefreshView_owner_car_list, "field 'mAbPullToRefreshView'", AbPullToRefreshView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_owner_call_ke_fu, "field 'btnKeFu' and method 'onClick'");
    target.btnKeFu = Utils.castView(view, R.id.btn_owner_call_ke_fu, "field 'btnKeFu'", Button.class);
    btnKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once, and this throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.carListView = null;
    target.llHint = null;
    target.mAbPullToRefreshView = null;
    target.btnKeFu = null;

    btnKeFuView.setOnClickListener(null);
    btnKeFuView = null;

    this.target = null;
  }
}
