/*
 * Connects the views of a commit-success layout to fields of a CommitSuccessActivity, and sends
 * clicks on the back icon and the order item to its onClick. The constructor looks up each
 * required view in the source tree and casts it to the field's type. It also keeps the two
 * clickable views so that unbind can later detach their listeners. unbind works only once: it
 * clears every field it set, removes both listeners and drops the target, so a second call throws.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class CommitSuccessActivity_ViewBinding<T extends CommitSuccessActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in here. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The back icon, kept only so that unbind can remove its click listener after the target's
   * fields are cleared.
   */
  private View view2131559320;

  private View view2131558626;

  @UiThread
  public CommitSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in source, so a layout
    // that lacks a bound view fails here at construction rather than later.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    view2131559320 = view;
    // The debouncing listener drops a fast repeat tap before forwarding to target.onClick. Both
    // clickable views in this binder share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_commit_success_hint, "field 'tvHint'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_success_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_commit_success_img, "field 'ivCarImg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_commit_success_name, "field 'tvCarName'", TextView.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_success_time, "field 'tvCarTime'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_commit_success_days, "field 'tvDays'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_commit_success_total_fee, "field 'tvTotalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit_success_item, "field 'llItem' and method 'onClick'");
    target.llItem = Utils.castView(view, R.id.ll_commit_success_item, "field 'llItem'", LinearLayout.class);
    // The order item is kept for the same reason as the back icon: unbind needs a reference to
    // take its listener off.
    view2131558626 = view;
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
    // target also serves as the bound flag, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHint = null;
    target.tvOrderNum = null;
    target.ivCarImg = null;
    target.tvCarName = null;
    target.tvCarTime = null;
    target.tvDays = null;
    target.tvTotalFee = null;
    target.llItem = null;

    // Listeners are removed through the stored views, because the matching target fields were set
    // to null just above.
    view2131559320.setOnClickListener(null);
    view2131559320 = null;
    view2131558626.setOnClickListener(null);
    view2131558626 = null;

    this.target = null;
  }
}
