/*
 * Connects each view field of the car list row holder to its view in an inflated row, and later
 * releases them. The constructor looks up seven views by id in the given root and stores them on
 * the target holder. unbind clears those fields and then the target reference, so each binding can
 * be cleared only once.
 */
package com.mivolix.carpool.carpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class RouteCarListAdapter$ViewHolder_ViewBinding<T extends RouteCarListAdapter.ViewHolder> implements butterknife.Unbinder {
    protected T target;

    @UiThread
    public RouteCarListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if the row layout lacks the id or the view has another type,
        // and the quoted field name goes into that error message.
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_carpool_route_car_item_img, "field 'ivCarImg'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_item_name, "field 'tvCarName'", TextView.class);
        target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_item_start_add, "field 'tvStartAdd'", TextView.class);
        target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_item_end_add, "field 'tvEndAdd'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_item_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_item_count, "field 'tvCount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_item_time, "field 'tvTime'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCarImg = null;
        target.tvCarName = null;
        target.tvStartAdd = null;
        target.tvEndAdd = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvTime = null;

        this.target = null;
    }
}
