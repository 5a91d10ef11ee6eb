/*
 * Binds AddAlipayOrBankCardActivity's views for ButterKnife. The constructor fills the target's
 * fields from source, and for the back arrow and commit button it also keeps the view and attaches
 * a debounced listener that calls target.onClick, where the activity tells the two apart by view
 * id. Every lookup is required, so a layout missing any of these ids fails in the constructor
 * rather than leaving a null field. unbind nulls the fields, detaches both listeners and clears
 * target, and it may run only once.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class AddAlipayOrBankCardActivity_ViewBinding<T extends AddAlipayOrBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back arrow's listener after the target field is nulled.
   */
  private View ivBackView;
  /**
   * Same role for the commit button: it is the second click source that unbind must release.
   */
  private View btnCommitView;

  @UiThread
  public AddAlipayOrBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The label text names both the field and the method, so a lookup failure reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Rapid repeat taps are filtered before reaching onClick, which keeps a double tap from
    // closing the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.llAlipayAccount = Utils.findRequiredViewAsType(source, R.id.ll_alipay_account, "field 'llAlipayAccount'", LinearLayout.class);
    target.etBankCardAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_card_address, "field 'etBankCardAddress'", EditText.class);
    target.etBankCardTrueName = Utils.findRequiredViewAsType(source, R.id.et_bank_card_true_name, "field 'etBankCardTrueName'", EditText.class);
    target.etBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'etBankCardNum'", EditText.class);
    target.llBankCardAccount = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_account, "field 'llBankCardAccount'", LinearLayout.class);
    // Both panels' fields are bound whatever the mode, so the activity can read any of them
    // without null checks.
    view = Utils.findRequiredView(source, R.id.btn_bank_card_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_bank_card_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debouncing here keeps a quick double tap on commit from sending two add requests.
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
    // A null target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etAlipayAccount = null;
    target.llAlipayAccount = null;
    target.etBankCardAddress = null;
    target.etBankCardTrueName = null;
    target.etBankCardNum = null;
    target.llBankCardAccount = null;
    target.btnCommit = null;

    // Listeners are removed before the view references are dropped; otherwise the views would keep
    // calling into the released target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
