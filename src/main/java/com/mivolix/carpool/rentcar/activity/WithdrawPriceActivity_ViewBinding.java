/*
 * Binds WithdrawPriceActivity's annotated fields and its onClick handler to views found in the
 * given source view. The back arrow and the commit button get debouncing listeners that forward to
 * target.onClick. The plain views are looked up and cast in one step. unbind nulls those fields,
 * detaches both listeners and drops the target. A second unbind throws IllegalStateException.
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

public class WithdrawPriceActivity_ViewBinding<T extends WithdrawPriceActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131559320;

  private View view2131559021;

  @UiThread
  public WithdrawPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the view
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_withdraw_price_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_price_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_withdraw_price_commit, "field 'btnCommit'", Button.class);
    view2131559021 = view;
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
    // A null target means the bindings were already released, which makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etPrice = null;
    target.btnCommit = null;

    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131559021.setOnClickListener(null);
    view2131559021 = null;

    this.target = null;
  }
}
