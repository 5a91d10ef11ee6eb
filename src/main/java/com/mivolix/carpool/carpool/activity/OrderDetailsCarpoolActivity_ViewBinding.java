/*
 * Connects OrderDetailsCarpoolActivity to its layout. The constructor looks up every required view
 * under source, casts it to the field's type and stores it on the target. Seven clickable views
 * get debounced listeners that all route to the single target.onClick, passing the clicked view:
 * ivBack, btnCancel, btnCancel1, btnDaoda, btnDel, btnComment and btnDel1. Each of these views is
 * also kept in a private field. unbind later clears the target's fields, removes those listeners
 * and drops its own references, after which the binding cannot be used again.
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
import com.mivolix.carpool.rentcar.view.MyListView;

public class OrderDetailsCarpoolActivity_ViewBinding<T extends OrderDetailsCarpoolActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the six below keep the clickable views only so that unbind can detach their
   * listeners; each is set once in the constructor.
   */
  private View view2131559320;

  private View view2131558755;

  private View view2131558757;

  private View view2131558758;

  private View view2131558760;

  private View view2131558761;

  private View view2131558762;

  /**
   * Must run on the UI thread with source already inflated; a missing id or a view of the wrong
   * type makes the Utils lookups throw, naming the field in the message.
   */
  @UiThread
  public OrderDetailsCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that also receive clicks are fetched with findRequiredView and then castView, because
    // the untyped View is needed both for the field and for the listener; display-only views use
    // findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // DebouncingOnClickListener drops a click that follows too soon after one it already accepted,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_time, "field 'tvTime'", TextView.class);
    target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_start_add, "field 'tvStartAdd'", TextView.class);
    target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_end_add, "field 'tvEndAdd'", TextView.class);
    target.tvRenCount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_ren_count, "field 'tvRenCount'", TextView.class);
    target.tvBaoxianfei = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_baoxianfei, "field 'tvBaoxianfei'", TextView.class);
    target.tvDanJia = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_dan_jia, "field 'tvDanJia'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_total_fee, "field 'tvTotalFee'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mlv_order_details_carpool, "field 'mListView'", MyListView.class);
    // btnCancel and btnCancel1 are separate views with separate listeners, yet both forward to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.btn_order_details_carpool_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_order_details_carpool_cancel, "field 'btnCancel'", Button.class);
    view2131558755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_details_carpool_cancel1, "field 'btnCancel1' and method 'onClick'");
    target.btnCancel1 = Utils.castView(view, R.id.btn_order_details_carpool_cancel1, "field 'btnCancel1'", Button.class);
    view2131558757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_details_carpool_daoda, "field 'btnDaoda' and method 'onClick'");
    target.btnDaoda = Utils.castView(view, R.id.btn_order_details_carpool_daoda, "field 'btnDaoda'", Button.class);
    view2131558758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRenter and llFinish are plain containers with no listener, so they need no kept-view
    // field.
    target.llRenter = Utils.findRequiredViewAsType(source, R.id.ll_order_details_carpool_renter, "field 'llRenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_details_carpool_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = Utils.castView(view, R.id.btn_order_details_carpool_del, "field 'btnDel'", Button.class);
    view2131558760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_details_carpool_comment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btn_order_details_carpool_comment, "field 'btnComment'", Button.class);
    view2131558761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_order_details_carpool_finish, "field 'llFinish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_details_carpool_del1, "field 'btnDel1' and method 'onClick'");
    target.btnDel1 = Utils.castView(view, R.id.btn_order_details_carpool_del1, "field 'btnDel1'", Button.class);
    view2131558762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups bind display-only views that have no click handling.
    target.tvTotalSafe = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_total_safe, "field 'tvTotalSafe'", TextView.class);
    target.llBaoXian = Utils.findRequiredViewAsType(source, R.id.ll_order_details_carpool_baoxianfei, "field 'llBaoXian'", LinearLayout.class);
    target.tvCarFee = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_car_fee, "field 'tvCarFee'", TextView.class);
    target.llCarFee = Utils.findRequiredViewAsType(source, R.id.ll_order_details_carpool_car_fee, "field 'llCarFee'", LinearLayout.class);
    target.llWaitAddress = Utils.findRequiredViewAsType(source, R.id.ll_order_details_carpool_wait_address, "field 'llWaitAddress'", LinearLayout.class);
    target.tvWaitAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_wait_address, "field 'tvWaitAddress'", TextView.class);
    target.tvDanWei = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carpool_ren_danwei, "field 'tvDanWei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is read into a local first, so the check and the clearing below act on the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled, so the activity keeps no view references once it
    // is unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvStartAdd = null;
    target.tvEndAdd = null;
    target.tvRenCount = null;
    target.tvBaoxianfei = null;
    target.tvDanJia = null;
    target.tvTotalFee = null;
    target.mListView = null;
    target.btnCancel = null;
    target.btnCancel1 = null;
    target.btnDaoda = null;
    target.llRenter = null;
    target.btnDel = null;
    target.btnComment = null;
    target.llFinish = null;
    target.btnDel1 = null;
    target.tvTotalSafe = null;
    target.llBaoXian = null;
    target.tvCarFee = null;
    target.llCarFee = null;
    target.llWaitAddress = null;
    target.tvWaitAddress = null;
    target.tvDanWei = null;

    // Only the seven clickable views had listeners; each listener is detached before its reference
    // is dropped.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558755.setOnClickListener(null);
    view2131558755 = null;
    view2131558757.setOnClickListener(null);
    view2131558757 = null;
    view2131558758.setOnClickListener(null);
    view2131558758 = null;
    view2131558760.setOnClickListener(null);
    view2131558760 = null;
    view2131558761.setOnClickListener(null);
    view2131558761 = null;
    view2131558762.setOnClickListener(null);
    view2131558762 = null;

    // Clearing target last marks the binding as used up for the check above.
    this.target = null;
  }
}
