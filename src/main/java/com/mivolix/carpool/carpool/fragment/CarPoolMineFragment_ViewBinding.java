/*
 * Binds the views of the user's profile fragment into fields of the target fragment and routes
 * their clicks to its onClick. The constructor looks up each view in the source layout and casts
 * it into the matching field. For ten of the views it also keeps a private reference and sets a
 * debounced click listener that forwards the clicked view to target.onClick, so one handler tells
 * them apart. unbind reverses this: it clears the twelve target fields, removes the listeners
 * through the kept references and drops the target, and it may run only once.
 */
package com.mivolix.carpool.carpool.fragment;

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

public class CarPoolMineFragment_ViewBinding<T extends CarPoolMineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
   * second call.
   */
  protected T target;

  /**
   * Each view kept in these fields has a click listener, so unbind can remove it without a new
   * lookup. Views without listeners, such as the name and order count, are not kept.
   */
  private View viewLlCarpoolMineUserInfo;

  private View viewIvCarpoolMineIcon;

  private View viewTvCarpoolMineLogin;

  private View viewTvCarpoolMineShenFenRenZheng;

  private View viewTvCarpoolMineQianBao;

  private View viewTvCarpoolMineAlterPwd;

  private View viewTvCarpoolMineCustom;

  private View viewTvCarpoolMineOwner;

  private View viewTvCarpoolMineFeeInfo;

  private View viewTvCarpoolMineMore;

  /**
   * Must run on the UI thread, after the layout with every listed id is inflated. A missing id or
   * a view of the wrong class fails here rather than later.
   */
  @UiThread
  public CarPoolMineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.ll_carpool_mine_user_info, "field 'llUserInfo' and method 'onClick'");
    // castView checks the view is a LinearLayout and throws with the field description on a
    // mismatch.
    target.llUserInfo = Utils.castView(view, R.id.ll_carpool_mine_user_info, "field 'llUserInfo'", LinearLayout.class);
    viewLlCarpoolMineUserInfo = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending in the same frame, across all such listeners, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so target.onClick can branch on its id; all ten listeners share
        // that one method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carpool_mine_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_carpool_mine_icon, "field 'ivUserIcon'", ImageView.class);
    viewIvCarpoolMineIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_mine_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_carpool_mine_login, "field 'tvLogin'", TextView.class);
    viewTvCarpoolMineLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Name and order count get no listener, so each is found and cast in one call and no reference
    // is kept for unbind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_carpool_mine_name, "field 'tvName'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_carpool_mine_order_count, "field 'tvOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carpool_mine_shen_fen_ren_zheng, "field 'tvShenFenRenZheng' and method 'onClick'");
    target.tvShenFenRenZheng = Utils.castView(view, R.id.tv_carpool_mine_shen_fen_ren_zheng, "field 'tvShenFenRenZheng'", TextView.class);
    viewTvCarpoolMineShenFenRenZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_mine_qian_bao, "field 'tvQianBao' and method 'onClick'");
    target.tvQianBao = Utils.castView(view, R.id.tv_carpool_mine_qian_bao, "field 'tvQianBao'", TextView.class);
    viewTvCarpoolMineQianBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_mine_alter_pwd, "field 'tvAlterPwd' and method 'onClick'");
    target.tvAlterPwd = Utils.castView(view, R.id.tv_carpool_mine_alter_pwd, "field 'tvAlterPwd'", TextView.class);
    viewTvCarpoolMineAlterPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_mine_custom, "field 'tvCustomKnow' and method 'onClick'");
    target.tvCustomKnow = Utils.castView(view, R.id.tv_carpool_mine_custom, "field 'tvCustomKnow'", TextView.class);
    viewTvCarpoolMineCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_mine_owner, "field 'tvOwnerKnow' and method 'onClick'");
    target.tvOwnerKnow = Utils.castView(view, R.id.tv_carpool_mine_owner, "field 'tvOwnerKnow'", TextView.class);
    viewTvCarpoolMineOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_mine_fee_info, "field 'tvFeeInfo' and method 'onClick'");
    target.tvFeeInfo = Utils.castView(view, R.id.tv_carpool_mine_fee_info, "field 'tvFeeInfo'", TextView.class);
    viewTvCarpoolMineFeeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carpool_mine_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_carpool_mine_more, "field 'tvMore'", TextView.class);
    viewTvCarpoolMineMore = view;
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
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be garbage-collected while the fragment object lives on.
    target.llUserInfo = null;
    target.ivUserIcon = null;
    target.tvLogin = null;
    target.tvName = null;
    target.tvOrderCount = null;
    target.tvShenFenRenZheng = null;
    target.tvQianBao = null;
    target.tvAlterPwd = null;
    target.tvCustomKnow = null;
    target.tvOwnerKnow = null;
    target.tvFeeInfo = null;
    target.tvMore = null;

    // Each listener captures the target; removing them cuts the path from the views back to the
    // fragment.
    viewLlCarpoolMineUserInfo.setOnClickListener(null);
    viewLlCarpoolMineUserInfo = null;
    viewIvCarpoolMineIcon.setOnClickListener(null);
    viewIvCarpoolMineIcon = null;
    viewTvCarpoolMineLogin.setOnClickListener(null);
    viewTvCarpoolMineLogin = null;
    viewTvCarpoolMineShenFenRenZheng.setOnClickListener(null);
    viewTvCarpoolMineShenFenRenZheng = null;
    viewTvCarpoolMineQianBao.setOnClickListener(null);
    viewTvCarpoolMineQianBao = null;
    viewTvCarpoolMineAlterPwd.setOnClickListener(null);
    viewTvCarpoolMineAlterPwd = null;
    viewTvCarpoolMineCustom.setOnClickListener(null);
    viewTvCarpoolMineCustom = null;
    viewTvCarpoolMineOwner.setOnClickListener(null);
    viewTvCarpoolMineOwner = null;
    viewTvCarpoolMineFeeInfo.setOnClickListener(null);
    viewTvCarpoolMineFeeInfo = null;
    viewTvCarpoolMineMore.setOnClickListener(null);
    viewTvCarpoolMineMore = null;

    this.target = null;
  }
}
