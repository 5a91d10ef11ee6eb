/*
 * Connects the account-list payout screen's views to fields on the target activity. It routes
 * clicks from the back icon, the header's right-hand text and the confirm button to the activity's
 * single onClick, which tells them apart by view id. The constructor must run after the layout is
 * inflated, because each lookup fails when its id is absent from source. unbind undoes every field
 * assignment, detaches the three listeners and may run only once.
 */
package com.mivolix.carpool.carpool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class TiXianAccountListCarpoolActivity_ViewBinding<T extends TiXianAccountListCarpoolActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null so that a second call can be
   * detected.
   */
  protected T target;

  /**
   * The raw clickable views are kept apart from the typed target fields so unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View ivBackView;

  private View tvAddAccouontView;

  private View btnOkView;

  @UiThread
  public TiXianAccountListCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvAddAccouont' and method 'onClick'");
    target.tvAddAccouont = Utils.castView(view, R.id.tv_head_right, "field 'tvAddAccouont'", TextView.class);
    tvAddAccouontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so it never reaches onClick.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_carpool_account_list, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_carpool_account_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_carpool_account_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccountList = Utils.findRequiredViewAsType(source, R.id.ll_carpool_account_list, "field 'llAccountList'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_carpool_account_list_hint, "field 'tvHint'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and fails here instead of clearing views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAddAccouont = null;
    target.mListView = null;
    target.btnOk = null;
    target.llAccountList = null;
    target.tvHint = null;

    // Removing each listener drops the anonymous class that captures target, so these views no
    // longer reach the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddAccouontView.setOnClickListener(null);
    tvAddAccouontView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
