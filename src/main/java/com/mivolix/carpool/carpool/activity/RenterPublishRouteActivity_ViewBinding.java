/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * target. For the six clickable views it also keeps a reference and sets a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by nulling the
 * seventeen bound fields, clearing the six listeners and dropping the target.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class RenterPublishRouteActivity_ViewBinding<T extends RenterPublishRouteActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value tells unbind that the
   * bindings are already gone.
   */
  protected T target;

  /**
   * This field and the five below keep the clickable views so unbind can remove their listeners.
   */
  private View view2131559320;

  private View view2131558869;

  private View view2131558871;

  private View view2131558879;

  private View view2131558875;

  private View view2131558877;

  /**
   * findRequiredView fails when the id is missing from the layout, and the description string
   * names the field and method in that error.
   */
  @UiThread
  public RenterPublishRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The debouncing wrapper filters rapid repeat clicks and then hands the view to the activity's
    // single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_renter_publish_route_start_add, "field 'tvStartAdd'", TextView.class);
    target.etStartAdd = Utils.findRequiredViewAsType(source, R.id.et_renter_publish_route_start_add, "field 'etStartAdd'", EditText.class);
    target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_renter_publish_route_end_add, "field 'tvEndAdd'", TextView.class);
    target.etEndAdd = Utils.findRequiredViewAsType(source, R.id.et_renter_publish_route_end_add, "field 'etEndAdd'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_renter_publish_route_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_renter_publish_route_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = Utils.castView(view, R.id.ll_renter_publish_route_start_time, "field 'llStartTime'", LinearLayout.class);
    view2131558869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRenCount = Utils.findRequiredViewAsType(source, R.id.tv_renter_publish_route_ren_count, "field 'tvRenCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_renter_publish_route_ren_count, "field 'llRenCount' and method 'onClick'");
    target.llRenCount = Utils.castView(view, R.id.ll_renter_publish_route_ren_count, "field 'llRenCount'", LinearLayout.class);
    view2131558871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_renter_publish_route_price, "field 'etPrice'", EditText.class);
    target.tvTotoalFee = Utils.findRequiredViewAsType(source, R.id.tv_renter_publish_route_totoal_fee, "field 'tvTotoalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_renter_publish_route_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_renter_publish_route_publish, "field 'btnPublish'", Button.class);
    view2131558879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaoXianFee = Utils.findRequiredViewAsType(source, R.id.tv_renter_publish_route_bao_xian_fee, "field 'tvBaoXianFee'", TextView.class);
    target.llSafe = Utils.findRequiredViewAsType(source, R.id.ll_renter_publish_route_bao_xian_fee, "field 'llSafe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_renter_publish_route_price_left, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ib_renter_publish_route_price_left, "field 'ibLeft'", ImageButton.class);
    view2131558875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_renter_publish_route_price_right, "field 'ibRight' and method 'onClick'");
    target.ibRight = Utils.castView(view, R.id.ib_renter_publish_route_price_right, "field 'ibRight'", ImageButton.class);
    view2131558877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvStartAdd = null;
    target.etStartAdd = null;
    target.tvEndAdd = null;
    target.etEndAdd = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvRenCount = null;
    target.llRenCount = null;
    target.etPrice = null;
    target.tvTotoalFee = null;
    target.btnPublish = null;
    target.tvBaoXianFee = null;
    target.llSafe = null;
    target.ibLeft = null;
    target.ibRight = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity after unbinding.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558869.setOnClickListener(null);
    view2131558869 = null;
    view2131558871.setOnClickListener(null);
    view2131558871 = null;
    view2131558879.setOnClickListener(null);
    view2131558879 = null;
    view2131558875.setOnClickListener(null);
    view2131558875 = null;
    view2131558877.setOnClickListener(null);
    view2131558877 = null;

    this.target = null;
  }
}
