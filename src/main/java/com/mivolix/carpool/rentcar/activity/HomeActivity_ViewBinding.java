/*
 * Connects HomeActivity's annotated view fields to views in the inflated layout, and clears them
 * later. The constructor looks up each of the eight ids under source, and the lookup fails if a
 * view is missing or of another type. unbind nulls the same fields and may run only once.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rgMenuBar = Utils.findRequiredViewAsType(source, R.id.rg_home_menu_bar, "field 'rgMenuBar'", RadioGroup.class);
    target.rbCar = Utils.findRequiredViewAsType(source, R.id.rb_home_car, "field 'rbCar'", RadioButton.class);
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.rb_home_order, "field 'rbOrder'", RadioButton.class);
    target.rbOwner = Utils.findRequiredViewAsType(source, R.id.rb_home_owner, "field 'rbOwner'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_home_mine, "field 'rbMine'", RadioButton.class);
    target.tvPont2 = Utils.findRequiredViewAsType(source, R.id.btn_home_2, "field 'tvPont2'", TextView.class);
    target.tvPont3 = Utils.findRequiredViewAsType(source, R.id.btn_home_3, "field 'tvPont3'", TextView.class);
    target.tvPont4 = Utils.findRequiredViewAsType(source, R.id.btn_home_4, "field 'tvPont4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgMenuBar = null;
    target.rbCar = null;
    target.rbOrder = null;
    target.rbOwner = null;
    target.rbMine = null;
    target.tvPont2 = null;
    target.tvPont3 = null;
    target.tvPont4 = null;

    this.target = null;
  }
}
