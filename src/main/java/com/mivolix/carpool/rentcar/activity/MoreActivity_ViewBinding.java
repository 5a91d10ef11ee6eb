/*
 * Binds MoreActivity's eleven views from the source layout into the target. Eight of them (back,
 * about, exit, call row, change password, clear data, feedback and go-to-carpool) get a debouncing
 * click listener that forwards to target.onClick, so the activity tells them apart by view id. The
 * title, call text and version text are bound without listeners. unbind runs once: it nulls all
 * eleven target fields, detaches the eight listeners and drops the target.
 */
package com.mivolix.carpool.rentcar.activity;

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

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the eight view fields below keeps a clickable view only so that unbind can detach its
   * listener.
   */
  private View viewIvHeadBack;

  private View viewTvMoreAbout;

  private View viewBtnMoreExit;

  private View viewLlMoreCall;

  private View viewTvMoreAlterPwd;

  private View viewTvMoreClearData;

  private View viewTvMoreFeedback;

  private View viewBtnMoreGotoCarpool;

  @UiThread
  public MoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time when its id is missing, so a layout change that
    // drops one of these ids fails at once.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    viewIvHeadBack = view;
    // Every clickable view uses its own debouncing listener, and each listener calls the same
    // target.onClick, which must switch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // The call text has no listener of its own. Taps on the call row reach onClick through llCall,
    // bound further down.
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_more_call, "field 'tvCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_more_about, "field 'tvAbout'", TextView.class);
    viewTvMoreAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version text is display-only, so no listener is attached.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_more_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_more_exit, "field 'btnExit'", Button.class);
    viewBtnMoreExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole call row is the click target, which covers taps that land on its inner text as
    // well.
    view = Utils.findRequiredView(source, R.id.ll_more_call, "field 'llCall' and method 'onClick'");
    target.llCall = Utils.castView(view, R.id.ll_more_call, "field 'llCall'", LinearLayout.class);
    viewLlMoreCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_alter_pwd, "field 'tvAlterPwd' and method 'onClick'");
    target.tvAlterPwd = Utils.castView(view, R.id.tv_more_alter_pwd, "field 'tvAlterPwd'", TextView.class);
    viewTvMoreAlterPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_clear_data, "field 'tvClearData' and method 'onClick'");
    target.tvClearData = Utils.castView(view, R.id.tv_more_clear_data, "field 'tvClearData'", TextView.class);
    viewTvMoreClearData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = Utils.castView(view, R.id.tv_more_feedback, "field 'tvFeedback'", TextView.class);
    viewTvMoreFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the eight clickable views. Adding a new clickable view needs a matching field
    // here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.btn_more_goto_carpool, "field 'btnGoToCarPool' and method 'onClick'");
    target.btnGoToCarPool = Utils.castView(view, R.id.btn_more_goto_carpool, "field 'btnGoToCarPool'", Button.class);
    viewBtnMoreGotoCarpool = view;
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
    // The guard makes a second unbind throw rather than fail on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eleven bound fields are cleared, including the three that never had listeners.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCall = null;
    target.tvAbout = null;
    target.tvVersion = null;
    target.btnExit = null;
    target.llCall = null;
    target.tvAlterPwd = null;
    target.tvClearData = null;
    target.tvFeedback = null;
    target.btnGoToCarPool = null;

    // Each listener holds the target, so every one of the eight is detached before its field is
    // released.
    viewIvHeadBack.setOnClickListener(null);
    viewIvHeadBack = null;
    viewTvMoreAbout.setOnClickListener(null);
    viewTvMoreAbout = null;
    viewBtnMoreExit.setOnClickListener(null);
    viewBtnMoreExit = null;
    viewLlMoreCall.setOnClickListener(null);
    viewLlMoreCall = null;
    viewTvMoreAlterPwd.setOnClickListener(null);
    viewTvMoreAlterPwd = null;
    viewTvMoreClearData.setOnClickListener(null);
    viewTvMoreClearData = null;
    viewTvMoreFeedback.setOnClickListener(null);
    viewTvMoreFeedback = null;
    viewBtnMoreGotoCarpool.setOnClickListener(null);
    viewBtnMoreGotoCarpool = null;

    // Clearing the target last lets the guard above reject later calls.
    this.target = null;
  }
}
