/*
 * Looks up the two status tab TextViews of the order fragment by id and stores them in its fields.
 * It fails if either is missing or has the wrong type, and unbind clears both fields.
 */
package com.mivolix.carpool.carpool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class CarPoolOrderFragment_ViewBinding<T extends CarPoolOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarPoolOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNoFinish = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_no_finish, "field 'tvNoFinish'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoFinish = null;
    target.tvFinish = null;

    this.target = null;
  }
}
