/*
 * Binds the car editing screen's views to the activity: the header back icon and title, the car
 * image, the image row, the name field and the save button. Taps on the back icon, the image row
 * and the save button all reach the activity's onClick with the tapped view, so that one method
 * tells them apart by id. unbind clears the six fields and the three listeners, and it can run
 * only once.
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

public class CarEditCarpoolActivity_ViewBinding<T extends CarEditCarpoolActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here instead of being read back from the activity, because
   * unbind nulls the activity's fields before it detaches the listeners.
   */
  private View view2131559320;

  private View viewImg;

  private View viewSave;

  @UiThread
  public CarEditCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so a missing view fails at bind time,
    // not on first use, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the shared onClick switch on its id. The same handler
        // serves the back icon, the image row and the save button.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    // The image itself takes no taps; the surrounding row llImg is the clickable area.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_car_edit_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_edit_img, "field 'llImg' and method 'onClick'");
    target.llImg = Utils.castView(view, R.id.ll_car_edit_img, "field 'llImg'", LinearLayout.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_car_edit_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_car_edit_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_car_edit_save, "field 'btnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.llImg = null;
    target.etName = null;
    target.btnSave = null;

    // Each listener captures the activity, so detaching it stops these views from holding the
    // activity after unbind.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
