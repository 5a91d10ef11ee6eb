/*
 * Wires the owner car info screen's views into the fields of an OwnerCarInfoActivity and later
 * releases them. The constructor finds each required view under the source root, casts it to its
 * field's type and stores it on the target. Nine of those views also get a debouncing click
 * listener that forwards to target.onClick, and this binder keeps each of them in a private field.
 * unbind must follow the constructor and may run once: it nulls every target field, detaches the
 * nine listeners through the kept views, then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aigestudio.datepicker.views.DatePicker;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.view.MyGridView;

public class OwnerCarInfoActivity_ViewBinding<T extends OwnerCarInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null only at the end of unbind, which is how
   * unbind detects a repeat call.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener later. All
   * nine are assigned only in the constructor.
   */
  private View view2131559320;

  private View view2131558806;

  private View view2131558808;

  private View view2131558809;

  private View view2131558812;

  private View view2131558813;

  private View view2131558814;

  private View view2131558802;

  private View view2131558803;

  @UiThread
  public OwnerCarInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split for clickable views because the listener is set on the plain View
    // while the field needs the cast type. The description string is used only in the error when
    // the view is missing or of the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a fast
    // double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binder calls the same target.onClick, so the activity must tell
        // the views apart by id.
        target.onClick(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_owner_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_price, "field 'tvCarPrice'", TextView.class);
    target.llCarPrice = Utils.findRequiredViewAsType(source, R.id.ll_owner_car_price, "field 'llCarPrice'", LinearLayout.class);
    target.tvCarNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_no_price, "field 'tvCarNoPrice'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_owner_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvHaoPingDu = Utils.findRequiredViewAsType(source, R.id.tv_owner_hao_ping_du, "field 'tvHaoPingDu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_order_manager, "field 'tvOrderManager' and method 'onClick'");
    target.tvOrderManager = Utils.castView(view, R.id.tv_owner_order_manager, "field 'tvOrderManager'", TextView.class);
    view2131558806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_setting_date, "field 'tvSettingDate' and method 'onClick'");
    target.tvSettingDate = Utils.castView(view, R.id.tv_owner_setting_date, "field 'tvSettingDate'", TextView.class);
    view2131558808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_price_manager, "field 'tvPriceManager' and method 'onClick'");
    target.tvPriceManager = Utils.castView(view, R.id.tv_owner_price_manager, "field 'tvPriceManager'", TextView.class);
    view2131558809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is to the custom MyGridView class, so the layout must declare that class at this id
    // or binding fails.
    target.gvCarPeiZhi = Utils.findRequiredViewAsType(source, R.id.gv_owner_car_pei_zhi, "field 'gvCarPeiZhi'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_car_miao_shu, "field 'tvCarMiaoShu' and method 'onClick'");
    target.tvCarMiaoShu = Utils.castView(view, R.id.tv_owner_car_miao_shu, "field 'tvCarMiaoShu'", TextView.class);
    view2131558812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_rent_car_notice, "field 'tvRentCarNotice' and method 'onClick'");
    target.tvRentCarNotice = Utils.castView(view, R.id.tv_owner_rent_car_notice, "field 'tvRentCarNotice'", TextView.class);
    view2131558813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_owner_regulation, "field 'llRegulation' and method 'onClick'");
    target.llRegulation = Utils.castView(view, R.id.ll_owner_regulation, "field 'llRegulation'", LinearLayout.class);
    view2131558814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svOwnerInfo = Utils.findRequiredViewAsType(source, R.id.sv_owner_info, "field 'svOwnerInfo'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_owner_car_status, "field 'btnCarStatus' and method 'onClick'");
    target.btnCarStatus = Utils.castView(view, R.id.btn_owner_car_status, "field 'btnCarStatus'", Button.class);
    view2131558802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_owner_car_status_down, "field 'btnCarDown' and method 'onClick'");
    target.btnCarDown = Utils.castView(view, R.id.btn_owner_car_status_down, "field 'btnCarDown'", Button.class);
    view2131558803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date picker comes from the imported datepicker library and is bound like any other
    // required view.
    target.picker = Utils.findRequiredViewAsType(source, R.id.owner_dp1, "field 'picker'", DatePicker.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_owner_order_manager_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed construction that never set target, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that still touches these fields sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCarImg = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.llCarPrice = null;
    target.tvCarNoPrice = null;
    target.tvCarStatus = null;
    target.tvOrderCount = null;
    target.tvHaoPingDu = null;
    target.tvOrderManager = null;
    target.tvSettingDate = null;
    target.tvPriceManager = null;
    target.gvCarPeiZhi = null;
    target.tvCarMiaoShu = null;
    target.tvRentCarNotice = null;
    target.llRegulation = null;
    target.svOwnerInfo = null;
    target.btnCarStatus = null;
    target.btnCarDown = null;
    target.picker = null;
    target.tvPoint = null;

    // Each listener is an anonymous class that holds the target, so clearing it stops the views
    // from keeping the activity reachable.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558806.setOnClickListener(null);
    view2131558806 = null;
    view2131558808.setOnClickListener(null);
    view2131558808 = null;
    view2131558809.setOnClickListener(null);
    view2131558809 = null;
    view2131558812.setOnClickListener(null);
    view2131558812 = null;
    view2131558813.setOnClickListener(null);
    view2131558813 = null;
    view2131558814.setOnClickListener(null);
    view2131558814 = null;
    view2131558802.setOnClickListener(null);
    view2131558802 = null;
    view2131558803.setOnClickListener(null);
    view2131558803 = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
