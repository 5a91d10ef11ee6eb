/*
 * Binds the about screen's image, header back icon and title to fields on the given activity, and
 * sends taps on the back icon to the activity's no-argument onClick. The constructor must run
 * against the inflated layout before those fields are used. unbind nulls the fields and detaches
 * the listener, and a second call to it throws.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class AboutCarpoolActivity_ViewBinding<T extends AboutCarpoolActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back icon so unbind can still detach its listener after the activity's field has
   * been nulled.
   */
  private View view2131559320;

  @UiThread
  public AboutCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.iv_about_carpool, "field 'ivAbout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The debouncing listener drops a tap that arrives while a previous tap is still being
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAbout = null;
    target.ivBack = null;
    target.tvTitle = null;

    view2131559320.setOnClickListener(null);
    view2131559320 = null;

    this.target = null;
  }
}
