/*
 * Looks up the web view, title text and back image of WebViewActivity, stores them in the
 * activity's fields, and forwards clicks on the back image to its onClick, which finishes the
 * activity. The back image is also kept here so unbind can remove its listener; unbind then nulls
 * every field and throws if called again.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View view2131559320;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.rentWebView, "field 'web'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a View, cast to ImageView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web = null;
    target.tvTitle = null;
    target.ivBack = null;

    // Removing the listener drops its hold on the target before the reference is cleared.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;

    this.target = null;
  }
}
