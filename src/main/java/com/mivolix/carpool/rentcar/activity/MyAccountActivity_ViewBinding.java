/*
 * Wires MyAccountActivity's views. The constructor finds each required view in the source view and
 * casts it into the activity's fields. It also gives the back button, the detail row and the
 * withdraw row debouncing click listeners, and all three forward to the activity's single onClick.
 * unbind reverses this: it nulls the fields, detaches the three listeners and clears target, so a
 * second call throws.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are set to null.
   */
  private View view2131559320;

  private View view2131558687;

  private View view2131558691;

  @UiThread
  public MyAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_ming_xi, "field 'llMingXi' and method 'onClick'");
    target.llMingXi = Utils.castView(view, R.id.ll_account_ming_xi, "field 'llMingXi'", LinearLayout.class);
    view2131558687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShouRu = Utils.findRequiredViewAsType(source, R.id.tv_account_shou_ru, "field 'tvShouRu'", TextView.class);
    target.tvTiXian = Utils.findRequiredViewAsType(source, R.id.tv_account_ti_xian, "field 'tvTiXian'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_account_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvKeTiXian = Utils.findRequiredViewAsType(source, R.id.tv_account_total_fee_ok, "field 'tvKeTiXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_ti_xian, "field 'llTiXian' and method 'onClick'");
    target.llTiXian = Utils.castView(view, R.id.ll_account_ti_xian, "field 'llTiXian'", LinearLayout.class);
    view2131558691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag and becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.llMingXi = null;
    target.tvShouRu = null;
    target.tvTiXian = null;
    target.tvTotalFee = null;
    target.tvKeTiXian = null;
    target.llTiXian = null;

    // The anonymous listeners capture target, so they are removed here to stop the views from
    // keeping the activity reachable.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558687.setOnClickListener(null);
    view2131558687 = null;
    view2131558691.setOnClickListener(null);
    view2131558691 = null;

    this.target = null;
  }
}
