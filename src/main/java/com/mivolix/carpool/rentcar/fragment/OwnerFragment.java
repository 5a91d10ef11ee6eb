/*
 * Shows one car owner's rental car. It fetches the car details from the server and fills the
 * header, price, status buttons, feature grid and a read-only price calendar. It then fetches
 * booked and blocked dates to mark on that calendar. Edits made on other screens arrive as
 * EventBus events; each patches the first entry of `data` and redraws the views it affects. State
 * shared across handlers lives in `data`, `carListResult`, `teShuPrice` and the shared-preference
 * keys "ownerCarList", "noRentDate" and "ownerDefaultPrice". Click and event handlers read
 * data.get(0), so they rely on getOwnerCarInfo having succeeded first.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.datepicker.bizs.calendars.DPCManager;
import cn.aigestudio.datepicker.bizs.decors.DPDecor;
import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.image.AbImageLoader;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.activity.CarDescriptionActivity;
import com.mivolix.carpool.rentcar.activity.OwnerOrderListActivity;
import com.mivolix.carpool.rentcar.activity.PriceSettingActivity;
import com.mivolix.carpool.rentcar.activity.SettingNoRentDateActivity;
import com.mivolix.carpool.rentcar.activity.SettingRentCarNoticeActivity;
import com.mivolix.carpool.rentcar.adapter.CarPeiZhiAdapter;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.CarAllocation;
import com.mivolix.carpool.rentcar.bean.nativebean.CarPeiZhi;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;
import com.mivolix.carpool.rentcar.bean.result.GetNoRentDateResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.Constant;
import com.mivolix.carpool.rentcar.view.MyGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class OwnerFragment extends Fragment {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.iv_owner_fragment_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_owner_fragment_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_owner_fragment_car_price)
    TextView tvCarPrice;
    @BindView(R.id.btn_owner_fragment_car_status)
    Button btnCarStatus;
    @BindView(R.id.tv_owner_fragment_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_owner_fragment_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_owner_fragment_hao_ping_du)
    TextView tvHaoPingDu;
    @BindView(R.id.sv_owner_info)
    ScrollView svOwnerInfo;
    @BindView(R.id.tv_owner_fragment_order_manager)
    TextView tvOrderManager;
    @BindView(R.id.tv_owner_fragment_car_no_price)
    TextView tvCarNoPrice;
    @BindView(R.id.tv_owner_fragment_car_miao_shu)
    TextView tvCarMiaoShu;
    @BindView(R.id.tv_owner_fragment_setting_date)
    TextView tvSettingDate;
    @BindView(R.id.tv_owner_fragment_rent_car_notice)
    TextView tvRentCarNotice;
    @BindView(R.id.tv_owner_fragment_price_manager)
    TextView tvPriceManager;
    @BindView(R.id.owner_dp)
    DatePicker picker;
    @BindView(R.id.ll_owner_fragment_car_price)
    LinearLayout llCarPrice;
    @BindView(R.id.ll_owner_fragment_regulation)
    LinearLayout llRegulation;
    @BindView(R.id.ll_owner_call_ke_fu)
    LinearLayout llOwnerCallKeFu;
    @BindView(R.id.btn_owner_call_ke_fu)
    Button btnCallKeFu;
    @BindView(R.id.btn_owner_fragment_car_status_down)
    Button btnCarDown;
    @BindView(R.id.gv_owner_fragment_car_pei_zhi)
    MyGridView gvCarPeiZhi;

    /**
     * Rebuilt with a fresh list each time initViewDatas runs.
     */
    private CarPeiZhiAdapter adapter;

    /**
     * Shown and dismissed only around the getOwnerCarInfo request.
     */
    private WaitDialog mWaitDialog;

    /**
     * Both helpers are fetched in onViewCreated and stay null until then.
     */
    private AbHttpUtil mAbHttpUtil = null;
    private AbImageLoader mAbImageLoader = null;

    /**
     * Last successful car-detail response, kept so the special-price handler can re-serialize it
     * with edited data.
     */
    private GetCarListResult carListResult;
    /**
     * Car list from the server; only index 0 is ever read or written, and it stays null until the
     * first successful load.
     */
    private List<GetCarListResult.DataEntity> data;
    private CarPeiZhi shiBean;
    /**
     * Special per-date prices keyed by the server's date string. initViewDatas adds to this map
     * and the special-price event replaces it; the picker always gets a copy.
     */
    private HashMap<String, Double> teShuPrice = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_owner, container, false);
        // Binding must run before any @BindView field is touched in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration makes the onEventMainThread methods receive events, delivered on the UI
        // thread; it is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(getActivity());
        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
        mAbImageLoader = AbImageLoader.getInstance(getActivity());
        gvCarPeiZhi.setFocusable(false);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("爱车出租");
        // Draws the calendar with price 0 and no special prices so it shows before the network
        // reply; initViewDatas redraws it with real prices.
        initDatePick(0, teShuPrice);
        initView();
    }

    /**
     * A certification value of 1 shows the owner section and starts loading; any other value shows
     * only the contact-customer-service layout, and no request is made.
     */
    private void initView() {
        if (MyInfo.getCarownerCert() == 1) {
            svOwnerInfo.setVisibility(View.VISIBLE);
            llOwnerCallKeFu.setVisibility(View.GONE);
            getOwnerCarInfo();
        } else {
            svOwnerInfo.setVisibility(View.GONE);
            llOwnerCallKeFu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows prices over two months, in single mode with picking disabled, so the calendar is
     * display-only. dayPrice is the base price and teShuPrice overrides it per date.
     * Calendar.MONTH is zero-based, so March gives 2 + 1 = 3.
     */
    private void initDatePick(double dayPrice, HashMap<String, Double> teShuPrice) {
        picker.setPriceDisplay(true);
        picker.setPriceDisplayMonthCount(2);
        picker.setMode(DPMode.SINGLE);
        picker.setDatePickeEnable(false);
        picker.setDatePickeTeShuPrices(teShuPrice);
        picker.setDatePickePrice(dayPrice);
        picker.setDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public void onEventMainThread(MsgEvent.CarUpOrDown event) {
        // The cached entry is updated too, so the next tap passes the new text to
        // CarDescriptionActivity.
        tvCarMiaoShu.setText(event.getCarMiaoShu());
        data.get(0).setCarDesc(event.getCarMiaoShu());
    }

    public void onEventMainThread(MsgEvent.RentCarNotice event) {
        // Also updates the cached notice so SettingRentCarNoticeActivity opens with the latest
        // text.
        tvRentCarNotice.setText(event.getNotice());
        data.get(0).setCarRentKnow(event.getNotice());
    }

    public void onEventMainThread(MsgEvent.RefreshOwnerPrice event) {
        // Shows the price row and hides the no-price label. This matches the display initViewDatas
        // picks when the entity price is non-zero.
        llCarPrice.setVisibility(View.VISIBLE);
        tvCarPrice.setText("￥" + event.getPrice());
        tvCarNoPrice.setVisibility(View.GONE);
        data.get(0).setPrice(event.getPrice());
    }

    public void onEventMainThread(MsgEvent.RefreshOwnerDefaultPrice event) {
        // Redraws the calendar with the new base price and the current special prices. It then
        // re-applies the blocked and rented marks from the cached "noRentDate" response.
        data.get(0).setDayPrice(event.getPrice());
        HashMap<String, Double> teShuPriceCopy = new HashMap<>(teShuPrice);
        initDatePick(event.getPrice(), teShuPriceCopy);
        String noRentCarData = AbSharedUtil.getString(getActivity(), "noRentDate");
        initNoRentCarData(noRentCarData);
    }

    public void onEventMainThread(MsgEvent.RefreshOwnerTeShuPrice event) {
        // Rebuilds the car's price list from the event map, one entity per date with the current
        // carId. The list follows HashMap iteration order, not date order. The whole result is
        // written back as JSON under "ownerCarList", and the calendar is redrawn.
        HashMap<String, Double> teShuPrices = event.getTeShuPrice();
        // Copying keeps later changes to the event's map from reaching the field.
        teShuPrice = new HashMap<>(teShuPrices);
        int carId = data.get(0).getCarId();
        List<GetCarListResult.DataEntity.CarPricelistEntity> list = new ArrayList<>();
        for (String key : teShuPrices.keySet()) {
            double value = teShuPrices.get(key);
            GetCarListResult.DataEntity.CarPricelistEntity entity = new GetCarListResult.DataEntity.CarPricelistEntity();
            entity.setCarId(carId);
            entity.setDateTime(key);
            entity.setPrice(value);
            list.add(entity);
        }
        data.get(0).setCarPricelist(list);
        carListResult.setData(data);
        String getcarlist = AbJsonUtil.toJson(carListResult);
        AbSharedUtil.putString(getActivity(), "ownerCarList", getcarlist);

        // The picker gets its own copy, separate from both the field and the event map.
        HashMap<String, Double> teShuPriceCopy = new HashMap<>(teShuPrices);
        initDatePick(data.get(0).getDayPrice(), teShuPriceCopy);
        String noRentCarData = AbSharedUtil.getString(getActivity(), "noRentDate");
        initNoRentCarData(noRentCarData);
    }

    public void onEventMainThread(MsgEvent.RefreshNoRentDate event) {
        // Only re-reads the cache and makes no request, so the "noRentDate" entry must already
        // hold the new dates when this event arrives.
        String noRentCarData = AbSharedUtil.getString(getActivity(), "noRentDate");
        initNoRentCarData(noRentCarData);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep delivering events to a fragment whose bound views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_owner_fragment_car_status, R.id.tv_owner_fragment_car_miao_shu, R.id.tv_owner_fragment_rent_car_notice,
            R.id.ll_owner_fragment_regulation,
            R.id.tv_owner_fragment_order_manager, R.id.tv_owner_fragment_setting_date, R.id.tv_owner_fragment_price_manager,
            R.id.btn_owner_call_ke_fu, R.id.btn_owner_fragment_car_status_down
    })
    public void onClick(View view) {
        // Every branch except order management, the rules dialog and the customer-service call
        // reads data.get(0).
        switch (view.getId()) {
            case R.id.btn_owner_fragment_car_status:
                // Going online needs a non-zero day price and a non-blank description. Each
                // missing item shows an untitled info dialog instead. Only when both are set and
                // the status is 0 does the confirm dialog open, with index 3.
                if (data.get(0).getDayPrice() == 0) {
                    String content = "您还没有设置车辆的日均价格";
                    useRegulation("", content);
                } else if (AbStrUtil.isEmpty(tvCarMiaoShu.getText().toString().trim())) {
                    String content = "简单描述一下您的爱车吧，比如操控性、省油、舒适、干净等等。";
                    useRegulation("", content);
                } else {
                    if (data.get(0).getCarStatus() == 0) {
                        setDownCarAlter("设置提示", "爱车正处于下线设置中，是否上线出租？", 3);
                    } else {
                        AbToastUtil.showToast(getActivity(), "您的爱车已处于上线出租状态，无需设置");
                    }
                }
                break;
            case R.id.btn_owner_fragment_car_status_down:
                // Offline is offered only when the status is 1; any other value just shows a
                // toast.
                if (data.get(0).getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 0);
                } else {
                    AbToastUtil.showToast(getActivity(), "您的爱车已处于下线设置状态，无需设置");
                }
                break;
            case R.id.tv_owner_fragment_order_manager:
                Intent intent1 = new Intent(getActivity(), OwnerOrderListActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_owner_fragment_setting_date:
                // While the car is rentable, editing blocked dates first asks to go offline. Index
                // 2 opens the date screen once the server confirms.
                if (data.get(0).getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 2);
                } else {
                    Intent intent2 = new Intent(getActivity(), SettingNoRentDateActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_owner_fragment_price_manager:
                // Same pattern as the date setting: index 1 opens the price screen after a
                // confirmed status change.
                if (data.get(0).getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 1);
                } else {
                    Intent intent3 = new Intent(getActivity(), PriceSettingActivity.class);
                    intent3.putExtra("carId", "" + data.get(0).getCarId());
                    // The day price is truncated to an int before being sent as a string, so 99.9
                    // becomes "99".
                    intent3.putExtra("defaultPrice", "" + (int) data.get(0).getDayPrice());
                    startActivity(intent3);
                }
                break;
            case R.id.tv_owner_fragment_car_miao_shu:
                Intent intent = new Intent(getActivity(), CarDescriptionActivity.class);
                intent.putExtra("carId", "" + data.get(0).getCarId());
                intent.putExtra("miaoshu", data.get(0).getCarDesc());
                startActivity(intent);
                break;
            case R.id.tv_owner_fragment_rent_car_notice:
                Intent intent5 = new Intent(getActivity(), SettingRentCarNoticeActivity.class);
                intent5.putExtra("carId", "" + data.get(0).getCarId());
                intent5.putExtra("notice", data.get(0).getCarRentKnow());
                startActivity(intent5);
                break;
            case R.id.ll_owner_fragment_regulation:
                // Rules text comes from the shared-preference key "guize"; it is not fetched here.
                String str = AbSharedUtil.getString(getActivity(), "guize");
                useRegulation("提示", str);
                break;
            case R.id.btn_owner_call_ke_fu:
                String tel = AbSharedUtil.getString(getActivity(), "tel");
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user.
                Intent intent0 = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + tel));
                startActivity(intent0);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-button message dialog. An empty title hides the title view; otherwise the title
     * is shown in the app text color.
     */
    private void useRegulation(String title, String str) {
        View view = View.inflate(getActivity(), R.layout.dialog_rent_car_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (AbStrUtil.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.text_color));
        }
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(str);
        // Colors the first "80元" in the content. The index and the builder both use the trimmed
        // text, so the span offsets line up even if str has leading spaces. For "押金80元" the index
        // is 2 and the span covers 2–4.
        if (str.contains("80元")) {
            int index = tvContent.getText().toString().trim().indexOf("80元");
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
            SpannableStringBuilder builder = new SpannableStringBuilder(tvContent.getText().toString().trim());
            builder.setSpan(blueSpan, index, index + "80元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(builder);
        }
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(getActivity());
            }
        });
    }

    /**
     * Confirmation dialog for changing the car status: index 0 takes the car offline,
     * 3 brings it online, 1 and 2 toggle the status and then open the price or
     * no-rent-date settings.
     */
    private void setDownCarAlter(String title, String str, final int index) {
        View view = View.inflate(getActivity(), R.layout.dialog_setting_no_rent_date, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title_no_rent_date);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content_no_rent_date);
        // An empty message hides the content view, leaving only the title and the two buttons.
        if (AbStrUtil.isEmpty(str)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(str);
        }
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok_no_rent_date);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 0) {
                    setCarUpOrDown(data.get(0).getCarId(), 0, 0);
                } else if (index == 3) {
                    setCarUpOrDown(data.get(0).getCarId(), 1, 0);
                } else {
                    // Both callers that pass 1 or 2 do so only when the status is 1, so this
                    // yields 0 and the car goes offline before the settings screen opens.
                    int status = data.get(0).getCarStatus() == 0 ? 1 : 0;
                    setCarUpOrDown(data.get(0).getCarId(), status, index);
                }
                // The dialog closes at once; the request goes on, and its result shows up only as
                // a toast and button changes.
                AbDialogUtil.removeDialog(getActivity());
            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel_no_rent_date);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(getActivity());
            }
        });
    }

    /**
     * Posts the user id. On a success status it keeps the parsed result, caches the raw JSON under
     * "ownerCarList" and fills the views. An unparsable body or a false status hides the owner
     * section, the same as an uncertified owner.
     */
    private void getOwnerCarInfo() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getcardetail", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The reply can arrive after the fragment has detached. getActivity() is then
                // null, so it returns before touching context or views.
                if (getActivity() == null) {
                    return;
                }
                System.out.println("========get owner car info===========" + content);
                GetCarListResult baseBean = (GetCarListResult) AbJsonUtil.fromJson(content, GetCarListResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    carListResult = baseBean;
                    AbSharedUtil.putString(getActivity(), "ownerCarList", content);
                    data = baseBean.getData();
                    initViewDatas();
                } else {
                    svOwnerInfo.setVisibility(View.GONE);
                    llOwnerCallKeFu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {
                // The wait dialog covers only this request; onFinish dismisses it whether the
                // request succeeded or failed.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (getActivity() == null) {
                    return;
                }
                // Every transport failure shows the same toast and falls back to the
                // customer-service layout.
                AbToastUtil.showToast(getActivity(), "您的车辆还在审核中,请耐心等待.");
                svOwnerInfo.setVisibility(View.GONE);
                llOwnerCallKeFu.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    private void initViewDatas() {
        // Only the first car is shown. Status 0 enables the online button and grays the offline
        // one; any other value does the reverse, so exactly one of them is enabled.
        GetCarListResult.DataEntity entity = data.get(0);
        if (entity.getCarStatus() == 0) {
            btnCarStatus.setBackgroundResource(R.drawable.selector_round_yellow_bg);
            btnCarStatus.setEnabled(true);
            btnCarDown.setBackgroundResource(R.drawable.round_btn_gray_bg);
            btnCarDown.setEnabled(false);
        } else {
            btnCarStatus.setBackgroundResource(R.drawable.round_btn_gray_bg);
            btnCarStatus.setEnabled(false);
            btnCarDown.setBackgroundResource(R.drawable.selector_round_yellow_bg);
            btnCarDown.setEnabled(true);
        }
        // The dates load asynchronously. Their marks are applied after the calendar below is
        // drawn, whichever finishes first.
        getNoRentDate(entity.getCarId());
        mAbImageLoader.display(ivCarImg, "http://203.0.113.10:8888/" + entity.getCarImage1(), 120, 80);
        tvCarName.setText((entity.getCarName()));
        // A non-zero entity price wins, then the day price, and if both are 0 the no-price label
        // shows. For example, price 0 and day price 120.5 shows "￥120".
        if (entity.getPrice() == 0) {
            if (entity.getDayPrice() == 0) {
                llCarPrice.setVisibility(View.GONE);
                tvCarNoPrice.setVisibility(View.VISIBLE);
            } else {
                llCarPrice.setVisibility(View.VISIBLE);
                tvCarPrice.setText("￥" + (int) entity.getDayPrice());
                tvCarNoPrice.setVisibility(View.GONE);
            }
        } else {
            llCarPrice.setVisibility(View.VISIBLE);
            tvCarPrice.setText("￥" + (int) entity.getPrice());
            tvCarNoPrice.setVisibility(View.GONE);
        }
        initUpOrDownCar(entity);
        // The feature grid is built in a fixed order. Output is included only if non-empty,
        // transmission only if its Constant.carTrans entry is non-empty, GPS only when isGps is 1.
        // Car age, seats and mileage are always included.
        List<CarAllocation> allocations = null;
        CarAllocation carAllocation = null;
        allocations = new ArrayList<>();
        if (!AbStrUtil.isEmpty(entity.getOutput())) {
            carAllocation = new CarAllocation();
            carAllocation.setContent(entity.getOutput() + "");
            carAllocation.setIcon("ic_pailiang");
            allocations.add(carAllocation);
        }
        // getCarTrans is used directly as an array index, so it must fall within
        // Constant.carTrans.
        if (!AbStrUtil.isEmpty(Constant.carTrans[entity.getCarTrans()])) {
            carAllocation = new CarAllocation();
            carAllocation.setContent(Constant.carTrans[entity.getCarTrans()]);
            carAllocation.setIcon("ic_shoudong_zidong");
            allocations.add(carAllocation);
        }
        carAllocation = new CarAllocation();
        carAllocation.setContent(entity.getCarAge() + "年车龄");
        carAllocation.setIcon("ic_che_age");
        allocations.add(carAllocation);
        carAllocation = new CarAllocation();
        carAllocation.setContent("可载" + entity.getLoadPeopleCount() + "人");
        carAllocation.setIcon("ic_chengke_count");
        allocations.add(carAllocation);
        carAllocation = new CarAllocation();
        carAllocation.setContent(entity.getMileage() + "公里");
        carAllocation.setIcon("ic_hangcheng");
        allocations.add(carAllocation);
        if (entity.getIsGps() == 1) {
            carAllocation = new CarAllocation();
            carAllocation.setContent("GPS");
            carAllocation.setIcon("ic_gps");
            allocations.add(carAllocation);
        }
        adapter = new CarPeiZhiAdapter(getActivity(), allocations);
        gvCarPeiZhi.setAdapter(adapter);

        // Server special prices are added to, or overwrite, the field's entries; the map is not
        // cleared here first.
        for (GetCarListResult.DataEntity.CarPricelistEntity carPrice : entity.getCarPricelist()) {
            teShuPrice.put(carPrice.getDateTime(), carPrice.getPrice());
        }

        HashMap<String, Double> teShuPriceCopy = new HashMap<>(teShuPrice);
        // The stored default price is truncated to an int, matching the value sent to
        // PriceSettingActivity.
        AbSharedUtil.putInt(getActivity(), "ownerDefaultPrice", (int) data.get(0).getDayPrice());
        initDatePick(data.get(0).getDayPrice(), teShuPriceCopy);
    }

    private void initUpOrDownCar(GetCarListResult.DataEntity entity) {
        // Status 1 reads as rented out; any other value reads as not rentable. The comment rate
        // gets a "%" suffix.
        if (entity.getCarStatus() == 1) {
            tvCarStatus.setText("当前状态：出租中");
        } else {
            tvCarStatus.setText("当前状态：不可租");
        }
        tvOrderCount.setText(entity.getAcceptOrderCount() + "");
        tvHaoPingDu.setText(entity.getCommentRate() + "%");
        tvCarMiaoShu.setText(entity.getCarDesc());
        tvRentCarNotice.setText(entity.getCarRentKnow());
    }


    /**
     * Posts the car id. On success the raw response is cached under "noRentDate" before parsing,
     * so the event handlers can redraw the marks later without a new request. A failure only shows
     * a toast.
     */
    private void getNoRentDate(int carId) {
        AbRequestParams params = new AbRequestParams();
        params.put("carId", String.valueOf(carId));
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getcaruselist", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                if (getActivity() == null) {
                    return;
                }
                AbSharedUtil.putString(getActivity(), "noRentDate", content);
                System.out.println("========get no rent date===========" + content);
                initNoRentCarData(content);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (getActivity() == null) {
                    return;
                }
                AbToastUtil.showToast(getActivity(), "获取不可租日期失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Type 0 dates go to the blocked map and any other type to the rented map. Every date also
     * gets a light-gray background. If parsing fails, the status is false, or `data` is null, the
     * picker receives empty maps and its blocked and rented marks are cleared.
     */
    private void initNoRentCarData(String content) {
        HashMap<String, String> noRentTmp = new HashMap<>();
        HashMap<String, String> rentedTmp = new HashMap<>();
        GetNoRentDateResult baseBean = (GetNoRentDateResult) AbJsonUtil.fromJson(content, GetNoRentDateResult.class);
        if (baseBean != null && baseBean.isStatus()) {
            List<GetNoRentDateResult.DataEntity> noRentCarDate = baseBean.getData();
            List<String> tmp = new ArrayList<>();
            if (data != null) {
                for (GetNoRentDateResult.DataEntity date : noRentCarDate) {
                    if (date.getType() == 0) {
                        noRentTmp.put(date.getDateTime(), "不可租");
                    } else {
                        rentedTmp.put(date.getDateTime(), "已租");
                    }
                    tmp.add(date.getDateTime());
                }
            }
            // The gray-background date list is set on the shared DPCManager instance, not on this
            // picker alone.
            DPCManager.getInstance().setDecorBG(tmp);
            picker.setDPDecor(new DPDecor() {
                @Override
                public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(rect, paint);
                }
            });
        }
        picker.setNoRentDate(noRentTmp);
        picker.setRentedDate(rentedTmp);
    }

    /**
     * Posts the car id and the new status. On a success status it updates the label, swaps which
     * button is enabled, and records the status. It then opens the price screen for index 1 or the
     * date screen for index 2; indexes 0 and 3 stop there. A false status in the body changes
     * nothing and shows no message.
     */
    private void setCarUpOrDown(int carId, final int status, final int index) {
        AbRequestParams params = new AbRequestParams();
        params.put("carId", String.valueOf(carId));
        params.put("carStatus", String.valueOf(status));
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/setcaronoff", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                if (getActivity() == null) {
                    return;
                }
                System.out.println("========set car up or down===========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean != null && baseBean.isStatus()) {
                    AbToastUtil.showToast(getActivity(), "设置成功");
                    if (status == 1) {
                        tvCarStatus.setText("当前状态：出租中");
                        btnCarStatus.setBackgroundResource(R.drawable.round_btn_gray_bg);
                        btnCarStatus.setEnabled(false);
                        btnCarDown.setBackgroundResource(R.drawable.selector_round_yellow_bg);
                        btnCarDown.setEnabled(true);
                    } else {
                        tvCarStatus.setText("当前状态：不可租");
                        btnCarStatus.setBackgroundResource(R.drawable.selector_round_yellow_bg);
                        btnCarStatus.setEnabled(true);
                        btnCarDown.setBackgroundResource(R.drawable.round_btn_gray_bg);
                        btnCarDown.setEnabled(false);
                    }

                    // The cached status changes only after the server confirms, so later clicks
                    // check the confirmed value.
                    data.get(0).setCarStatus(status);
                    if (index == 1) {
                        Intent intent3 = new Intent(getActivity(), PriceSettingActivity.class);
                        intent3.putExtra("carId", "" + data.get(0).getCarId());
                        intent3.putExtra("defaultPrice", "" + (int) data.get(0).getDayPrice());
                        startActivity(intent3);
                    } else if (index == 2) {
                        Intent intent2 = new Intent(getActivity(), SettingNoRentDateActivity.class);
                        startActivity(intent2);
                    }
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (getActivity() == null) {
                    return;
                }
                // A transport failure leaves the buttons, the label and the cached status as they
                // were.
                AbToastUtil.showToast(getActivity(), "设置失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
