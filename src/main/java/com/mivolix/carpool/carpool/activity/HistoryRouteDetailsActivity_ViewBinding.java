/*
 * Connects HistoryRouteDetailsActivity to its layout: the constructor looks up each view by id,
 * assigns it to the matching field, and routes clicks on the back arrow, the publish button and
 * the header icon to the activity's onClick. unbind reverses this by clearing every field and
 * click listener, and can be called only once.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

/**
 * Holds the target activity and the three clickable views so unbind can detach their listeners
 * later.
 */
public class HistoryRouteDetailsActivity_ViewBinding<T extends HistoryRouteDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131559320;

  private View view2131558665;

  private View view2131559325;

  @UiThread
  public HistoryRouteDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks the view up and checks its type in one step, failing if the
    // view is missing or of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_start_add, "field 'tvStartAdd'", TextView.class);
    target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_end_add, "field 'tvEndAdd'", TextView.class);
    target.tvRenCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_ren_count, "field 'tvRenCount'", TextView.class);
    target.tvRenNum = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_ren_num, "field 'tvRenNum'", TextView.class);
    target.tvRen = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_ren, "field 'tvRen'", TextView.class);
    target.tvBaoXianFee = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_bao_xian_fee, "field 'tvBaoXianFee'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_price, "field 'tvPrice'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_total_fee, "field 'tvTotalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_carpool_history_route_details_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_carpool_history_route_details_publish, "field 'btnPublish'", Button.class);
    view2131558665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'tvFeeType'", TextView.class);
    target.tvTotalSafe = Utils.findRequiredViewAsType(source, R.id.tv_carpool_history_route_details_total_safe, "field 'tvTotalSafe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_msg, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_head_msg, "field 'ivDel'", ImageView.class);
    view2131559325 = view;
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
    // A second unbind call, or one after the target is cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvStartAdd = null;
    target.tvEndAdd = null;
    target.tvRenCount = null;
    target.tvRenNum = null;
    target.tvRen = null;
    target.tvBaoXianFee = null;
    target.tvPrice = null;
    target.tvTotalFee = null;
    target.btnPublish = null;
    target.tvFeeType = null;
    target.tvTotalSafe = null;
    target.ivDel = null;

    // Removing the listeners breaks the link from each view back to the activity, then the stored
    // view is dropped.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558665.setOnClickListener(null);
    view2131558665 = null;
    view2131559325.setOnClickListener(null);
    view2131559325 = null;

    this.target = null;
  }
}
