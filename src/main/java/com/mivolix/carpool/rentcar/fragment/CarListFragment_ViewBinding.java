/*
 * Binds CarListFragment's views. The constructor looks up each view by id in the inflated layout,
 * casts it and stores it in the fragment's field. It also wires the two header controls to the
 * fragment's onClick through DebouncingOnClickListener. unbind reverses this by nulling the fields
 * and removing both listeners. It can run only once, because it clears target at the end.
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

public class CarListFragment_ViewBinding<T extends CarListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on btn_head_go_carpool; view2131559324 does
   * the same for tv_head_right.
   */
  private View view2131559321;

  private View view2131559324;

  @UiThread
  public CarListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // If the id is missing from the layout, the description string goes into the error message,
    // naming both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onClick'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    view2131559324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carListView = Utils.findRequiredViewAsType(source, R.id.lv_car_list, "field 'carListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_head_go_carpool, "field 'btnGoCarpool' and method 'onClick'");
    target.btnGoCarpool = Utils.castView(view, R.id.btn_head_go_carpool, "field 'btnGoCarpool'", Button.class);
    view2131559321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_car_list_hint, "field 'llHint'", LinearLayout.class);
    target.mAbPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.lv_mPullRefreshView_car_list, "field 'mAbPullToRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.carListView = null;
    target.btnGoCarpool = null;
    target.llHint = null;
    target.mAbPullToRefreshView = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    view2131559324.setOnClickListener(null);
    view2131559324 = null;
    view2131559321.setOnClickListener(null);
    view2131559321 = null;

    this.target = null;
  }
}
