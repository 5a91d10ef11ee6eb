/*
 * Binds SelectWithdrawActivity's seven view fields to views found by id. Clicks on the back icon,
 * both rows and the commit button are sent to the activity's onClick. The four clickable views are
 * also kept in private fields, so unbind can detach their listeners as well as drop every
 * reference.
 */
package com.mivolix.carpool.rentcar.activity;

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

public class SelectWithdrawActivity_ViewBinding<T extends SelectWithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields because unbind sets those to null first and still needs
   * each view to remove its listener.
   */
  private View ivHeadBackView;
  private View llWithdrawAlpayView;
  private View llWithdrawBankCardView;
  private View btnWithdrawCommitView;

  @UiThread
  public SelectWithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Two-step lookup: findRequiredView fails if the id is missing, then castView fails if the
    // view is not an ImageView. The description string names both the field and the method in
    // those errors.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivHeadBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap is handled as
    // one click rather than reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, which tells the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    // Views with no click binding use the one-step findRequiredViewAsType.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.ivAlpay = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_alpay, "field 'ivAlpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdraw_alpay, "field 'llAlpay' and method 'onClick'");
    target.llAlpay = Utils.castView(view, R.id.ll_withdraw_alpay, "field 'llAlpay'", LinearLayout.class);
    llWithdrawAlpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_bank_card, "field 'ivBankCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdraw_bank_card, "field 'llBankCard' and method 'onClick'");
    target.llBankCard = Utils.castView(view, R.id.ll_withdraw_bank_card, "field 'llBankCard'", LinearLayout.class);
    llWithdrawBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_withdraw_commit, "field 'btnCommit'", Button.class);
    btnWithdrawCommitView = view;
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
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivAlpay = null;
    target.llAlpay = null;
    target.ivBankCard = null;
    target.llBankCard = null;
    target.btnCommit = null;

    // Each listener is removed as well as its reference dropped, so these views can no longer call
    // into a target that has been unbound.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    llWithdrawAlpayView.setOnClickListener(null);
    llWithdrawAlpayView = null;
    llWithdrawBankCardView.setOnClickListener(null);
    llWithdrawBankCardView = null;
    btnWithdrawCommitView.setOnClickListener(null);
    btnWithdrawCommitView = null;

    this.target = null;
  }
}
