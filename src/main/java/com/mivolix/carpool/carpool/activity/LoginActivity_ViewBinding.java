/*
 * Looks up the login screen's views and stores them in the activity's fields: the header back icon
 * and title, the account and password fields, the forgot and register links, and the login button.
 * No click listeners are set here, so any click handling has to be attached elsewhere. unbind sets
 * all seven fields back to null and throws if it is called a second time.
 */
package com.mivolix.carpool.carpool.activity;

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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call both finds and casts the view. If the id is absent or the view has another type,
    // it fails with the quoted field name in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'title'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'forget'", TextView.class);
    target.regist = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'regist'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.account = null;
    target.password = null;
    target.forget = null;
    target.regist = null;
    target.login = null;

    // Dropping the activity reference means the binding no longer keeps the activity reachable.
    this.target = null;
  }
}
