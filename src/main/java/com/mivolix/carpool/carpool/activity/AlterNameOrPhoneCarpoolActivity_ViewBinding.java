/*
 * Attaches the views of an AlterNameOrPhoneCarpoolActivity to its fields and sends clicks on four
 * of them to the activity's onClick. The constructor looks up each view in the source hierarchy
 * and casts it to the widget type of its field. It keeps the four clickable views in private
 * fields so that unbind can detach their listeners later. unbind nulls every bound field, removes
 * those listeners and drops the target, so a second call throws.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class AlterNameOrPhoneCarpoolActivity_ViewBinding<T extends AlterNameOrPhoneCarpoolActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; after unbind it is null, which is how the second-call guard
   * knows the bindings are gone.
   */
  protected T target;

  /**
   * Keeps the back icon so unbind can clear its listener; the three fields below do the same for
   * the name commit, get-code and phone commit buttons.
   */
  private View view2131559320;

  private View view2131558529;

  private View view2131558534;

  private View view2131558535;

  @UiThread
  public AlterNameOrPhoneCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method; it is used in the error message if the
    // view is not in source.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // A debouncing listener, so quick repeat taps are filtered before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, which has to tell the buttons apart by
        // view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, because
    // unbind only nulls their target fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_carpool_alter_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_carpool_alter_name_commit, "field 'btnNameCommit' and method 'onClick'");
    target.btnNameCommit = Utils.castView(view, R.id.btn_carpool_alter_name_commit, "field 'btnNameCommit'", Button.class);
    view2131558529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_carpool_alter_name, "field 'rlName'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_carpool_alter_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_carpool_alter_phone_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_carpool_alter_phone_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_carpool_alter_phone_get_code, "field 'btnGetCode'", Button.class);
    view2131558534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carpool_alter_phone_commit, "field 'btnPhoneCommit' and method 'onClick'");
    target.btnPhoneCommit = Utils.castView(view, R.id.btn_carpool_alter_phone_commit, "field 'btnPhoneCommit'", Button.class);
    view2131558535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_carpool_alter_phone, "field 'rlPhone'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call sets target to null, so a repeat call fails
    // here instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.btnNameCommit = null;
    target.rlName = null;
    target.etPhone = null;
    target.etCheckCode = null;
    target.btnGetCode = null;
    target.btnPhoneCommit = null;
    target.rlPhone = null;

    // The listeners are removed because each anonymous listener holds the target, so the views
    // would keep the activity reachable.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558529.setOnClickListener(null);
    view2131558529 = null;
    view2131558534.setOnClickListener(null);
    view2131558534 = null;
    view2131558535.setOnClickListener(null);
    view2131558535 = null;

    this.target = null;
  }
}
