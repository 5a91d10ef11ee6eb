/*
 * Binds the carpool "more" screen: nine views are stored on the activity. Six of them are
 * clickable: the back icon, the exit button, the phone row, and the clear-cache, feedback and
 * about entries. Each tap is passed with the tapped view to the activity's single onClick. The
 * title, version and phone text views are only looked up. unbind clears the nine fields, then
 * detaches the six listeners, and it throws if called twice.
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

public class MoreCarpoolActivity_ViewBinding<T extends MoreCarpoolActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per clickable view, kept so unbind can remove that view's listener after
   * the activity's fields are cleared.
   */
  private View viewIvHeadBack;

  private View viewBtnCarpoolMoreExit;

  private View viewLlCarpoolMoreTel;

  private View viewTvCarpoolMoreClearCache;

  private View viewTvCarpoolMoreFeedback;

  private View viewTvCarpoolMoreAbout;

  @UiThread
  public MoreCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched uncast first, so the same reference serves the cast field,
    // the listener and the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    viewIvHeadBack = view;
    // The debouncing listener folds a quick double tap into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward the tapped view, so onClick has to tell them apart by its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // The version and phone text are display-only and get no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_carpool_more_version, "field 'tvVersion'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_carpool_more_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_carpool_more_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_carpool_more_exit, "field 'btnExit'", Button.class);
    viewBtnCarpoolMoreExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the phone number land on the surrounding row, not on the tvTel text view.
    view = Utils.findRequiredView(source, R.id.ll_carpool_more_tel, "field 'llTel' and method 'onClick'");
    target.llTel = Utils.castView(view, R.id.ll_carpool_more_tel, "field 'llTel'", LinearLayout.class);
    viewLlCarpoolMoreTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_more_clear_cache, "field 'tvClearCache' and method 'onClick'");
    target.tvClearCache = Utils.castView(view, R.id.tv_carpool_more_clear_cache, "field 'tvClearCache'", TextView.class);
    viewTvCarpoolMoreClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_more_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = Utils.castView(view, R.id.tv_carpool_more_feedback, "field 'tvFeedback'", TextView.class);
    viewTvCarpoolMoreFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_more_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_carpool_more_about, "field 'tvAbout'", TextView.class);
    viewTvCarpoolMoreAbout = view;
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
    // target is nulled at the end of unbind, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvTel = null;
    target.btnExit = null;
    target.llTel = null;
    target.tvClearCache = null;
    target.tvFeedback = null;
    target.tvAbout = null;

    // Each listener captures the activity, so clearing it lets the activity be released even if
    // these views outlive the binding.
    viewIvHeadBack.setOnClickListener(null);
    viewIvHeadBack = null;
    viewBtnCarpoolMoreExit.setOnClickListener(null);
    viewBtnCarpoolMoreExit = null;
    viewLlCarpoolMoreTel.setOnClickListener(null);
    viewLlCarpoolMoreTel = null;
    viewTvCarpoolMoreClearCache.setOnClickListener(null);
    viewTvCarpoolMoreClearCache = null;
    viewTvCarpoolMoreFeedback.setOnClickListener(null);
    viewTvCarpoolMoreFeedback = null;
    viewTvCarpoolMoreAbout.setOnClickListener(null);
    viewTvCarpoolMoreAbout = null;

    this.target = null;
  }
}
