/*
 * Wires OwnerFragment's 23 view fields to the views in source and sends clicks from nine of them
 * to the fragment's onClick. Plain views are fetched with findRequiredViewAsType. Each clickable
 * view is fetched once with findRequiredView, cast into its field, remembered in a private field
 * here, and given a DebouncingOnClickListener that forwards the clicked view to target.onClick.
 * unbind reverses both steps: it nulls every fragment field, removes each listener through the
 * remembered views and drops the target, after which a further call throws.
 */
package com.mivolix.carpool.rentcar.fragment;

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

public class OwnerFragment_ViewBinding<T extends OwnerFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here as well as in the fragment so unbind can still remove their
   * listeners. Each listener captures target, so a listener left attached would keep the fragment
   * reachable from its view.
   */
  private View viewCallKeFu;

  private View viewOrderManager;

  private View viewSettingDate;

  private View viewPriceManager;

  private View viewCarMiaoShu;

  private View viewRentCarNotice;

  private View viewRegulation;

  private View viewCarStatus;

  private View viewCarDown;

  /**
   * Runs on the main thread with source as OwnerFragment's inflated layout. A missing id or a
   * wrong view type stops the whole binding with an exception that names the field.
   */
  @UiThread
  public OwnerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup result feeds the fragment field, the
    // remembered view and the listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and onClick, so a missing id is reported against both
    // of these bindings.
    view = Utils.findRequiredView(source, R.id.btn_owner_call_ke_fu, "field 'btnCallKeFu' and method 'onClick'");
    // castView checks the found view against Button and reports the field name if it has another
    // type.
    target.btnCallKeFu = Utils.castView(view, R.id.btn_owner_call_ke_fu, "field 'btnCallKeFu'", Button.class);
    viewCallKeFu = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same method. The view passed in is the only thing that
        // tells one control from another.
        target.onClick(p0);
      }
    });
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_owner_fragment_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_owner_fragment_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_owner_fragment_car_price, "field 'tvCarPrice'", TextView.class);
    target.llCarPrice = Utils.findRequiredViewAsType(source, R.id.ll_owner_fragment_car_price, "field 'llCarPrice'", LinearLayout.class);
    target.tvCarNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_owner_fragment_car_no_price, "field 'tvCarNoPrice'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_owner_fragment_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_owner_fragment_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvHaoPingDu = Utils.findRequiredViewAsType(source, R.id.tv_owner_fragment_hao_ping_du, "field 'tvHaoPingDu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_fragment_order_manager, "field 'tvOrderManager' and method 'onClick'");
    target.tvOrderManager = Utils.castView(view, R.id.tv_owner_fragment_order_manager, "field 'tvOrderManager'", TextView.class);
    viewOrderManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_fragment_setting_date, "field 'tvSettingDate' and method 'onClick'");
    target.tvSettingDate = Utils.castView(view, R.id.tv_owner_fragment_setting_date, "field 'tvSettingDate'", TextView.class);
    viewSettingDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_fragment_price_manager, "field 'tvPriceManager' and method 'onClick'");
    target.tvPriceManager = Utils.castView(view, R.id.tv_owner_fragment_price_manager, "field 'tvPriceManager'", TextView.class);
    viewPriceManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The requested MyGridView type must match the layout element, or the lookup fails for
    // gvCarPeiZhi.
    target.gvCarPeiZhi = Utils.findRequiredViewAsType(source, R.id.gv_owner_fragment_car_pei_zhi, "field 'gvCarPeiZhi'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_fragment_car_miao_shu, "field 'tvCarMiaoShu' and method 'onClick'");
    target.tvCarMiaoShu = Utils.castView(view, R.id.tv_owner_fragment_car_miao_shu, "field 'tvCarMiaoShu'", TextView.class);
    viewCarMiaoShu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_fragment_rent_car_notice, "field 'tvRentCarNotice' and method 'onClick'");
    target.tvRentCarNotice = Utils.castView(view, R.id.tv_owner_fragment_rent_car_notice, "field 'tvRentCarNotice'", TextView.class);
    viewRentCarNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This clickable control is a LinearLayout, so a click anywhere on the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_owner_fragment_regulation, "field 'llRegulation' and method 'onClick'");
    target.llRegulation = Utils.castView(view, R.id.ll_owner_fragment_regulation, "field 'llRegulation'", LinearLayout.class);
    viewRegulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // svOwnerInfo and llOwnerCallKeFu are bound as fields only, with no listener, so unbind has no
    // remembered view to clear for them.
    target.svOwnerInfo = Utils.findRequiredViewAsType(source, R.id.sv_owner_info, "field 'svOwnerInfo'", ScrollView.class);
    target.llOwnerCallKeFu = Utils.findRequiredViewAsType(source, R.id.ll_owner_call_ke_fu, "field 'llOwnerCallKeFu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_owner_fragment_car_status, "field 'btnCarStatus' and method 'onClick'");
    target.btnCarStatus = Utils.castView(view, R.id.btn_owner_fragment_car_status, "field 'btnCarStatus'", Button.class);
    viewCarStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The down button has its own id and listener, even though it forwards to the same handler as
    // the status button.
    view = Utils.findRequiredView(source, R.id.btn_owner_fragment_car_status_down, "field 'btnCarDown' and method 'onClick'");
    target.btnCarDown = Utils.castView(view, R.id.btn_owner_fragment_car_status_down, "field 'btnCarDown'", Button.class);
    viewCarDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date picker is bound last and has no click listener.
    target.picker = Utils.findRequiredViewAsType(source, R.id.owner_dp, "field 'picker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the null check and the clearing work from one read.
    T target = this.target;
    // Makes unbind single-use, because the end of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the views be collected once the fragment's view is gone,
    // even if the fragment object lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.btnCallKeFu = null;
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
    target.llOwnerCallKeFu = null;
    target.btnCarStatus = null;
    target.btnCarDown = null;
    target.picker = null;

    // Passing null detaches the listener whose closure holds target. The remembered view is then
    // dropped as well.
    viewCallKeFu.setOnClickListener(null);
    viewCallKeFu = null;
    viewOrderManager.setOnClickListener(null);
    viewOrderManager = null;
    viewSettingDate.setOnClickListener(null);
    viewSettingDate = null;
    viewPriceManager.setOnClickListener(null);
    viewPriceManager = null;
    viewCarMiaoShu.setOnClickListener(null);
    viewCarMiaoShu = null;
    viewRentCarNotice.setOnClickListener(null);
    viewRentCarNotice = null;
    viewRegulation.setOnClickListener(null);
    viewRegulation = null;
    viewCarStatus.setOnClickListener(null);
    viewCarStatus = null;
    viewCarDown.setOnClickListener(null);
    viewCarDown = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
