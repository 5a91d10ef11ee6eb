/*
 * Connects MyInfoActivity's view fields to the views found under a source view, and sends clicks
 * from four of those views to the activity's onClick. The constructor looks up each required view
 * by id and casts it to the field's type. For each clickable view it keeps a private reference, so
 * unbind can later remove that view's listener. unbind clears every field and listener and then
 * nulls target, so a second call throws IllegalStateException.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the back icon's listener; the next three fields play the same
   * role for the other clickable views.
   */
  private View view2131559320;

  private View view2131558698;

  private View view2131558703;

  private View view2131558705;

  @UiThread
  public MyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a failed lookup reports what
    // was expected at this id.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view forwards to the same target.onClick, which has to tell the views
        // apart by their ids.
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here, since
    // they have no listener to remove later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_info_user_icon, "field 'ivUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_info_icon, "field 'rlIcon' and method 'onClick'");
    target.rlIcon = Utils.castView(view, R.id.rl_my_info_icon, "field 'rlIcon'", RelativeLayout.class);
    view2131558698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNikeName = Utils.findRequiredViewAsType(source, R.id.et_my_info_nike_name, "field 'etNikeName'", EditText.class);
    target.llNikeName = Utils.findRequiredViewAsType(source, R.id.ll_my_info_nike_name, "field 'llNikeName'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_my_info_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_info_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_my_info_sex, "field 'llSex'", LinearLayout.class);
    view2131558703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_info_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_my_info_save, "field 'btnSave'", Button.class);
    view2131558705 = view;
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
    // Guards against unbinding twice: target is only null after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the activity's views be collected once the screen is gone.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivUserIcon = null;
    target.rlIcon = null;
    target.etNikeName = null;
    target.llNikeName = null;
    target.tvSex = null;
    target.llSex = null;
    target.btnSave = null;

    // The target's fields were nulled above, so these stored views are the only remaining handles
    // for removing the listeners.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558698.setOnClickListener(null);
    view2131558698 = null;
    view2131558703.setOnClickListener(null);
    view2131558703 = null;
    view2131558705.setOnClickListener(null);
    view2131558705 = null;

    // Cleared last, so that any later unbind call fails at the guard above.
    this.target = null;
  }
}
