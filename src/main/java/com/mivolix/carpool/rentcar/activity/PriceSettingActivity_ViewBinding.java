/*
 * Wires PriceSettingActivity's header, price field, OK button and other-price link into its
 * fields. The back arrow, OK button and other-price link get debouncing listeners that forward to
 * target.onClick, and those three views are kept so unbind can detach them. unbind must follow the
 * constructor and may run once: it nulls the five target fields, removes the three listeners and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class PriceSettingActivity_ViewBinding<T extends PriceSettingActivity> implements Unbinder {
  protected T target;

  private View view2131559320;

  private View view2131558845;

  private View view2131558844;

  @UiThread
  public PriceSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_price_setting_default_price_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_price_setting_default_price_ok, "field 'btnOk'", Button.class);
    view2131558845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDefaultPrice = Utils.findRequiredViewAsType(source, R.id.et_price_setting_default_price, "field 'etDefaultPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price_setting_other_price, "field 'tvOtherPrice' and method 'onClick'");
    target.tvOtherPrice = Utils.castView(view, R.id.tv_price_setting_other_price, "field 'tvOtherPrice'", TextView.class);
    view2131558844 = view;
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
    // A repeat call stops here because target was nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.btnOk = null;
    target.etDefaultPrice = null;
    target.tvOtherPrice = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558845.setOnClickListener(null);
    view2131558845 = null;
    view2131558844.setOnClickListener(null);
    view2131558844 = null;

    this.target = null;
  }
}
