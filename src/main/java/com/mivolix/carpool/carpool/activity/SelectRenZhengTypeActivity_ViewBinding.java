/*
 * Wires the screen for picking a verification type: binds the back arrow, the title and two
 * RelativeLayout rows into SelectRenZhengTypeActivity's fields and forwards clicks on the arrow
 * and both rows to its onClick(View). unbind() clears the fields and listeners once; calling it
 * again throws.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class SelectRenZhengTypeActivity_ViewBinding<T extends SelectRenZhengTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are remembered so unbind() can detach their listeners.
   */
  private View view2131559320;

  private View viewOwner;

  private View viewRenter;

  @UiThread
  public SelectRenZhengTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The clicked view is passed through, so the shared onClick receives whichever of the three
    // views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display only: no listener and no stored View.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_ren_zheng_owner, "field 'rlOwner' and method 'onClick'");
    target.rlOwner = Utils.castView(view, R.id.rl_select_ren_zheng_owner, "field 'rlOwner'", RelativeLayout.class);
    viewOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_ren_zheng_renter, "field 'rlRenter' and method 'onClick'");
    target.rlRenter = Utils.castView(view, R.id.rl_select_ren_zheng_renter, "field 'rlRenter'", RelativeLayout.class);
    viewRenter = view;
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
    // Throws when the binding was already released, since target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rlOwner = null;
    target.rlRenter = null;

    // Removing the listeners releases the target they capture.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    viewOwner.setOnClickListener(null);
    viewOwner = null;
    viewRenter.setOnClickListener(null);
    viewRenter = null;

    this.target = null;
  }
}
