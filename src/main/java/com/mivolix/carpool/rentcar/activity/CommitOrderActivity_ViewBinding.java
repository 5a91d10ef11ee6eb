/*
 * Binds the order-confirmation screen's views into CommitOrderActivity's fields through
 * ButterKnife and routes taps on ten of them to the activity's single onClick. The constructor
 * resolves each id in source in turn and assigns the matching target field. For clickable views it
 * also keeps a private reference and registers a debounced listener. unbind is the only release
 * path: it nulls every bound field, detaches the ten listeners and clears target, and it throws if
 * the binding was already released.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

/**
 * Typed on T so that a subclass of CommitOrderActivity binds with its own field types.
 */
public class CommitOrderActivity_ViewBinding<T extends CommitOrderActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses the null state to detect a repeated
     * call.
     */
    protected T target;

    /**
     * The ten private views are exactly the ones given listeners below, and unbind walks them to
     * detach those listeners.
     */
    private View view2131559320;
    private View view2131558598;
    private View view2131558605;
    private View view2131558609;
    private View view2131558611;
    private View view2131558613;
    private View view2131558615;
    private View view2131558617;
    private View view2131558619;
    private View view2131558623;

    /**
     * Runs on the main thread; an id missing from source aborts binding with an
     * IllegalStateException whose message names the field, and no later field is assigned.
     */
    @UiThread
    public CommitOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
        view2131559320 = view;
        // Every listener here forwards to the same onClick, so the activity must branch on the id
        // of the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
        // Fields without a listener are only assigned; findRequiredViewAsType looks each one up
        // and type-checks it in one call.
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_commit_order_img, "field 'ivCarImg'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_name, "field 'tvCarName'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_type, "field 'tvCarType'", TextView.class);
        target.ivGetCar = Utils.findRequiredViewAsType(source, R.id.iv_commit_order_get_car, "field 'ivGetCar'", ImageView.class);
        target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_get_car_date, "field 'tvGetCarDate'", TextView.class);
        target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_get_car_time, "field 'tvGetCarTime'", TextView.class);
        // The pick-up and return time rows are clickable containers; the date and time TextViews
        // inside them are bound separately as plain fields.
        view = Utils.findRequiredView(source, R.id.ll_commit_order_get_car_time, "field 'llGetCarTime' and method 'onClick'");
        target.llGetCarTime = Utils.castView(view, R.id.ll_commit_order_get_car_time, "field 'llGetCarTime'", LinearLayout.class);
        view2131558598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_days, "field 'tvDays'", TextView.class);
        target.tvTian = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_tian, "field 'tvTian'", TextView.class);
        target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_hours, "field 'tvHours'", TextView.class);
        target.ivBackCar = Utils.findRequiredViewAsType(source, R.id.iv_commit_order_back_car, "field 'ivBackCar'", ImageView.class);
        target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_back_car_date, "field 'tvBackCarDate'", TextView.class);
        target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_back_car_time, "field 'tvBackCarTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_commit_order_back_car_time, "field 'llBackCarTime' and method 'onClick'");
        target.llBackCarTime = Utils.castView(view, R.id.ll_commit_order_back_car_time, "field 'llBackCarTime'", LinearLayout.class);
        view2131558605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Another container row routed to onClick; this class binds none of its child views.
        view = Utils.findRequiredView(source, R.id.ll_commit_order_regulation, "field 'llRegulation' and method 'onClick'");
        target.llRegulation = Utils.castView(view, R.id.ll_commit_order_regulation, "field 'llRegulation'", LinearLayout.class);
        view2131558609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_get_car_address, "field 'tvGetCarAddress'", TextView.class);
        // From here on, each fee line pairs a clickable ImageView with a TextView bound without a
        // listener, so only the image reacts to taps.
        view = Utils.findRequiredView(source, R.id.iv_commit_order_youfei, "field 'ivYoufei' and method 'onClick'");
        target.ivYoufei = Utils.castView(view, R.id.iv_commit_order_youfei, "field 'ivYoufei'", ImageView.class);
        view2131558611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast checks the actual type of the view at this id, so the layout must hold a
        // TextView there whatever the id's prefix.
        target.tvYoufeiType = Utils.findRequiredViewAsType(source, R.id.iv_commit_order_youfei_type, "field 'tvYoufeiType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_commit_order_zujin, "field 'ivZujin' and method 'onClick'");
        target.ivZujin = Utils.castView(view, R.id.iv_commit_order_zujin, "field 'ivZujin'", ImageView.class);
        view2131558613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvZujin = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_zujin, "field 'tvZujin'", TextView.class);
        // Same image-plus-text pattern; the image and the text use separate ids, so the listener
        // fires only for the image.
        view = Utils.findRequiredView(source, R.id.iv_commit_order_platform_feiyong, "field 'ivPlatformFeiyong' and method 'onClick'");
        target.ivPlatformFeiyong = Utils.castView(view, R.id.iv_commit_order_platform_feiyong, "field 'ivPlatformFeiyong'", ImageView.class);
        view2131558615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPlatformFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_platform_feiyong, "field 'tvPlatformFeiyong'", TextView.class);
        // The image here takes clicks while tvYajin beside it only shows text, matching the fee
        // rows above.
        view = Utils.findRequiredView(source, R.id.iv_commit_order_yajin, "field 'ivYajin' and method 'onClick'");
        target.ivYajin = Utils.castView(view, R.id.iv_commit_order_yajin, "field 'ivYajin'", ImageView.class);
        view2131558617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_yajin, "field 'tvYajin'", TextView.class);
        // The image of this row takes clicks, while the toggle bound just after it gets no
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_commit_order_jiesong, "field 'ivJiesong' and method 'onClick'");
        target.ivJiesong = Utils.castView(view, R.id.iv_commit_order_jiesong, "field 'ivJiesong'", ImageView.class);
        view2131558619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This class registers nothing on either toggle, so their checked-state changes never
        // reach onClick through this binding.
        target.tbJiesong = Utils.findRequiredViewAsType(source, R.id.tb_commit_order_jiesong, "field 'tbJiesong'", ToggleButton.class);
        target.tbFapiao = Utils.findRequiredViewAsType(source, R.id.tb_commit_order_fapiao, "field 'tbFapiao'", ToggleButton.class);
        // The total price text is a plain field; nothing in this class writes to it.
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_total_price, "field 'tvTotalPrice'", TextView.class);
        // The commit button is the last view bound, so a missing earlier id stops binding before
        // it is reached.
        view = Utils.findRequiredView(source, R.id.btn_commit_order_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit_order_commit, "field 'btnCommit'", Button.class);
        view2131558623 = view;
        // Debouncing keeps a quick double tap from calling onClick twice for the commit button
        // before the main thread resets the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Overrides must call super so that the fields and listeners below are still released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may therefore be called once; a second call fails rather than acting on a null
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from holding the views through these references
        // after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivCarImg = null;
        target.tvCarName = null;
        target.tvCarType = null;
        target.ivGetCar = null;
        target.tvGetCarDate = null;
        target.tvGetCarTime = null;
        target.llGetCarTime = null;
        target.tvDays = null;
        target.tvTian = null;
        target.tvHours = null;
        target.ivBackCar = null;
        target.tvBackCarDate = null;
        target.tvBackCarTime = null;
        target.llBackCarTime = null;
        target.llRegulation = null;
        target.tvGetCarAddress = null;
        target.ivYoufei = null;
        target.tvYoufeiType = null;
        target.ivZujin = null;
        target.tvZujin = null;
        target.ivPlatformFeiyong = null;
        target.tvPlatformFeiyong = null;
        target.ivYajin = null;
        target.tvYajin = null;
        target.ivJiesong = null;
        target.tbJiesong = null;
        target.tbFapiao = null;
        target.tvTotalPrice = null;
        target.btnCommit = null;

        // Detaching the listeners removes the view-to-activity references held by the anonymous
        // classes, since each one captures target.
        view2131559320.setOnClickListener(null);
        view2131559320 = null;
        view2131558598.setOnClickListener(null);
        view2131558598 = null;
        view2131558605.setOnClickListener(null);
        view2131558605 = null;
        view2131558609.setOnClickListener(null);
        view2131558609 = null;
        view2131558611.setOnClickListener(null);
        view2131558611 = null;
        view2131558613.setOnClickListener(null);
        view2131558613 = null;
        view2131558615.setOnClickListener(null);
        view2131558615 = null;
        view2131558617.setOnClickListener(null);
        view2131558617 = null;
        view2131558619.setOnClickListener(null);
        view2131558619 = null;
        view2131558623.setOnClickListener(null);
        view2131558623 = null;

        // Done after the listeners are cleared, so the binding counts as released only once
        // everything above is done.
        this.target = null;
    }
}
