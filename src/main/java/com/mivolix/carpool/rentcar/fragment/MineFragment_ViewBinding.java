/*
 * Binds MineFragment's fourteen view fields and routes ten of them to the fragment's onClick, then
 * undoes both on unbind. For each clickable view, the constructor finds it, casts it into the
 * fragment field, keeps its own private reference and attaches a listener that forwards the
 * clicked view. The fragment then branches on that view's id. tvPoint, llButton, tvUserName and
 * tvJinE are only looked up and cast. The private references let unbind detach each listener after
 * the fragment's fields have been nulled.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivolix.carpool.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each of the ten private view fields holds one clickable view, so unbind can reach it without
   * going through the fragment.
   */
  private View view2131559109;

  private View view2131559111;

  private View view2131559113;

  private View view2131559114;

  private View view2131559116;

  private View view2131559118;

  private View view2131559119;

  private View view2131559120;

  private View view2131559121;

  private View view2131559122;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for every clickable view, and each value is copied into its
    // private field before the next lookup.
    View view;
    // findRequiredView throws if the id is not in the layout, and the text names both the field
    // and the onClick method in the error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_mine_notification, "field 'ivNotification' and method 'onClick'");
    target.ivNotification = Utils.castView(view, R.id.ll_mine_notification, "field 'ivNotification'", RelativeLayout.class);
    view2131559109 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets the fragment's switch on getId choose the branch for
        // this view.
        target.onClick(p0);
      }
    });
    // The dot view gets no listener; the fragment only changes its visibility.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_mine_notification, "field 'tvPoint'", TextView.class);
    // Clicks here reach the avatar case, which opens the login screen for user id 0 and
    // MyInfoActivity otherwise.
    view = Utils.findRequiredView(source, R.id.iv_mine_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_mine_user_icon, "field 'ivUserIcon'", ImageView.class);
    view2131559111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login and register buttons both open their screens whatever the user id.
    view = Utils.findRequiredView(source, R.id.btn_mine_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_mine_login, "field 'btnLogin'", Button.class);
    view2131559113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_mine_register, "field 'btnRegister'", Button.class);
    view2131559114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llButton and tvUserName are only shown or hidden by onResume, so they are cast without a
    // listener.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_mine_button, "field 'llButton'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'tvUserName'", TextView.class);
    // The click target is the ll_mine_jin_e layout; the text view inside it, tvJinE, is bound
    // below without a listener.
    view = Utils.findRequiredView(source, R.id.ll_mine_jin_e, "field 'llJinE' and method 'onClick'");
    target.llJinE = Utils.castView(view, R.id.ll_mine_jin_e, "field 'llJinE'", LinearLayout.class);
    view2131559116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJinE = Utils.findRequiredViewAsType(source, R.id.tv_mine_jin_e, "field 'tvJinE'", TextView.class);
    // This view and the next three all lead to WebViewActivity, with index 1, 2, 3 and 4 in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_mine_jiao_liu, "field 'tvJiaoLiu' and method 'onClick'");
    target.tvJiaoLiu = Utils.castView(view, R.id.tv_mine_jiao_liu, "field 'tvJiaoLiu'", TextView.class);
    view2131559118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_user_notice, "field 'tvUserNotice' and method 'onClick'");
    target.tvUserNotice = Utils.castView(view, R.id.tv_mine_user_notice, "field 'tvUserNotice'", TextView.class);
    view2131559119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_owner_notice, "field 'tvOwnerNotice' and method 'onClick'");
    target.tvOwnerNotice = Utils.castView(view, R.id.tv_mine_owner_notice, "field 'tvOwnerNotice'", TextView.class);
    view2131559120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bao_xian, "field 'tvBaoXian' and method 'onClick'");
    target.tvBaoXian = Utils.castView(view, R.id.tv_mine_bao_xian, "field 'tvBaoXian'", TextView.class);
    view2131559121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view opens MoreActivity.
    view = Utils.findRequiredView(source, R.id.tv_mine_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_mine_more, "field 'tvMore'", TextView.class);
    view2131559122 = view;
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
    // Guards against a second unbind, which would otherwise fail on the already-nulled private
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields first is safe, because the listeners below are reached
    // through this object's own references.
    target.ivNotification = null;
    target.tvPoint = null;
    target.ivUserIcon = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.llButton = null;
    target.tvUserName = null;
    target.llJinE = null;
    target.tvJinE = null;
    target.tvJiaoLiu = null;
    target.tvUserNotice = null;
    target.tvOwnerNotice = null;
    target.tvBaoXian = null;
    target.tvMore = null;

    // Removing each listener drops the view's hold on the listener, which captures target, so the
    // views no longer keep the fragment reachable.
    view2131559109.setOnClickListener(null);
    view2131559109 = null;
    view2131559111.setOnClickListener(null);
    view2131559111 = null;
    view2131559113.setOnClickListener(null);
    view2131559113 = null;
    view2131559114.setOnClickListener(null);
    view2131559114 = null;
    view2131559116.setOnClickListener(null);
    view2131559116 = null;
    view2131559118.setOnClickListener(null);
    view2131559118 = null;
    view2131559119.setOnClickListener(null);
    view2131559119 = null;
    view2131559120.setOnClickListener(null);
    view2131559120 = null;
    view2131559121.setOnClickListener(null);
    view2131559121 = null;
    view2131559122.setOnClickListener(null);
    view2131559122 = null;

    // Nulling the target last makes any later unbind hit the guard at the top.
    this.target = null;
  }
}
