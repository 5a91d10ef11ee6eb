/*
 * Connects RouteFindCarDetailsActivity's @BindView fields and its click handler to the views of an
 * inflated layout, and later disconnects them. The constructor looks up each view by resource id,
 * checks its type and stores it in the activity's matching field. For the six clickable views it
 * also installs a listener that forwards to the activity's onClick, and it keeps those views in
 * private fields. unbind reverses all of this once: it nulls every target field, removes the six
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

/**
 * Generic over T, so the same binding also serves any subclass of the activity; target is held
 * until unbind.
 */
public class RouteFindCarDetailsActivity_ViewBinding<T extends RouteFindCarDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * These six fields keep the clickable views so that unbind can remove their listeners; views
     * without a click handler are not kept here.
     */
    private View view2131559320;
    private View view2131558894;
    private View view2131558911;
    private View view2131558902;
    private View view2131558904;
    private View view2131558908;

    /**
     * Must run on the UI thread, as marked; source is the root view that is searched for each id.
     */
    @UiThread
    public RouteFindCarDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method from the
        // description string, when the id is missing from the layout; castView fails the same way
        // when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
        view2131559320 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap calls onClick once. doClick passes on the
        // tapped view, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are fetched and type-checked in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_carpool_route_car_details_img, "field 'ivImg'", ImageView.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_details_owner_name, "field 'tvOwnerName'", TextView.class);
        target.tvOwnerTel = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_details_owner_tel, "field 'tvOwnerTel'", TextView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_details_owner_car_name, "field 'tvCarName'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_car_details_owner_order_count, "field 'tvOrderCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_carpool_route_car_details_owner_look_history, "field 'tvLookHistory' and method 'onClick'");
        target.tvLookHistory = Utils.castView(view, R.id.tv_carpool_route_car_details_owner_look_history, "field 'tvLookHistory'", TextView.class);
        view2131558894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_start_add, "field 'tvStartAdd'", TextView.class);
        target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_end_add, "field 'tvEndAdd'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_start_time, "field 'tvStartTime'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_price, "field 'tvCarPrice'", TextView.class);
        target.tvShengYuCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_count, "field 'tvShengYuCount'", TextView.class);
        target.tvPingCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_ping_count, "field 'tvPingCount'", TextView.class);
        target.tvCarFee = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_fee, "field 'tvCarFee'", TextView.class);
        target.tvBaoXianFee = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_baoxian_fee, "field 'tvBaoXianFee'", TextView.class);
        target.tvWaitAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_wait_add, "field 'tvWaitAdd'", TextView.class);
        target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_carpool_route_find_car_total_fee, "field 'tvTotalFee'", TextView.class);
        // The commit button gets the same debouncing, which covers only a very short window; the
        // activity's isCommit flag covers the time a request is running.
        view = Utils.findRequiredView(source, R.id.btn_carpool_route_find_car_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_carpool_route_find_car_commit, "field 'btnCommit'", Button.class);
        view2131558911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Minus and plus forward here too; the activity manages their enabled state, and a
        // disabled button delivers no click.
        view = Utils.findRequiredView(source, R.id.ib_carpool_route_find_car_left, "field 'ibLeft' and method 'onClick'");
        target.ibLeft = Utils.castView(view, R.id.ib_carpool_route_find_car_left, "field 'ibLeft'", ImageButton.class);
        view2131558902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_carpool_route_find_car_right, "field 'ibRight' and method 'onClick'");
        target.ibRight = Utils.castView(view, R.id.ib_carpool_route_find_car_right, "field 'ibRight'", ImageButton.class);
        view2131558904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_carpool_route_find_car_start_time, "field 'llStartTime'", LinearLayout.class);
        target.llStartTimeHint = Utils.findRequiredViewAsType(source, R.id.ll_carpool_route_car_details_owner_time_hint, "field 'llStartTimeHint'", LinearLayout.class);
        // The whole waiting-address row is the click target, not just its text.
        view = Utils.findRequiredView(source, R.id.ll_carpool_route_find_car_wait_add, "field 'llWaitAdd' and method 'onClick'");
        target.llWaitAdd = Utils.castView(view, R.id.ll_carpool_route_find_car_wait_add, "field 'llWaitAdd'", LinearLayout.class);
        view2131558908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSafeFee = Utils.findRequiredViewAsType(source, R.id.ll_carpool_route_find_car_baoxian_fee, "field 'llSafeFee'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's fields drops its references to the view tree, so any later use
        // of them meets null.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivImg = null;
        target.tvOwnerName = null;
        target.tvOwnerTel = null;
        target.tvCarName = null;
        target.tvOrderCount = null;
        target.tvLookHistory = null;
        target.tvStartAdd = null;
        target.tvEndAdd = null;
        target.tvStartTime = null;
        target.tvCarPrice = null;
        target.tvShengYuCount = null;
        target.tvPingCount = null;
        target.tvCarFee = null;
        target.tvBaoXianFee = null;
        target.tvWaitAdd = null;
        target.tvTotalFee = null;
        target.btnCommit = null;
        target.ibLeft = null;
        target.ibRight = null;
        target.llStartTime = null;
        target.llStartTimeHint = null;
        target.llWaitAdd = null;
        target.llSafeFee = null;

        // Each saved view loses its forwarding listener before its reference is dropped, so the
        // view no longer reaches the activity through it.
        view2131559320.setOnClickListener(null);
        view2131559320 = null;
        view2131558894.setOnClickListener(null);
        view2131558894 = null;
        view2131558911.setOnClickListener(null);
        view2131558911 = null;
        view2131558902.setOnClickListener(null);
        view2131558902 = null;
        view2131558904.setOnClickListener(null);
        view2131558904 = null;
        view2131558908.setOnClickListener(null);
        view2131558908 = null;

        // Nulling target last is what makes the check at the top catch a second call.
        this.target = null;
    }
}
