/*
 * Wires SelectWaitCarAddressActivity's annotated fields to views found under a source view. Clicks
 * on the back, add, delete and OK views are forwarded to target.onClick. The constructor runs on
 * the UI thread and must come before any use of those fields. unbind nulls every field, detaches
 * the four click listeners and may run only once.
 */
package com.mivolix.carpool.carpool.activity;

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

import com.mivolix.carpool.R;

public class SelectWaitCarAddressActivity_ViewBinding<T extends SelectWaitCarAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps each clickable view so unbind can remove its listener; there is one such field for each
   * view routed to onClick.
   */
  private View view2131559320;

  private View view2131559324;

  private View view2131558950;

  private View view2131558951;

  @UiThread
  public SelectWaitCarAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_head_right, "field 'tvAdd'", TextView.class);
    view2131559324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_carpool_select_wait_car_address, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_carpool_select_wait_car_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = Utils.castView(view, R.id.btn_carpool_select_wait_car_del, "field 'btnDel'", Button.class);
    view2131558950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carpool_select_wait_car_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_carpool_select_wait_car_ok, "field 'btnOk'", Button.class);
    view2131558951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_carpool_select_wait_car_address, "field 'llSelectAddress'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_carpool_select_wait_car_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAdd = null;
    target.mListView = null;
    target.btnDel = null;
    target.btnOk = null;
    target.llSelectAddress = null;
    target.tvHint = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity after unbind.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131559324.setOnClickListener(null);
    view2131559324 = null;
    view2131558950.setOnClickListener(null);
    view2131558950 = null;
    view2131558951.setOnClickListener(null);
    view2131558951 = null;

    // target is cleared last, which is what the null check above reads as "already released".
    this.target = null;
  }
}
