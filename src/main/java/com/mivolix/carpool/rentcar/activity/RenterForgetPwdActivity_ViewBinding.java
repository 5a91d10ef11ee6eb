/*
 * Looks up the six views of RenterForgetPwdActivity by id in the given root view and stores each
 * one in its matching field. unbind sets those fields to null again. No click listeners are
 * attached here, because the activity sets its own in initView.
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

public class RenterForgetPwdActivity_ViewBinding<T extends RenterForgetPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RenterForgetPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_renter_phone_num_forget, "field 'phone'", EditText.class);
    target.verifi_Code = Utils.findRequiredViewAsType(source, R.id.et_renter_verifi_Code_forget, "field 'verifi_Code'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.btn_renter_yzm_forget, "field 'yzm'", Button.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.btn_renter_next_forget, "field 'next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.phone = null;
    target.verifi_Code = null;
    target.yzm = null;
    target.next = null;

    this.target = null;
  }
}
