/*
 * Binds the order status screen's views from an inflated layout root onto the activity's fields,
 * and sends clicks on twelve of those views to the activity's single onClick. The constructor does
 * all lookups at once and must run after the layout exists, because every lookup is required and
 * fails fast on a missing id or wrong widget type. The views that got a listener are also kept in
 * private fields, so unbind can detach them after clearing the activity's fields. Unbind may run
 * only once per binding; the target reference doubles as the "still bound" flag.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

//订单状态页面
public class OrderStatusActivity_ViewBinding<T extends OrderStatusActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here is what marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each private *View field keeps the exact view that received a click listener. Unbind needs
   * these because it nulls the activity's own fields first and could not reach the views through
   * them afterwards.
   */
  private View ivBackView;

  private View tvHeadRightView;

  private View ivGetCarMapView;

  private View btnCallOwnerView;

  private View btnCallPlatformView;

  private View btnCallPlatform1View;

  private View btnPayView;

  private View btnCancelOrderNoPayView;

  private View btnCancelOrderView;

  private View btnXuZuView;

  private View btnCommentOrderView;

  private View btnDelOrderView;

  @UiThread
  public OrderStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView, so one lookup serves both the
    // typed field and the listener. castView throws if the found view is not the requested class,
    // for example a TextView where an ImageView is expected.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread pass. So two taps landing in the same frame, even on
    // different buttons here, fire only the first. The anonymous class captures the final target,
    // which is why unbind later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with the clicked view, so that view is the
        // only thing the activity receives to tell the twelve sources apart.
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which combines the lookup and the
    // type check in one call and keeps no private copy, since there is no listener to detach
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onClick'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_status_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_order_status_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_order_status_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_order_status_car_type, "field 'tvCarType'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_total_time, "field 'tvTotalTime'", TextView.class);
    target.ivOrderStatusProgress = Utils.findRequiredViewAsType(source, R.id.iv_order_status_order_status, "field 'ivOrderStatusProgress'", ImageView.class);
    target.tvShengYuTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_order_sheng_yu_time, "field 'tvShengYuTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_order_status_time, "field 'llTime'", LinearLayout.class);
    target.tvGetCarZhengJian = Utils.findRequiredViewAsType(source, R.id.tv_order_status_get_car_zhengjian, "field 'tvGetCarZhengJian'", TextView.class);
    target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_status_get_car_address, "field 'tvGetCarAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_status_get_car_map, "field 'ivGetCarMap' and method 'onClick'");
    target.ivGetCarMap = Utils.castView(view, R.id.iv_order_status_get_car_map, "field 'ivGetCarMap'", ImageView.class);
    ivGetCarMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetCarNotice = Utils.findRequiredViewAsType(source, R.id.tv_order_status_get_car_notice, "field 'tvGetCarNotice'", TextView.class);
    target.llGetCar = Utils.findRequiredViewAsType(source, R.id.ll_order_status_get_car, "field 'llGetCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_status_call_owner, "field 'btnCallOwner' and method 'onClick'");
    target.btnCallOwner = Utils.castView(view, R.id.btn_order_status_call_owner, "field 'btnCallOwner'", Button.class);
    btnCallOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_status_call_platform, "field 'btnCallPlatform' and method 'onClick'");
    target.btnCallPlatform = Utils.castView(view, R.id.btn_order_status_call_platform, "field 'btnCallPlatform'", Button.class);
    btnCallPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second call-platform button with its own id and stored view. It routes to the same onClick
    // as the one above, so the handler must accept either view.
    view = Utils.findRequiredView(source, R.id.btn_order_status_call_platform1, "field 'btnCallPlatform1' and method 'onClick'");
    target.btnCallPlatform1 = Utils.castView(view, R.id.btn_order_status_call_platform1, "field 'btnCallPlatform1'", Button.class);
    btnCallPlatform1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUseQuestion = Utils.findRequiredViewAsType(source, R.id.ll_order_status_use_question, "field 'llUseQuestion'", LinearLayout.class);
    // The rating bars and comment fields are bound without listeners; nothing in this binding
    // observes their changes, so any reading of their values happens in the activity.
    target.rbCar = Utils.findRequiredViewAsType(source, R.id.rb_order_status_car, "field 'rbCar'", RatingBar.class);
    target.etCommentCar = Utils.findRequiredViewAsType(source, R.id.et_order_status_comment_car, "field 'etCommentCar'", EditText.class);
    target.rbPlatform = Utils.findRequiredViewAsType(source, R.id.rb_order_status_platform, "field 'rbPlatform'", RatingBar.class);
    target.etCommentPlatform = Utils.findRequiredViewAsType(source, R.id.et_order_status_comment_platform, "field 'etCommentPlatform'", EditText.class);
    target.tvCommentHint = Utils.findRequiredViewAsType(source, R.id.tv_order_status_comment_hint, "field 'tvCommentHint'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_order_status_comment, "field 'llComment'", LinearLayout.class);
    target.llWelcome = Utils.findRequiredViewAsType(source, R.id.ll_order_status_welcome, "field 'llWelcome'", LinearLayout.class);
    // Pay and the two cancel buttons follow the same pattern as the others: required lookup, typed
    // cast, stored view, shared debounced handler.
    view = Utils.findRequiredView(source, R.id.btn_order_status_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_order_status_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_status_cancel_order_no_pay, "field 'btnCancelOrderNoPay' and method 'onClick'");
    target.btnCancelOrderNoPay = Utils.castView(view, R.id.btn_order_status_cancel_order_no_pay, "field 'btnCancelOrderNoPay'", Button.class);
    btnCancelOrderNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPayOrCancel = Utils.findRequiredViewAsType(source, R.id.ll_order_status_pay_or_cancel_button, "field 'llPayOrCancel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_status_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
    target.btnCancelOrder = Utils.castView(view, R.id.btn_order_status_cancel_order, "field 'btnCancelOrder'", Button.class);
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_status_xu_zu, "field 'btnXuZu' and method 'onClick'");
    target.btnXuZu = Utils.castView(view, R.id.btn_order_status_xu_zu, "field 'btnXuZu'", Button.class);
    btnXuZuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_status_comment_order, "field 'btnCommentOrder' and method 'onClick'");
    target.btnCommentOrder = Utils.castView(view, R.id.btn_order_status_comment_order, "field 'btnCommentOrder'", Button.class);
    btnCommentOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_status_del_order, "field 'btnDelOrder' and method 'onClick'");
    target.btnDelOrder = Utils.castView(view, R.id.btn_order_status_del_order, "field 'btnDelOrder'", Button.class);
    btnDelOrderView = view;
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
    // A repeated unbind throws rather than silently passing, because the stored views are already
    // null and the listener removal below would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view reference the constructor set on the activity, including the non-clickable
    // ones, so the activity stops pointing into a discarded view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.tvOrderNum = null;
    target.ivCarImg = null;
    target.tvCarName = null;
    target.tvCarType = null;
    target.tvTotalTime = null;
    target.ivOrderStatusProgress = null;
    target.tvShengYuTime = null;
    target.llTime = null;
    target.tvGetCarZhengJian = null;
    target.tvGetCarAddress = null;
    target.ivGetCarMap = null;
    target.tvGetCarNotice = null;
    target.llGetCar = null;
    target.btnCallOwner = null;
    target.btnCallPlatform = null;
    target.btnCallPlatform1 = null;
    target.llUseQuestion = null;
    target.rbCar = null;
    target.etCommentCar = null;
    target.rbPlatform = null;
    target.etCommentPlatform = null;
    target.tvCommentHint = null;
    target.llComment = null;
    target.llWelcome = null;
    target.btnPay = null;
    target.btnCancelOrderNoPay = null;
    target.llPayOrCancel = null;
    target.btnCancelOrder = null;
    target.btnXuZu = null;
    target.btnCommentOrder = null;
    target.btnDelOrder = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the captured activity. Each stored view is then nulled so this binding holds nothing
    // either.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    ivGetCarMapView.setOnClickListener(null);
    ivGetCarMapView = null;
    btnCallOwnerView.setOnClickListener(null);
    btnCallOwnerView = null;
    btnCallPlatformView.setOnClickListener(null);
    btnCallPlatformView = null;
    btnCallPlatform1View.setOnClickListener(null);
    btnCallPlatform1View = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnCancelOrderNoPayView.setOnClickListener(null);
    btnCancelOrderNoPayView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnXuZuView.setOnClickListener(null);
    btnXuZuView = null;
    btnCommentOrderView.setOnClickListener(null);
    btnCommentOrderView = null;
    btnDelOrderView.setOnClickListener(null);
    btnDelOrderView = null;

    // Cleared last; from here on the guard above rejects any further unbind call.
    this.target = null;
  }
}
