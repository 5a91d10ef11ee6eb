/*
 * Binds WithdrawAccountListActivity's header, account list, commit and add-account buttons, and
 * its hint and data layouts. Four views (back, header right, commit, add account) forward
 * debounced clicks to target.onClick. The list forwards row taps to onItemClick and long presses
 * to onItemLongClick. unbind runs once: it nulls the eight fields, removes all six listeners and
 * drops the target.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class WithdrawAccountListActivity_ViewBinding<T extends WithdrawAccountListActivity> implements Unbinder {
  protected T target;

  /**
   * Four of these view fields hold click targets and one holds the list, kept so unbind can remove
   * the listeners on each.
   */
  private View ivBackView;

  private View tvHeadRightView;

  private View mListViewView;

  private View btnCommitView;

  private View addAcountView;

  @UiThread
  public WithdrawAccountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header's right-hand text is clickable here, unlike the title bound just below.
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onClick'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both list listeners, and it throws at bind time if the id is absent.
    view = Utils.findRequiredView(source, R.id.lv_withdraw_list, "field 'mListView', method 'onItemClick', and method 'onItemLongClick'");
    target.mListView = Utils.castView(view, R.id.lv_withdraw_list, "field 'mListView'", ListView.class);
    mListViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Arguments pass through unchanged: adapter view, row view, zero-based position and row
        // id.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The activity's return value is passed back. Returning true consumes the long press, so
        // no item click follows it.
        return target.onItemLongClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_list_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_withdraw_list_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name addAcount must match the activity's field exactly, because the binding
    // assigns to it directly.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_add_account, "field 'addAcount' and method 'onClick'");
    target.addAcount = Utils.castView(view, R.id.btn_withdraw_add_account, "field 'addAcount'", Button.class);
    addAcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint and data layouts get no listeners, so only the activity decides which of them is
    // shown.
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_hint, "field 'llHint'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_data, "field 'llData'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eight bound fields are cleared, including the three that never had listeners.
    target.ivBack = null;
    target.tvHeadRight = null;
    target.tvTitle = null;
    target.mListView = null;
    target.btnCommit = null;
    target.addAcount = null;
    target.llHint = null;
    target.llData = null;

    // Each listener refers to the target, so all six are removed, with both list listeners cleared
    // before the list field is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    ((AdapterView<?>) mListViewView).setOnItemClickListener(null);
    ((AdapterView<?>) mListViewView).setOnItemLongClickListener(null);
    mListViewView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    addAcountView.setOnClickListener(null);
    addAcountView = null;

    // Cleared last, so the guard rejects any later call.
    this.target = null;
  }
}
