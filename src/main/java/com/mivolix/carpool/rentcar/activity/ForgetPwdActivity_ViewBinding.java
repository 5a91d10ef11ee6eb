/*
 * Assigns the five view fields of a ForgetPwdActivity from its layout and clears them on unbind.
 * No click listeners are attached here, because the activity sets itself as listener in its own
 * initView. As a result, unbind only has fields to clear and the target to drop.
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
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at construction with the quoted field name if its id is absent, so a
    // layout missing any of the five views is caught when binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'back'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.btn_next_forget, "field 'next'", Button.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.et_password_forget, "field 'pass'", EditText.class);
    target.repass = Utils.findRequiredViewAsType(source, R.id.et_re_password_forget, "field 'repass'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.back = null;
    target.next = null;
    target.pass = null;
    target.repass = null;

    this.target = null;
  }
}
