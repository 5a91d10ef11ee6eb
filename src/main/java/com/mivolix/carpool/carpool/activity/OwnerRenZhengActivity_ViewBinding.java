/*
 * Binds the owner verification screen's views into fields of OwnerRenZhengActivity and sends
 * clicks on the back arrow, the three image views and the commit button to the activity's single
 * onClick(View). The constructor looks up each view by id under source, casts it to the field's
 * type and keeps every clickable view in a private field. unbind() reverses both steps and may run
 * only once per binding: after it, target is null and a second call throws IllegalStateException.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class OwnerRenZhengActivity_ViewBinding<T extends OwnerRenZhengActivity> implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Back-arrow view kept only so unbind() can remove its listener; the four View fields below do
   * the same for their views.
   */
  private View view2131559320;

  private View viewJiashizheng;

  private View viewXingshizheng;

  private View viewCarImg;

  private View viewCommit;

  @UiThread
  public OwnerRenZhengActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, so a layout
    // without any of these views fails at bind time; the quoted text only labels the error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, and it passes the clicked view on so one onClick serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click handler, so no private View is kept; unbind() only nulls the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_owner_ren_zheng_jiashizheng, "field 'ivJiashizheng' and method 'onClick'");
    target.ivJiashizheng = Utils.castView(view, R.id.iv_owner_ren_zheng_jiashizheng, "field 'ivJiashizheng'", ImageView.class);
    viewJiashizheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_owner_ren_zheng_xingshizheng, "field 'ivXingshizheng' and method 'onClick'");
    target.ivXingshizheng = Utils.castView(view, R.id.iv_owner_ren_zheng_xingshizheng, "field 'ivXingshizheng'", ImageView.class);
    viewXingshizheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_owner_ren_zheng_car_img, "field 'ivCarImg' and method 'onClick'");
    target.ivCarImg = Utils.castView(view, R.id.iv_owner_ren_zheng_car_img, "field 'ivCarImg'", ImageView.class);
    viewCarImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_owner_ren_zheng_car_name, "field 'etCarName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_owner_ren_zheng_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_owner_ren_zheng_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivJiashizheng = null;
    target.ivXingshizheng = null;
    target.ivCarImg = null;
    target.etCarName = null;
    target.btnCommit = null;

    // Each anonymous listener captures target, so clearing the listeners drops these views'
    // references to the activity.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    viewJiashizheng.setOnClickListener(null);
    viewJiashizheng = null;
    viewXingshizheng.setOnClickListener(null);
    viewXingshizheng = null;
    viewCarImg.setOnClickListener(null);
    viewCarImg = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
