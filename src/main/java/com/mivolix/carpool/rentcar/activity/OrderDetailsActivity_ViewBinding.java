/*
 * Binds the order details activity's view fields and click handlers for Butter Knife. The
 * constructor looks up each required view in source by id, casts it and assigns it to the matching
 * target field. The seven clickable views also get a listener that forwards to target.onClick, and
 * they are kept in private fields. unbind reverses this: it nulls every target field, detaches the
 * seven listeners and clears target, so a second call throws. The description strings passed to
 * Utils only appear in the exception raised when a view is missing or has the wrong type.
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

// Generated code from Butter Knife. Do not modify!
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners after the activity's own
   * fields have been nulled.
   */
  private View viewIvHeadBack;

  private View viewLlRegulation;

  private View viewIvYoufei;

  private View viewIvZujin;

  private View viewIvPlatformFee;

  private View viewIvYaJin;

  private View viewIvJieSong;

  /**
   * Runs on the UI thread and is called by ButterKnife.bind, with the activity's decor view as
   * source.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, because the plain View is also
    // needed for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    viewIvHeadBack = view;
    // The debouncing wrapper ignores a click that arrives while another is still being dispatched.
    // It then forwards the view to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_order_details_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_car_type, "field 'tvCarType'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_back_car_time, "field 'tvBackCarTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_details_regulation, "field 'llRegulation' and method 'onClick'");
    target.llRegulation = Utils.castView(view, R.id.ll_order_details_regulation, "field 'llRegulation'", LinearLayout.class);
    viewLlRegulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_details_get_car_address, "field 'tvGetCarAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_details_youfei, "field 'ivYoufei' and method 'onClick'");
    target.ivYoufei = Utils.castView(view, R.id.iv_order_details_youfei, "field 'ivYoufei'", ImageView.class);
    viewIvYoufei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivYouWei is bound as a TextView, so the layout view with this id must be a TextView or the
    // cast fails.
    target.ivYouWei = Utils.findRequiredViewAsType(source, R.id.iv_order_details_you_wei, "field 'ivYouWei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_details_zujin, "field 'ivZujin' and method 'onClick'");
    target.ivZujin = Utils.castView(view, R.id.iv_order_details_zujin, "field 'ivZujin'", ImageView.class);
    viewIvZujin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZujin = Utils.findRequiredViewAsType(source, R.id.tv_order_details_zujin, "field 'tvZujin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_details_platform_feiyong, "field 'ivPlatformFee' and method 'onClick'");
    target.ivPlatformFee = Utils.castView(view, R.id.iv_order_details_platform_feiyong, "field 'ivPlatformFee'", ImageView.class);
    viewIvPlatformFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlatformFee = Utils.findRequiredViewAsType(source, R.id.tv_order_details_platform_feiyong, "field 'tvPlatformFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_details_yajin, "field 'ivYaJin' and method 'onClick'");
    target.ivYaJin = Utils.castView(view, R.id.iv_order_details_yajin, "field 'ivYaJin'", ImageView.class);
    viewIvYaJin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYaJin = Utils.findRequiredViewAsType(source, R.id.tv_order_details_yajin, "field 'tvYaJin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_details_jiesong, "field 'ivJieSong' and method 'onClick'");
    target.ivJieSong = Utils.castView(view, R.id.iv_order_details_jiesong, "field 'ivJieSong'", ImageView.class);
    viewIvJieSong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJieSong = Utils.findRequiredViewAsType(source, R.id.tv_order_details_jiesong, "field 'tvJieSong'", TextView.class);
    target.tvFaPiao = Utils.findRequiredViewAsType(source, R.id.tv_order_details_fa_piao, "field 'tvFaPiao'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_order_details_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_type, "field 'tvPayType'", TextView.class);
    target.tvToShopHint = Utils.findRequiredViewAsType(source, R.id.tv_order_details_to_shop, "field 'tvToShopHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer holds its view references, and any access to these fields
    // sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.ivCarImg = null;
    target.tvCarName = null;
    target.tvCarType = null;
    target.tvGetCarTime = null;
    target.tvBackCarTime = null;
    target.llRegulation = null;
    target.tvGetCarAddress = null;
    target.ivYoufei = null;
    target.ivYouWei = null;
    target.ivZujin = null;
    target.tvZujin = null;
    target.ivPlatformFee = null;
    target.tvPlatformFee = null;
    target.ivYaJin = null;
    target.tvYaJin = null;
    target.ivJieSong = null;
    target.tvJieSong = null;
    target.tvFaPiao = null;
    target.tvTotalFee = null;
    target.tvPayType = null;
    target.tvToShopHint = null;

    // The listeners are removed so the views no longer hold the anonymous classes that reference
    // target.
    viewIvHeadBack.setOnClickListener(null);
    viewIvHeadBack = null;
    viewLlRegulation.setOnClickListener(null);
    viewLlRegulation = null;
    viewIvYoufei.setOnClickListener(null);
    viewIvYoufei = null;
    viewIvZujin.setOnClickListener(null);
    viewIvZujin = null;
    viewIvPlatformFee.setOnClickListener(null);
    viewIvPlatformFee = null;
    viewIvYaJin.setOnClickListener(null);
    viewIvYaJin = null;
    viewIvJieSong.setOnClickListener(null);
    viewIvJieSong = null;

    // Cleared last, so the null check at the top guards the next call.
    this.target = null;
  }
}
