/*
 * Connects OwnerPublishRouteActivity's annotated fields to the views of the given layout and sends
 * clicks on seven of them to its onClick. The constructor finds each view by id, casts it to the
 * field's type and stores it on the target; the clickable views are also kept in private fields so
 * their listeners can be removed later. unbind undoes this: it clears all sixteen view fields,
 * removes the seven listeners and drops the target, and it can succeed only once.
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

public class OwnerPublishRouteActivity_ViewBinding<T extends OwnerPublishRouteActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * These view references exist only so that unbind can remove the click listeners.
   */
  private View ivBackView;

  private View llStartTimeView;

  private View llRenCountView;

  private View llShowTelView;

  private View btnPublishView;

  private View ibLeftView;

  private View ibRightView;

  @UiThread
  public OwnerPublishRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each click passes through a DebouncingOnClickListener, which drops rapid repeat clicks
    // before calling target.onClick, so for example a double tap on publish opens only one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and need no stored reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_owner_publish_route_start_add, "field 'tvStartAdd'", TextView.class);
    target.etStartAdd = Utils.findRequiredViewAsType(source, R.id.et_owner_publish_route_start_add, "field 'etStartAdd'", EditText.class);
    target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_owner_publish_route_end_add, "field 'tvEndAdd'", TextView.class);
    target.etEndAdd = Utils.findRequiredViewAsType(source, R.id.et_owner_publish_route_end_add, "field 'etEndAdd'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_owner_publish_route_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_owner_publish_route_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = Utils.castView(view, R.id.ll_owner_publish_route_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRenCount = Utils.findRequiredViewAsType(source, R.id.tv_owner_publish_route_ren_count, "field 'tvRenCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_owner_publish_route_ren_count, "field 'llRenCount' and method 'onClick'");
    target.llRenCount = Utils.castView(view, R.id.ll_owner_publish_route_ren_count, "field 'llRenCount'", LinearLayout.class);
    llRenCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_owner_publish_route_price, "field 'etPrice'", EditText.class);
    target.tvShowTel = Utils.findRequiredViewAsType(source, R.id.tv_owner_publish_route_show_tel, "field 'tvShowTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_owner_publish_route_show_tel, "field 'llShowTel' and method 'onClick'");
    target.llShowTel = Utils.castView(view, R.id.ll_owner_publish_route_show_tel, "field 'llShowTel'", LinearLayout.class);
    llShowTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish button is wired like the others; every clickable view shares the target's single
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_owner_publish_route_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_owner_publish_route_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_owner_publish_route_price_left, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ib_owner_publish_route_price_left, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_owner_publish_route_price_right, "field 'ibRight' and method 'onClick'");
    target.ibRight = Utils.castView(view, R.id.ib_owner_publish_route_price_right, "field 'ibRight'", ImageButton.class);
    ibRightView = view;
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
    // A second call finds target null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, so any code that touches them after unbind
    // fails.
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
    target.tvShowTel = null;
    target.llShowTel = null;
    target.btnPublish = null;
    target.ibLeft = null;
    target.ibRight = null;

    // Removing the listeners breaks the link from each view back to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llRenCountView.setOnClickListener(null);
    llRenCountView = null;
    llShowTelView.setOnClickListener(null);
    llShowTelView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;

    // Nulling target last makes any later unbind call throw.
    this.target = null;
  }
}
