/*
 * Binds MyPayActivity's header, total, option rows, check icons and pay button to views under a
 * source view. The back icon, the two option rows and the pay button each get a debouncing click
 * listener that calls the activity's onClick. Those four views are also kept in private fields so
 * unbind can detach their listeners after the activity's own fields are cleared. A second unbind
 * throws IllegalStateException, because target is nulled at the end of the first.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class MyPayActivity_ViewBinding<T extends MyPayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses it to detect a repeated call.
   */
  protected T target;

  /**
   * Held only for unbind, like the three fields after it, one for each clickable view.
   */
  private View view2131559320;

  private View view2131558706;

  private View view2131558708;

  private View view2131558711;

  @UiThread
  public MyPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup fails, and its message carries this description, if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // Debouncing drops clicks that arrive before the listener re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and need no stored copy here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_my_pay_total_fee, "field 'tvTotalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_pay_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_my_pay_alipay, "field 'llAlipay'", LinearLayout.class);
    view2131558706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_pay_daodian, "field 'llDaoDian' and method 'onClick'");
    target.llDaoDian = Utils.castView(view, R.id.ll_my_pay_daodian, "field 'llDaoDian'", LinearLayout.class);
    view2131558708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check icons are not clickable; taps on the rows around them change the selection.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_my_pay_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivDaoDian = Utils.findRequiredViewAsType(source, R.id.iv_my_pay_daodian, "field 'ivDaoDian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_pay_go_pay, "field 'btnGoPay' and method 'onClick'");
    target.btnGoPay = Utils.castView(view, R.id.btn_my_pay_go_pay, "field 'btnGoPay'", Button.class);
    view2131558711 = view;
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
    // Only a completed unbind leaves target null, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields before the listeners is fine, because the listeners are reached through
    // the stored views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTotalFee = null;
    target.llAlipay = null;
    target.llDaoDian = null;
    target.ivAlipay = null;
    target.ivDaoDian = null;
    target.btnGoPay = null;

    // Removing listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558706.setOnClickListener(null);
    view2131558706 = null;
    view2131558708.setOnClickListener(null);
    view2131558708 = null;
    view2131558711.setOnClickListener(null);
    view2131558711 = null;

    // After this, unbind can no longer be called without throwing.
    this.target = null;
  }
}
