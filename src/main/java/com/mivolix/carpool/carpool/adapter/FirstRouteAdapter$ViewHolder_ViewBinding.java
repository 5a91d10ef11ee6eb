/*
 * Binds the six view fields of a FirstRouteAdapter.ViewHolder to the views of one inflated route
 * row, and later clears them. The constructor does every lookup against the given root view.
 * unbind must come after it and can succeed only once, because it sets the target to null at its
 * end.
 */
package com.mivolix.carpool.carpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class FirstRouteAdapter$ViewHolder_ViewBinding<T extends FirstRouteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FirstRouteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name only labels the exception ButterKnife raises when the id is missing from the
    // layout.
    target.tvSelfRoute = Utils.findRequiredViewAsType(source, R.id.tv_first_route, "field 'tvSelfRoute'", TextView.class);
    target.btnGoBack = Utils.findRequiredViewAsType(source, R.id.btn_first_route_go_back, "field 'btnGoBack'", Button.class);
    target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_first_route_start_add, "field 'tvStartAdd'", TextView.class);
    target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_first_route_end_add, "field 'tvEndAdd'", TextView.class);
    target.rlRoute = Utils.findRequiredViewAsType(source, R.id.rl_first_route, "field 'rlRoute'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_first_route_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after the target was cleared, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelfRoute = null;
    target.btnGoBack = null;
    target.tvStartAdd = null;
    target.tvEndAdd = null;
    target.rlRoute = null;
    target.ivArrow = null;

    this.target = null;
  }
}
