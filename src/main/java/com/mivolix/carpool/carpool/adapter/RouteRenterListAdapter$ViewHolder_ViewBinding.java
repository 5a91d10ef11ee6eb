/*
 * Connects the eleven view fields of the passenger route row holder to views in an inflated row
 * and releases them again. The constructor finds each view by id in the source view and assigns it
 * to the target holder. unbind nulls every one of those fields and then drops the target, so a
 * binding can be cleared only once.
 */
package com.mivolix.carpool.carpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class RouteRenterListAdapter$ViewHolder_ViewBinding<T extends RouteRenterListAdapter.ViewHolder> implements butterknife.Unbinder {
    protected T target;

    @UiThread
    public RouteRenterListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested type, and it
        // names the field in the message.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_date, "field 'tvDate'", TextView.class);
        target.tvRenCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_ren_count, "field 'tvRenCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_price, "field 'tvPrice'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_status, "field 'tvStatus'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_point, "field 'tvPoint'", TextView.class);
        target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_start_add, "field 'tvStartAdd'", TextView.class);
        target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_end_add, "field 'tvEndAdd'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_carpool_order_list_item_cancel, "field 'btnCancel'", Button.class);
        target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_carpool_order_list_item_comment, "field 'btnComment'", Button.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_carpool_order_list_item_status, "field 'rlStatus'", RelativeLayout.class);
        target.tvTotalSafe = Utils.findRequiredViewAsType(source, R.id.tv_carpool_order_list_item_zuo, "field 'tvTotalSafe'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version so that these fields are still
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call leaves the target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDate = null;
        target.tvRenCount = null;
        target.tvPrice = null;
        target.tvStatus = null;
        target.tvPoint = null;
        target.tvStartAdd = null;
        target.tvEndAdd = null;
        target.btnCancel = null;
        target.btnComment = null;
        target.rlStatus = null;
        target.tvTotalSafe = null;

        this.target = null;
    }
}
