/*
 * Binds the carpool account screen: the back icon, the title, the fee text and three text entries
 * named tvMingXi, tvChongZhi and tvTiXian are stored on the activity. Taps on the back icon and
 * those three entries reach the activity's onClick with the tapped view. unbind nulls the six
 * fields, removes the four listeners and may run only once.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class MyAccountCarpoolActivity_ViewBinding<T extends MyAccountCarpoolActivity> implements Unbinder {
  protected T target;

  /**
   * These are the four clickable views, kept so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view2131559320;

  private View viewMingXi;

  private View viewChongZhi;

  private View viewTiXian;

  @UiThread
  public MyAccountCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view and has to branch on its id, because all four listeners
        // call it.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // The fee text is only displayed, so it gets no listener.
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_my_account_carpool_fee, "field 'tvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_account_carpool_ming_xi, "field 'tvMingXi' and method 'onClick'");
    target.tvMingXi = Utils.castView(view, R.id.tv_my_account_carpool_ming_xi, "field 'tvMingXi'", TextView.class);
    viewMingXi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_account_carpool_chong_zhi, "field 'tvChongZhi' and method 'onClick'");
    target.tvChongZhi = Utils.castView(view, R.id.tv_my_account_carpool_chong_zhi, "field 'tvChongZhi'", TextView.class);
    viewChongZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_account_carpool_ti_xian, "field 'tvTiXian' and method 'onClick'");
    target.tvTiXian = Utils.castView(view, R.id.tv_my_account_carpool_ti_xian, "field 'tvTiXian'", TextView.class);
    viewTiXian = view;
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
    // A second call fails here, since target is cleared at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFee = null;
    target.tvMingXi = null;
    target.tvChongZhi = null;
    target.tvTiXian = null;

    // Removing each listener breaks its captured reference to the activity.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    viewMingXi.setOnClickListener(null);
    viewMingXi = null;
    viewChongZhi.setOnClickListener(null);
    viewChongZhi = null;
    viewTiXian.setOnClickListener(null);
    viewTiXian = null;

    this.target = null;
  }
}
