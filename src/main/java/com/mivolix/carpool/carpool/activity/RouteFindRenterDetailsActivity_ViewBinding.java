/*
 * Connects the activity's view fields and click handling to a layout root. The constructor looks
 * up each view by id, casts it to its field's type and stores it on the target; the three views
 * that onClick handles also get a DebouncingOnClickListener forwarding to target.onClick. Those
 * three views are kept in fields so unbind can detach their listeners. unbind clears every field
 * and listener, then the target itself, so a second call throws.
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

public class RouteFindRenterDetailsActivity_ViewBinding<T extends RouteFindRenterDetailsActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
     * that bindings were already cleared.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener; the same holds for the two view fields
     * below.
     */
    private View ivBackView;

    private View ivCallView;

    private View btnYaoQingView;

    @UiThread
    public RouteFindRenterDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Found and cast in two steps, unlike plain fields, because the raw view is also kept for
        // the listener and unbind.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that arrives before the previous click's handling
        // has finished, which filters double taps; the activity's isRequest guard still covers the
        // longer network wait.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_carpool_find_renter_photo, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_carpool_find_renter_name, "field 'tvName'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_find_renter_order_count, "field 'tvOrderCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_carpool_find_renter_call, "field 'ivCall' and method 'onClick'");
        target.ivCall = Utils.castView(view, R.id.iv_carpool_find_renter_call, "field 'ivCall'", ImageView.class);
        ivCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_find_renter_start_add, "field 'tvStartAdd'", TextView.class);
        target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_carpool_find_renter_end_add, "field 'tvEndAdd'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_carpool_find_renter_start_time, "field 'tvStartTime'", TextView.class);
        target.tvChengZuoCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_find_renter_cheng_zuo_count, "field 'tvChengZuoCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_carpool_find_renter_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_carpool_find_renter_yao_qing, "field 'btnYaoQing' and method 'onClick'");
        target.btnYaoQing = Utils.castView(view, R.id.btn_carpool_find_renter_yao_qing, "field 'btnYaoQing'", Button.class);
        btnYaoQingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_carpool_find_renter_start_time, "field 'llStartTime'", LinearLayout.class);
        target.llStartTimeHint = Utils.findRequiredViewAsType(source, R.id.ll_carpool_find_renter_start_time_hint, "field 'llStartTimeHint'", LinearLayout.class);
        target.tvTotalSafe = Utils.findRequiredViewAsType(source, R.id.tv_carpool_find_total_safe, "field 'tvTotalSafe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.tvOrderCount = null;
        target.ivCall = null;
        target.tvStartAdd = null;
        target.tvEndAdd = null;
        target.tvStartTime = null;
        target.tvChengZuoCount = null;
        target.tvPrice = null;
        target.btnYaoQing = null;
        target.llStartTime = null;
        target.llStartTimeHint = null;
        target.tvTotalSafe = null;

        // Removing each listener drops the views' references to the target, so the views cannot
        // call onClick after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCallView.setOnClickListener(null);
        ivCallView = null;
        btnYaoQingView.setOnClickListener(null);
        btnYaoQingView = null;

        // Cleared last, so the guard above catches any later call.
        this.target = null;
    }
}
