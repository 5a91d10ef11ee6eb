/*
 * Binds the filter screen's views into CarFilterActivity's fields through ButterKnife and routes
 * their events back to the activity. The constructor looks up each view in source and stores it on
 * target. For the six interactive views it also keeps a private reference and attaches a listener
 * that calls target.onClick or target.onItemClick. unbind reverses all of this by nulling every
 * target field, detaching those six listeners and dropping target, and it may run only once after
 * the constructor.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.view.MyGridView;
import com.mivolix.carpool.rentcar.view.RangeSeekbar;

/**
 * Generic over T so that a subclass of CarFilterActivity can be bound with its fields typed to
 * that subclass.
 */
public class CarFilterActivity_ViewBinding<T extends CarFilterActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    protected T target;

    /**
     * Each private View field keeps one view that received a listener, so unbind can detach that
     * listener after the target fields are cleared.
     */
    private View view2131559320;
    private View view2131558552;
    private View view2131558559;
    private View view2131558565;
    private View view2131558566;
    private View view2131558567;

    /**
     * Must run on the main thread after the activity's content view exists; findRequiredView
     * throws IllegalStateException, with the quoted field description in its message, when an id
     * is absent from source.
     */
    @UiThread
    public CarFilterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast, so the same reference serves both the field
        // and the listener registration.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
        view2131559320 = view;
        // DebouncingOnClickListener drops a click that arrives before its reset is posted back to
        // the main thread, so a fast double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
        target.ivGetCar = Utils.findRequiredViewAsType(source, R.id.iv_filter_get_car, "field 'ivGetCar'", ImageView.class);
        // Both time rows share onClick with the back view and the two buttons, so the activity
        // must tell them apart by the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_filter_get_car_time, "field 'llGetCarTime' and method 'onClick'");
        target.llGetCarTime = Utils.castView(view, R.id.ll_filter_get_car_time, "field 'llGetCarTime'", LinearLayout.class);
        view2131558552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_filter_days, "field 'tvDays'", TextView.class);
        target.tvTian = Utils.findRequiredViewAsType(source, R.id.tv_filter_tian, "field 'tvTian'", TextView.class);
        target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_filter_hours, "field 'tvHours'", TextView.class);
        target.ivBackCar = Utils.findRequiredViewAsType(source, R.id.iv_filter_back_car, "field 'ivBackCar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter_back_car_time, "field 'llBackCarTime' and method 'onClick'");
        target.llBackCarTime = Utils.castView(view, R.id.ll_filter_back_car_time, "field 'llBackCarTime'", LinearLayout.class);
        view2131558559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The grid needs an item listener rather than a click listener, hence the AdapterView
        // cast; onItemClick receives the parent, row view, position and row id unchanged.
        view = Utils.findRequiredView(source, R.id.gv_filter_car_type, "field 'mGridView' and method 'onItemClick'");
        target.mGridView = Utils.castView(view, R.id.gv_filter_car_type, "field 'mGridView'", MyGridView.class);
        view2131558565 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter_clear, "field 'btnClear' and method 'onClick'");
        target.btnClear = Utils.castView(view, R.id.btn_filter_clear, "field 'btnClear'", Button.class);
        view2131558566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_filter_ok, "field 'btnOk'", Button.class);
        view2131558567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_filter_get_car_date, "field 'tvGetCarDate'", TextView.class);
        target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_filter_get_car_time, "field 'tvGetCarTime'", TextView.class);
        target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_filter_back_car_date, "field 'tvBackCarDate'", TextView.class);
        target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_filter_back_car_time, "field 'tvBackCarTime'", TextView.class);
        target.tvSelectPrice = Utils.findRequiredViewAsType(source, R.id.tv_filter_select_price, "field 'tvSelectPrice'", TextView.class);
        // findRequiredViewAsType checks the type, so a layout view at this id that is not a
        // RangeSeekbar makes binding fail here rather than on first use.
        target.seekBarPrice = Utils.findRequiredViewAsType(source, R.id.seek_filter_select_price, "field 'seekBarPrice'", RangeSeekbar.class);
    }

    /**
     * Subclasses that override unbind must call this; the local copy lets the null check and the
     * field writes all use a single read of target.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently succeeding, because this.target is nulled at
        // the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.ivGetCar = null;
        target.llGetCarTime = null;
        target.tvDays = null;
        target.tvTian = null;
        target.tvHours = null;
        target.ivBackCar = null;
        target.llBackCarTime = null;
        target.mGridView = null;
        target.btnClear = null;
        target.btnOk = null;
        target.tvGetCarDate = null;
        target.tvGetCarTime = null;
        target.tvBackCarDate = null;
        target.tvBackCarTime = null;
        target.tvSelectPrice = null;
        target.seekBarPrice = null;

        // Listeners are removed because each anonymous listener captures target; leaving them
        // would keep the activity reachable through any remaining reference to these views.
        view2131559320.setOnClickListener(null);
        view2131559320 = null;
        view2131558552.setOnClickListener(null);
        view2131558552 = null;
        view2131558559.setOnClickListener(null);
        view2131558559 = null;
        ((AdapterView<?>) view2131558565).setOnItemClickListener(null);
        view2131558565 = null;
        view2131558566.setOnClickListener(null);
        view2131558566 = null;
        view2131558567.setOnClickListener(null);
        view2131558567 = null;

        // Nulling target last means every field above is cleared before the binding counts as
        // released.
        this.target = null;
    }
}
