/*
 * Connects the withdrawal screen's layout to TiXianCarpoolActivity. Each bound field on the
 * activity receives the view found by id in source. The back icon, the llBankCard and llAlipay
 * rows and the next button forward their clicks to the activity's onClick. The constructor must
 * run once the layout exists. unbind clears the fields, detaches the four listeners and throws if
 * called again.
 */
package com.mivolix.carpool.carpool.activity;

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

public class TiXianCarpoolActivity_ViewBinding<T extends TiXianCarpoolActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Raw references to the four clickable views, kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View llBankCardView;

  private View llAlipayView;

  private View btnNextView;

  @UiThread
  public TiXianCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id; the description string names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so a burst of taps is handled once, then passed to the activity's onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // The price box and both icons get no listener; the icons change only through clicks on their
    // surrounding rows.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_tixian_carpool_price, "field 'etPrice'", EditText.class);
    target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.iv_tixian_carpool_bank_card, "field 'ivBankCard'", ImageView.class);
    // The whole row takes the click, so tapping anywhere on it selects that payout option.
    view = Utils.findRequiredView(source, R.id.ll_tixian_carpool_bank_card, "field 'llBankCard' and method 'onClick'");
    target.llBankCard = Utils.castView(view, R.id.ll_tixian_carpool_bank_card, "field 'llBankCard'", LinearLayout.class);
    llBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_tixian_carpool_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tixian_carpool_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_tixian_carpool_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian_carpool_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_tixian_carpool_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Clicks here run the amount checks in onClick before the next screen can open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etPrice = null;
    target.ivBankCard = null;
    target.llBankCard = null;
    target.ivAlipay = null;
    target.llAlipay = null;
    target.btnNext = null;

    // Listeners are detached after the fields are cleared; the raw references above are what still
    // reach these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBankCardView.setOnClickListener(null);
    llBankCardView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
