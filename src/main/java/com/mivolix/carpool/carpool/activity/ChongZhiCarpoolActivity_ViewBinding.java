/*
 * Connects ChongZhiCarpoolActivity's annotated fields to the views in its layout. It sends clicks
 * on the back icon, both channel rows and the commit button to the activity's onClick. The
 * constructor finds each view by id and fails at once if a required view is missing or has the
 * wrong type. It keeps the four clickable views in fields so that unbind can detach their
 * listeners. unbind clears the activity's fields and those listeners, and it may run only once.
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

public class ChongZhiCarpoolActivity_ViewBinding<T extends ChongZhiCarpoolActivity> implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees the null and fails.
   */
  protected T target;

  private View view2131558587;

  private View view2131558589;

  private View view2131558591;

  private View view2131559320;

  @UiThread
  public ChongZhiCarpoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in its message, when source lacks
    // this id. A layout change therefore fails at bind time rather than as a null view later.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the current one. This keeps a fast double tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are found and cast in one step and are not stored here, because
    // unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_carpool_price, "field 'etPrice'", EditText.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi_carpool_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chongzhi_carpool_qq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.ll_chongzhi_carpool_qq, "field 'llQq'", LinearLayout.class);
    view2131558587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi_carpool_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chongzhi_carpool_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_chongzhi_carpool_wx, "field 'llWx'", LinearLayout.class);
    view2131558589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhi_carpool_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_chongzhi_carpool_commit, "field 'btnCommit'", Button.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etPrice = null;
    target.ivQq = null;
    target.llQq = null;
    target.ivWx = null;
    target.llWx = null;
    target.btnCommit = null;

    // Each stored view's listener is removed so the views no longer call into the activity after
    // unbinding.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558587.setOnClickListener(null);
    view2131558587 = null;
    view2131558589.setOnClickListener(null);
    view2131558589 = null;
    view2131558591.setOnClickListener(null);
    view2131558591 = null;

    this.target = null;
  }
}
