/*
 * Looks up the car detail screen's views in an inflated layout, stores them in fields of the
 * target activity, and sends clicks on six of them to the target's single onClick(View) method.
 * The constructor finds each view by id with Utils.findRequiredView or findRequiredViewAsType,
 * which throw if a view is missing or of the wrong type, so the layout must contain every listed
 * id. The six clickable views are also kept in this object's own fields so unbind can remove their
 * listeners later. unbind may run only once; after it, the target's view fields and these
 * references are all null.
 */
package com.mivolix.carpool.rentcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aigestudio.datepicker.views.DatePicker;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.view.MyGridView;

/**
 * T lets a subclass of the activity use this binder too; target is the only link back to the
 * activity, and it becomes null after unbind, which is how a second unbind is detected.
 */
public class UserCarDetailsActivity_ViewBinding<T extends UserCarDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back image so unbind can clear its click listener; the other five view fields below
   * do the same for the other clickable views.
   */
  private View view2131558978;

  private View view2131558992;

  private View view2131558994;

  private View view2131558999;

  private View view2131559002;

  private View view2131559003;

  @UiThread
  public UserCarDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_user_car_details, "field 'mViewpager'", ViewPager.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // to its field type, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_user_car_details_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_user_car_details_back, "field 'ivBack'", ImageView.class);
    view2131558978 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step posted to the main
    // thread has run, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here forwards to the same onClick, so that method has to tell the
        // views apart by their id.
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_price, "field 'tvPrice'", TextView.class);
    target.tvImgsCount = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_imgs_count, "field 'tvImgsCount'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_car_name, "field 'tvCarName'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_car_details_header, "field 'ivUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_user_name, "field 'tvUserName'", TextView.class);
    target.tvRenzhengStutas = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_renzheng_stutas, "field 'tvRenzhengStutas'", TextView.class);
    target.tvGetOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_order_count, "field 'tvGetOrderCount'", TextView.class);
    target.tvHaoPingDu = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_haopingdu, "field 'tvHaoPingDu'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_score, "field 'tvCommentScore'", TextView.class);
    target.rbTotalScore = Utils.findRequiredViewAsType(source, R.id.rb_user_car_details_total_score, "field 'rbTotalScore'", RatingBar.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.lv_user_car_details_comment, "field 'commentListView'", ListView.class);
    // line is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line_user_car_details_comment, "field 'line'");
    view = Utils.findRequiredView(source, R.id.btn_user_car_details_look_all_comment, "field 'btnLookAllComment' and method 'onClick'");
    target.btnLookAllComment = Utils.castView(view, R.id.btn_user_car_details_look_all_comment, "field 'btnLookAllComment'", Button.class);
    view2131558992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_car_details_map, "field 'ivGerCarAddress' and method 'onClick'");
    target.ivGerCarAddress = Utils.castView(view, R.id.iv_user_car_details_map, "field 'ivGerCarAddress'", ImageView.class);
    view2131558994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_get_car_address, "field 'tvGetCarAddress'", TextView.class);
    target.tvMoreServer = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_more_server, "field 'tvMoreServer'", TextView.class);
    // Bound by the MyGridView class, so the layout must declare that exact type or a subclass at
    // this id.
    target.gvCatType = Utils.findRequiredViewAsType(source, R.id.gv_user_car_details_cat_type, "field 'gvCatType'", MyGridView.class);
    target.tvCarDescription = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_car_description, "field 'tvCarDescription'", TextView.class);
    target.ivDescriptionArrows = Utils.findRequiredViewAsType(source, R.id.iv_user_car_details_description_arrows, "field 'ivDescriptionArrows'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_car_details_all_description, "field 'llAllDescription' and method 'onClick'");
    target.llAllDescription = Utils.castView(view, R.id.ll_user_car_details_all_description, "field 'llAllDescription'", LinearLayout.class);
    view2131558999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUseCarNotice = Utils.findRequiredViewAsType(source, R.id.tv_user_car_details_user_car_notice, "field 'tvUseCarNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_car_details_regulation, "field 'llRegulation' and method 'onClick'");
    target.llRegulation = Utils.castView(view, R.id.ll_user_car_details_regulation, "field 'llRegulation'", LinearLayout.class);
    view2131559002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_car_details_rent_car, "field 'btnRentCar' and method 'onClick'");
    target.btnRentCar = Utils.castView(view, R.id.btn_user_car_details_rent_car, "field 'btnRentCar'", Button.class);
    view2131559003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // picker is the last lookup; if it fails, all earlier fields and listeners are already set on
    // the target.
    target.picker = Utils.findRequiredViewAsType(source, R.id.main_dp, "field 'picker'", DatePicker.class);
  }

  /**
   * A second call throws IllegalStateException because target is nulled at the end; an overriding
   * subclass must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's view fields stops the activity from holding on to views after
    // unbinding.
    target.mViewpager = null;
    target.ivBack = null;
    target.tvPrice = null;
    target.tvImgsCount = null;
    target.tvCarName = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvRenzhengStutas = null;
    target.tvGetOrderCount = null;
    target.tvHaoPingDu = null;
    target.tvCommentCount = null;
    target.tvCommentScore = null;
    target.rbTotalScore = null;
    target.commentListView = null;
    target.line = null;
    target.btnLookAllComment = null;
    target.ivGerCarAddress = null;
    target.tvGetCarAddress = null;
    target.tvMoreServer = null;
    target.gvCatType = null;
    target.tvCarDescription = null;
    target.ivDescriptionArrows = null;
    target.llAllDescription = null;
    target.tvUseCarNotice = null;
    target.llRegulation = null;
    target.btnRentCar = null;
    target.picker = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep it reachable from the views.
    view2131558978.setOnClickListener(null);
    view2131558978 = null;
    view2131558992.setOnClickListener(null);
    view2131558992 = null;
    view2131558994.setOnClickListener(null);
    view2131558994 = null;
    view2131558999.setOnClickListener(null);
    view2131558999 = null;
    view2131559002.setOnClickListener(null);
    view2131559002 = null;
    view2131559003.setOnClickListener(null);
    view2131559003 = null;

    // Setting target to null last marks the binding as cleared for the check at the start of
    // unbind.
    this.target = null;
  }
}
