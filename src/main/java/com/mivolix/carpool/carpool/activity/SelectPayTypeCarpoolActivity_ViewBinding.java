/*
 * Connects SelectPayTypeCarpoolActivity's view fields and click handler to its inflated layout.
 * The constructor looks up each view by id, failing with the quoted field description if it is
 * absent or of the wrong type, and stores it in the target. The four clickable views (back icon,
 * Alipay row, wallet row, confirm button) are also kept here and routed to target.onClick. unbind
 * undoes this by nulling the target's fields, removing the four listeners and dropping target.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class SelectPayTypeCarpoolActivity_ViewBinding<T extends SelectPayTypeCarpoolActivity> implements Unbinder {
  protected T target;

  private View view2131559320;

  private View view2131558933;

  private View view2131558935;

  private View view2131558937;

  @UiThread
  public SelectPayTypeCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap on confirm does not start two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so a typed lookup is enough and nothing is kept for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_pay_type_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_pay_type_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_select_pay_type_alipay, "field 'llAlipay'", LinearLayout.class);
    view2131558933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQianBao = Utils.findRequiredViewAsType(source, R.id.iv_select_pay_type_qian_bao, "field 'ivQianBao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_pay_type_qian_bao, "field 'llQianBao' and method 'onClick'");
    target.llQianBao = Utils.castView(view, R.id.ll_select_pay_type_qian_bao, "field 'llQianBao'", LinearLayout.class);
    view2131558935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_pay_type_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_select_pay_type_ok, "field 'btnOk'", Button.class);
    view2131558937 = view;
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
    // target doubles as the bound flag: it is nulled at the end of unbind, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivAlipay = null;
    target.llAlipay = null;
    target.ivQianBao = null;
    target.llQianBao = null;
    target.btnOk = null;

    // Clearing the listeners stops these views from holding a reference back to the activity
    // through target.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558933.setOnClickListener(null);
    view2131558933 = null;
    view2131558935.setOnClickListener(null);
    view2131558935 = null;
    view2131558937.setOnClickListener(null);
    view2131558937 = null;

    this.target = null;
  }
}
