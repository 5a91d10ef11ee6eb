/*
 * Binds the owner's car management screen from an inflated root onto the activity's fields and
 * routes clicks on eight of those views to the activity's single onClick. The back icon is only
 * bound here, with no click handler, unlike the order status binding. A date picker from the
 * aigestudio library is bound last as a plain required view. Unbind clears fields first, then
 * detaches listeners through the stored views, then drops the target, and may run only once.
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

//车主车辆管理
public class OwnerCarInfoActivityBank_ViewBinding<T extends OwnerCarInfoActivityBank> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The eight private *View fields hold the views that received listeners so unbind can detach
   * them after the activity's fields are nulled.
   */
  private View tvOrderManagerView;

  private View tvSettingDateView;

  private View tvPriceManagerView;

  private View tvCarMiaoShuView;

  private View tvRentCarNoticeView;

  private View llRegulationView;

  private View btnCarStatusView;

  private View btnCarDownView;

  @UiThread
  public OwnerCarInfoActivityBank_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ivBack gets no listener in this binding, so taps on it reach onClick only if the activity
    // wires it some other way.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_owner_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_price, "field 'tvCarPrice'", TextView.class);
    target.llCarPrice = Utils.findRequiredViewAsType(source, R.id.ll_owner_car_price, "field 'llCarPrice'", LinearLayout.class);
    target.tvCarNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_no_price, "field 'tvCarNoPrice'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_owner_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvHaoPingDu = Utils.findRequiredViewAsType(source, R.id.tv_owner_hao_ping_du, "field 'tvHaoPingDu'", TextView.class);
    // Clickable views are looked up once, cast to their field type, stored for unbind, then given
    // the shared debounced listener that forwards the clicked view to onClick.
    view = Utils.findRequiredView(source, R.id.tv_owner_order_manager, "field 'tvOrderManager' and method 'onClick'");
    target.tvOrderManager = Utils.castView(view, R.id.tv_owner_order_manager, "field 'tvOrderManager'", TextView.class);
    tvOrderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight sources call this same onClick, so the activity can distinguish them only
        // through the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_setting_date, "field 'tvSettingDate' and method 'onClick'");
    target.tvSettingDate = Utils.castView(view, R.id.tv_owner_setting_date, "field 'tvSettingDate'", TextView.class);
    tvSettingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_price_manager, "field 'tvPriceManager' and method 'onClick'");
    target.tvPriceManager = Utils.castView(view, R.id.tv_owner_price_manager, "field 'tvPriceManager'", TextView.class);
    tvPriceManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type check is against the custom MyGridView class, so the layout must declare that exact
    // class, not a plain GridView, or the cast fails.
    target.gvCarPeiZhi = Utils.findRequiredViewAsType(source, R.id.gv_owner_car_pei_zhi, "field 'gvCarPeiZhi'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_car_miao_shu, "field 'tvCarMiaoShu' and method 'onClick'");
    target.tvCarMiaoShu = Utils.castView(view, R.id.tv_owner_car_miao_shu, "field 'tvCarMiaoShu'", TextView.class);
    tvCarMiaoShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_rent_car_notice, "field 'tvRentCarNotice' and method 'onClick'");
    target.tvRentCarNotice = Utils.castView(view, R.id.tv_owner_rent_car_notice, "field 'tvRentCarNotice'", TextView.class);
    tvRentCarNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout row is made clickable the same way as the text and button views; castView
    // accepts it because the field type is LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_owner_regulation, "field 'llRegulation' and method 'onClick'");
    target.llRegulation = Utils.castView(view, R.id.ll_owner_regulation, "field 'llRegulation'", LinearLayout.class);
    llRegulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svOwnerInfo = Utils.findRequiredViewAsType(source, R.id.sv_owner_info, "field 'svOwnerInfo'", ScrollView.class);
    // The two status buttons use separate ids and separate stored views, though both end in the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.btn_owner_car_status, "field 'btnCarStatus' and method 'onClick'");
    target.btnCarStatus = Utils.castView(view, R.id.btn_owner_car_status, "field 'btnCarStatus'", Button.class);
    btnCarStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_owner_car_status_down, "field 'btnCarDown' and method 'onClick'");
    target.btnCarDown = Utils.castView(view, R.id.btn_owner_car_status_down, "field 'btnCarDown'", Button.class);
    btnCarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      // The picker is required like every other view, so a layout without this id fails
      // construction even though nothing here attaches to it.
      target.picker = Utils.findRequiredViewAsType(source, R.id.owner_dp1, "field 'picker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, since the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    // The picker field is cleared with the rest, so every field the constructor set is reset
    // before listeners are removed.
    target.picker = null;

    // Detaching each listener breaks the view's link to the anonymous listener that captured the
    // activity; the stored view is then nulled so the binding keeps no view alive.
    tvOrderManagerView.setOnClickListener(null);
    tvOrderManagerView = null;
    tvSettingDateView.setOnClickListener(null);
    tvSettingDateView = null;
    tvPriceManagerView.setOnClickListener(null);
    tvPriceManagerView = null;
    tvCarMiaoShuView.setOnClickListener(null);
    tvCarMiaoShuView = null;
    tvRentCarNoticeView.setOnClickListener(null);
    tvRentCarNoticeView = null;
    llRegulationView.setOnClickListener(null);
    llRegulationView = null;
    btnCarStatusView.setOnClickListener(null);
    btnCarStatusView = null;
    btnCarDownView.setOnClickListener(null);
    btnCarDownView = null;

    // Set last, which arms the guard against any later unbind.
    this.target = null;
  }
}
