/*
 * Connects SettingNoRentDateActivity to its layout. The constructor finds each required view in
 * source and stores it in the matching field of target. For the back arrow and the two action
 * buttons it also installs a listener that forwards clicks to target.onClick. Those three views
 * are kept in private fields so unbind can detach their listeners; unbind clears every bound field
 * and listener, and a second call throws.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aigestudio.datepicker.views.DatePicker;

import com.mivolix.carpool.R;

public class SettingNoRentDateActivity_ViewBinding<T extends SettingNoRentDateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back arrow's listener; the next two fields do the same for
   * the two action buttons.
   */
  private View view2131559320;

  private View view2131558959;

  private View view2131558960;

  @UiThread
  public SettingNoRentDateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_no_rent_date, "field 'btnSetting' and method 'onClick'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting_no_rent_date, "field 'btnSetting'", Button.class);
    view2131558959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_setting_no_rent_date_hint, "field 'tvHint'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.no_rent_dp, "field 'picker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_cancel_no_rent_date, "field 'btnCancelNoRent' and method 'onClick'");
    target.btnCancelNoRent = Utils.castView(view, R.id.btn_setting_cancel_no_rent_date, "field 'btnCancelNoRent'", Button.class);
    view2131558960 = view;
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
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btnSetting = null;
    target.tvHint = null;
    target.picker = null;
    target.btnCancelNoRent = null;

    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558959.setOnClickListener(null);
    view2131558959 = null;
    view2131558960.setOnClickListener(null);
    view2131558960 = null;
  }
}
