/*
 * Binds FilterResultCarListActivity's back button, title, car list and empty-state layout. Back
 * clicks go to target.onClick and list-row taps go to target.onItemClick. Both listeners hold the
 * target, so unbind detaches them, nulls the four fields and drops the target, and it works only
 * once.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class FilterResultCarListActivity_ViewBinding<T extends FilterResultCarListActivity> implements Unbinder {
  protected T target;

  /**
   * The back button and the list are kept so that unbind can reach the two listeners it must
   * remove.
   */
  private View viewIvHeadBack;

  private View viewLvFilterCarList;

  @UiThread
  public FilterResultCarListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    viewIvHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // Each lookup throws at bind time when the id is absent, so layout and activity must agree on
    // these ids.
    view = Utils.findRequiredView(source, R.id.lv_filter_car_list, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.lv_filter_car_list, "field 'mListView'", ListView.class);
    viewLvFilterCarList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments are passed through unchanged, so the activity receives the adapter
        // view, the row view, the zero-based position and the row id.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // The empty-state layout is bound without a listener, so only the activity decides its
    // visibility.
    target.llNoCar = Utils.findRequiredViewAsType(source, R.id.ll_filter_car_list_no_car, "field 'llNoCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes a repeated unbind throw instead of working on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.mListView = null;
    target.llNoCar = null;

    viewIvHeadBack.setOnClickListener(null);
    viewIvHeadBack = null;
    ((AdapterView<?>) viewLvFilterCarList).setOnItemClickListener(null);
    // The item-click listener is removed just before this line, because the cast to AdapterView is
    // needed to reach setOnItemClickListener.
    viewLvFilterCarList = null;

    this.target = null;
  }
}
