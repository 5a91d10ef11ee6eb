/*
 * Connects NewAddressCarpoolActivity to its layout. The constructor looks up each required view
 * under source and stores it in the activity's fields. It also sets debounced click listeners on
 * the back icon and the commit button, and both forward to target.onClick. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class NewAddressCarpoolActivity_ViewBinding<T extends NewAddressCarpoolActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-icon view so that unbind can detach its listener.
   */
  private View view2131559320;

  /**
   * Holds the commit-button view for the same reason.
   */
  private View view2131558714;

  @UiThread
  public NewAddressCarpoolActivity_ViewBinding(final T target, View source) {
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
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_carpool_new_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_carpool_new_address_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_carpool_new_address_commit, "field 'btnCommit'", Button.class);
    view2131558714 = view;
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
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etAddress = null;
    target.btnCommit = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558714.setOnClickListener(null);
    view2131558714 = null;

    this.target = null;
  }
}
