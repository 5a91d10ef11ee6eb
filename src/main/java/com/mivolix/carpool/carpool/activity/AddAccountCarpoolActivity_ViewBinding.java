/*
 * Wires AddAccountCarpoolActivity's annotated fields and its click handler to views in a given
 * source view tree, and undoes that wiring. The constructor looks up each required view, casts it
 * to the field's type and stores it on the target. The three clickable views also get a debouncing
 * listener that forwards to target.onClick, and they are kept in private fields so unbind can
 * detach them. unbind may be called at most once: it clears every target field, removes the
 * listeners and drops the target.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class AddAccountCarpoolActivity_ViewBinding<T extends AddAccountCarpoolActivity>
        implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    protected T target;

    private View view2131559320;

    private View view2131558573;

    private View view2131558576;

    @UiThread
    public AddAccountCarpoolActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, when the id is not in the
        // layout, so a layout missing any of these views fails at bind time and not on first use.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
        view2131559320 = view;
        // The debouncing listener filters out rapid repeat clicks; every click it lets through
        // reaches the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_carpool_add_account_bank_name, "field 'etBankName'", EditText.class);
        target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_carpool_add_account_true_name, "field 'etTrueName'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_carpool_add_account_bank_num, "field 'etBankNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_carpool_add_account_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_carpool_add_account_ok, "field 'btnOk'", Button.class);
        view2131558573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAddBank = Utils.findRequiredViewAsType(source, R.id.ll_carpool_add_account_bank, "field 'llAddBank'", LinearLayout.class);
        target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_carpool_add_account_alipay, "field 'etAlipay'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_carpool_add_account_ok1, "field 'btnOk1' and method 'onClick'");
        target.btnOk1 = Utils.castView(view, R.id.btn_carpool_add_account_ok1, "field 'btnOk1'", Button.class);
        view2131558576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAddAlipay = Utils.findRequiredViewAsType(source, R.id.ll_carpool_add_account_alipay, "field 'llAddAlipay'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails at once instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.etBankName = null;
        target.etTrueName = null;
        target.etBankNum = null;
        target.btnOk = null;
        target.llAddBank = null;
        target.etAlipay = null;
        target.btnOk1 = null;
        target.llAddAlipay = null;

        // Listeners are removed from the stored views so those views no longer hold a reference
        // back to the target activity.
        view2131559320.setOnClickListener(null);
        view2131559320 = null;
        view2131558573.setOnClickListener(null);
        view2131558573 = null;
        view2131558576.setOnClickListener(null);
        view2131558576 = null;

        this.target = null;
    }
}
