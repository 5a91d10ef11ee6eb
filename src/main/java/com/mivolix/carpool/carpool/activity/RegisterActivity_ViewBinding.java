/*
 * Links RegisterActivity's view fields to its layout and releases them again. The constructor
 * looks up each of the ten views by ID in source and casts it to the field's type, naming the
 * field in the error if a required view is absent. unbind sets every field and the stored target
 * to null, so a second call throws IllegalStateException.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'title'", TextView.class);
    target.userdeal = Utils.findRequiredViewAsType(source, R.id.tv_user_deal, "field 'userdeal'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'back'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'next'", Button.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.cb_user_per, "field 'cbox'", CheckBox.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'phone'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'pass'", EditText.class);
    target.repass = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'repass'", EditText.class);
    target.verifi_Code = Utils.findRequiredViewAsType(source, R.id.et_verifi_Code, "field 'verifi_Code'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.btn_yzm, "field 'yzm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.userdeal = null;
    target.back = null;
    target.next = null;
    target.cbox = null;
    target.phone = null;
    target.pass = null;
    target.repass = null;
    target.verifi_Code = null;
    target.yzm = null;

    // Dropping the target reference is what makes a later unbind call fail.
    this.target = null;
  }
}
