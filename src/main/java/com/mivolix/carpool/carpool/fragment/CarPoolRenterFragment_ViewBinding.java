/*
 * Binds three views of the renter fragment into fields of the target and forwards their events.
 * List item clicks go to target.onItemClick with all four arguments, and button clicks go to
 * target.onClick with no argument. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package com.mivolix.carpool.carpool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class CarPoolRenterFragment_ViewBinding<T extends CarPoolRenterFragment> implements Unbinder {
  protected T target;

  private View viewLvRenterPublicRoutesList;

  private View viewBtnRenterPublish;

  @UiThread
  public CarPoolRenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_renter_public_routes_list, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.lv_renter_public_routes_list, "field 'mListView'", ListView.class);
    // The list gets an item click listener, not a click listener, so it is kept as a View and cast
    // back to AdapterView in unbind.
    viewLvRenterPublicRoutesList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renter_publish, "field 'btnRenZheng' and method 'onClick'");
    target.btnRenZheng = Utils.castView(view, R.id.btn_renter_publish, "field 'btnRenZheng'", Button.class);
    viewBtnRenterPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, since only this button calls this onClick.
        target.onClick();
      }
    });
    // Looked up for its field only; with no listener it needs no reference for unbind.
    target.llRenterRegister = Utils.findRequiredViewAsType(source, R.id.ll_renter_register, "field 'llRenterRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.btnRenZheng = null;
    target.llRenterRegister = null;

    ((AdapterView<?>) viewLvRenterPublicRoutesList).setOnItemClickListener(null);
    viewLvRenterPublicRoutesList = null;
    viewBtnRenterPublish.setOnClickListener(null);
    viewBtnRenterPublish = null;

    this.target = null;
  }
}
