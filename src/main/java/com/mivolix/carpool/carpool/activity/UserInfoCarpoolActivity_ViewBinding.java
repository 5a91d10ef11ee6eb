/*
 * Binds the carpool user-info screen into UserInfoCarpoolActivity. The back arrow and four
 * LinearLayout rows (icon, name, phone, car edit) get click listeners that call the activity's
 * onClick(View), while the title and the ImageView and TextViews inside the rows are bound for
 * display only. Lookups run in the order written, and the first missing id throws, leaving later
 * fields unset. unbind() nulls all ten fields, detaches the five listeners and can succeed only
 * once.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class UserInfoCarpoolActivity_ViewBinding<T extends UserInfoCarpoolActivity> implements Unbinder {
  /**
   * Nulled by unbind(); a null here marks the binding as released.
   */
  protected T target;

  /**
   * Held only for unbind(), like the four View fields after it.
   */
  private View view2131559320;

  private View viewIcon;

  private View viewName;

  private View viewTel;

  private View viewCarEdit;

  @UiThread
  public UserInfoCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // Debounced: a click arriving before the main thread finishes the previous one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // The listener sits on the row layout, not on ivIcon inside it.
    view = Utils.findRequiredView(source, R.id.ll_carpool_user_info_icon, "field 'llIcon' and method 'onClick'");
    target.llIcon = Utils.castView(view, R.id.ll_carpool_user_info_icon, "field 'llIcon'", LinearLayout.class);
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found with findRequiredViewAsType, so it is required and cast, but it gets no listener.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_carpool_user_info_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_carpool_user_info_name, "field 'llName' and method 'onClick'");
    target.llName = Utils.castView(view, R.id.ll_carpool_user_info_name, "field 'llName'", LinearLayout.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_carpool_user_info_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_carpool_user_info_tel, "field 'llTel' and method 'onClick'");
    target.llTel = Utils.castView(view, R.id.ll_carpool_user_info_tel, "field 'llTel'", LinearLayout.class);
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_carpool_user_info_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_carpool_user_info_car_edit, "field 'llCarEdit' and method 'onClick'");
    target.llCarEdit = Utils.castView(view, R.id.ll_carpool_user_info_car_edit, "field 'llCarEdit'", LinearLayout.class);
    viewCarEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; a missing id above would have thrown before reaching here.
    target.tvCarEdit = Utils.findRequiredViewAsType(source, R.id.tv_carpool_user_info_car_edit, "field 'tvCarEdit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.llIcon = null;
    target.ivIcon = null;
    target.llName = null;
    target.tvName = null;
    target.llTel = null;
    target.tvTel = null;
    target.llCarEdit = null;
    target.tvCarEdit = null;

    // Each view must be read before its field is nulled, and removing the listener frees the
    // captured target.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewCarEdit.setOnClickListener(null);
    viewCarEdit = null;

    this.target = null;
  }
}
