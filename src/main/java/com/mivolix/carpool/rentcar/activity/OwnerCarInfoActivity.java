/*
 * Shows one owner's car and lets the owner change its rental status, price and availability. The
 * car id comes from the intent, and getOwnerCarInfo loads the record into carInfo. initViewDatas
 * then fills the views, builds the configuration grid, feeds special prices to the read-only
 * calendar and starts getNoRentDate, which marks unavailable and rented days. Editing screens
 * report back through EventBus handlers that update both the views and carInfo, while
 * SharedPreferences keys such as "ownerCarList", "noRentDate" and "ownerCarId" pass data between
 * screens. Status changes go through a confirmation dialog, and editing price or dates first takes
 * a rentable car offline.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.mivolix.carpool.rentcar.adapter.CarPeiZhiAdapter;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.CarAllocation;
import com.mivolix.carpool.rentcar.bean.nativebean.CarPeiZhi;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetNoRentDateResult;
import com.mivolix.carpool.rentcar.bean.result.OwnerCarDetailsResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.Constant;
import com.mivolix.carpool.rentcar.view.MyGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 车主的车辆信息
 */

public class OwnerCarInfoActivity extends AppCompatActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.sv_owner_info)
    ScrollView svOwnerInfo;
    @BindView(R.id.iv_owner_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_owner_car_name)
    TextView tvCarName;
    @BindView(R.id.ll_owner_car_price)
    LinearLayout llCarPrice;
    @BindView(R.id.ll_owner_regulation)
    LinearLayout llRegulation;
    @BindView(R.id.tv_owner_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_owner_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_owner_car_no_price)
    TextView tvCarNoPrice;
    @BindView(R.id.tv_owner_car_miao_shu)
    TextView tvCarMiaoShu;
    @BindView(R.id.gv_owner_car_pei_zhi)
    MyGridView gvCarPeiZhi;
    @BindView(R.id.tv_owner_rent_car_notice)
    TextView tvRentCarNotice;
    @BindView(R.id.tv_owner_order_manager)
    TextView tvOrderManager;
    @BindView(R.id.tv_owner_order_manager_point)
    TextView tvPoint;
    @BindView(R.id.tv_owner_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_owner_hao_ping_du)
    TextView tvHaoPingDu;
    @BindView(R.id.btn_owner_car_status)
    Button btnCarStatus;
    @BindView(R.id.btn_owner_car_status_down)
    Button btnCarDown;
    @BindView(R.id.tv_owner_setting_date)
    TextView tvSettingDate;
    @BindView(R.id.tv_owner_price_manager)
    TextView tvPriceManager;

    /**
     * Calendar used only for display: initDatePick turns off date picking and draws default and
     * special prices on it.
     */
    @BindView(R.id.owner_dp1)
    DatePicker picker;

    private AbHttpUtil mAbHttpUtil = null;
    private AbImageLoader mAbImageLoader = null;
    private CarPeiZhiAdapter adapter;
    private CarPeiZhi shiBean;

    /**
     * Whole response from the last successful details request; after special prices change it is
     * serialized back to "ownerCarList".
     */
    private OwnerCarDetailsResult carListResult;
    /**
     * Stays null until the first details request succeeds; click and event handlers read it and
     * write edits into it.
     */
    private OwnerCarDetailsResult.DataEntity carInfo;
    private int carId;
    private WaitDialog mWaitDialog;
    /**
     * Maps a date string to that day's special price; filled from the server's price list and
     * replaced whole by RefreshOwnerTeShuPrice.
     */
    private HashMap<String, Double> teShuPrice = new HashMap<>();
    /**
     * Set from entity.getPrice() when that is non-zero, so a later default-price change keeps the
     * header showing this price.
     */
    private int tsprice = 0; //等于0 表示没有特殊价格


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_car_info);
        ButterKnife.bind(this);

        // Registration makes the onEventMainThread handlers receive edits from other screens;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(OwnerCarInfoActivity.this);
        mAbImageLoader = AbImageLoader.getInstance(OwnerCarInfoActivity.this);
        gvCarPeiZhi.setFocusable(false);
        tvTitle.setText("爱车出租");
        // Draws an empty calendar with price 0 right away; initViewDatas sets it up again once the
        // car record arrives.
        initDatePick(0, teShuPrice);
        initDatas();

    }

    private void initDatas() {
        // A missing extra gives 0, and the request is still sent with that id.
        carId = getIntent().getIntExtra("carId", 0);
        getOwnerCarInfo(carId);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a value changed on another screen shows or hides the
        // order-manager dot on return.
        String s = AbSharedUtil.getString(this, "owner");
        if (!AbStrUtil.isEmpty(s)) {
            tvPoint.setVisibility(View.VISIBLE);
        } else {
            tvPoint.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        if (MyInfo.getCarownerCert() == 1) {
            svOwnerInfo.setVisibility(View.VISIBLE);
        } else {
            svOwnerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Resets every picker setting on each call, so callers can rebuild the calendar whenever the
     * default or special prices change. Callers pass a new HashMap copy, so later changes to the
     * teShuPrice field do not touch the map the picker holds.
     */
    private void initDatePick(double dayPrice, HashMap<String, Double> teShuPrice) {
        picker.setPriceDisplay(true); // 是否显示价格
        picker.setPriceDisplayMonthCount(2); // 是显示几月的份 价格
        picker.setMode(DPMode.SINGLE);
        picker.setDatePickeEnable(false);
        picker.setDatePickeTeShuPrices(teShuPrice);//设置特殊价格
        picker.setDatePickePrice(dayPrice);//设置默认价格
        // Calendar.MONTH counts from zero, so the +1 gives 1 to 12; in March get returns 2 and the
        // picker gets 3.
        picker.setDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);

    }

    /**
     * The event carries the new description text; saving it into carInfo means the next
     * description edit starts from it.
     */
    public void onEventMainThread(MsgEvent.CarUpOrDown event) {
        tvCarMiaoShu.setText(event.getCarMiaoShu());
        carInfo.setCarDesc(event.getCarMiaoShu());
    }

    public void onEventMainThread(MsgEvent.RentCarNotice event) {
        tvRentCarNotice.setText(event.getNotice());
        carInfo.setCarRentKnow(event.getNotice());
    }

    /**
     * Shows the pushed price and replaces the "no price" text; it does not change tsprice.
     */
    public void onEventMainThread(MsgEvent.RefreshOwnerPrice event) {
        llCarPrice.setVisibility(View.VISIBLE);
        tvCarPrice.setText("￥"+event.getPrice());
        tvCarNoPrice.setVisibility(View.GONE);
        carInfo.setPrice(event.getPrice());
    }

    /**
     * Stores the new default price but keeps a non-zero tsprice in the header: with tsprice 150
     * and a new default of 120, the header stays ¥150. The calendar is then rebuilt with the new
     * default and a copy of the current special prices.
     */
    public void onEventMainThread(MsgEvent.RefreshOwnerDefaultPrice event) {
        carInfo.setDayPrice(event.getPrice());
        llCarPrice.setVisibility(View.VISIBLE);
        tvCarNoPrice.setVisibility(View.GONE);
        if (tsprice == 0) {
            tvCarPrice.setText("￥"+event.getPrice());
        }else {
            tvCarPrice.setText("￥"+tsprice);
        }
        HashMap<String, Double> teShuPrice1 = new HashMap<>(teShuPrice);
        initDatePick(event.getPrice(), teShuPrice1);

        // Rebuilding the picker is followed by reapplying the cached unavailable dates, read from
        // the last stored response.
        String noRentCarData = AbSharedUtil.getString(this, "noRentDate");
        initNoRentCarData(noRentCarData);
    }

    /**
     * Replaces the special prices and rebuilds carInfo's price list with one entry per date key,
     * in HashMap iteration order rather than date order.
     */
    public void onEventMainThread(MsgEvent.RefreshOwnerTeShuPrice event) {
        HashMap<String, Double> teShuPrices = event.getTeShuPrice();
        teShuPrice = new HashMap<>(teShuPrices);
        // The local carId shadows the field and takes the id from the loaded record.
        int carId = carInfo.getCarId();
        List<OwnerCarDetailsResult.DataEntity.CarPricelistEntity> list = new ArrayList<>();
        for (String key : teShuPrices.keySet()) {
            double value = teShuPrices.get(key);
            OwnerCarDetailsResult.DataEntity.CarPricelistEntity entity = new OwnerCarDetailsResult.DataEntity.CarPricelistEntity();
            entity.setCarId(carId);
            entity.setDateTime(key);
            entity.setPrice(value);
            list.add(entity);
        }
        carInfo.setCarPricelist(list);
        // Writes the updated record back under "ownerCarList" so other screens that read that key
        // see the new price list.
        String getcarlist = AbJsonUtil.toJson(carListResult);
        AbSharedUtil.putString(this, "ownerCarList", getcarlist);

        HashMap<String, Double> teShuPrice1 = new HashMap<>(teShuPrices);
        initDatePick(carInfo.getDayPrice(), teShuPrice1);

        String noRentCarData = AbSharedUtil.getString(this, "noRentDate");
        initNoRentCarData(noRentCarData);
    }

    public void onEventMainThread(MsgEvent.RefreshNoRentDate event) {

        // Relies on "noRentDate" already holding the latest list of unavailable dates.
        String noRentCarData = AbSharedUtil.getString(this, "noRentDate");
        initNoRentCarData(noRentCarData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the id stored when the order list was opened.
        AbSharedUtil.putString(this, "ownerCarId", "");
    }

    /**
     * Price and unavailable-date editing need the car offline (status 0). For a rentable car they
     * open the confirm dialog with index 1 or 2, which takes the car offline and then opens the
     * screen. Index 0 only takes the car offline and index 3 puts it online.
     */
    @OnClick({R.id.iv_head_back, R.id.tv_owner_car_miao_shu, R.id.tv_owner_rent_car_notice, R.id.btn_owner_car_status, R.id.btn_owner_car_status_down, R.id.tv_owner_order_manager, R.id.tv_owner_setting_date, R.id.tv_owner_price_manager, R.id.ll_owner_regulation})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.ll_owner_regulation:
                String str = AbSharedUtil.getString(this, "guize");
                useRegulation("提示", str);
                break;
            case R.id.tv_owner_car_miao_shu:
                intent = new Intent(this, CarDescriptionActivity.class);
                // carId is sent as a String by joining it to an empty string.
                intent.putExtra("carId", "" + carInfo.getCarId());
                intent.putExtra("miaoshu", carInfo.getCarDesc());
                startActivity(intent);
                break;
            case R.id.tv_owner_rent_car_notice:
                intent = new Intent(this, SettingRentCarNoticeActivity.class);
                intent.putExtra("carId", "" + carInfo.getCarId());
                intent.putExtra("notice", carInfo.getCarRentKnow());
                startActivity(intent);
                break;
            case R.id.tv_owner_price_manager:
                if (carInfo.getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 1);
                    return;
                }
                intent = new Intent(this, PriceSettingActivity.class);
                intent.putExtra("carId", "" + carInfo.getCarId());
                intent.putExtra("defaultPrice", "" + carInfo.getDayPrice());
                startActivity(intent);
                break;
            case R.id.tv_owner_setting_date:
                if (carInfo.getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 2);
                    return;
                }
                intent = new Intent(this, SettingNoRentDateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_owner_order_manager:
                AbSharedUtil.putString(this, "ownerCarId", String.valueOf(carInfo.getCarId()));
                intent = new Intent(this, OwnerOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_owner_car_status_down:
                if (carInfo.getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 0);
                } else {
                    AbToastUtil.showToast(this, "您的爱车已处于下线设置状态，无需设置");
                }
                break;
            case R.id.btn_owner_car_status:
                // Going online needs a non-zero default price and a non-empty description; the
                // description is checked from the text view, not from carInfo.
                if (carInfo.getDayPrice() == 0) {
                    String content = "您还没有设置车辆的日均价格";
                    useRegulation("", content);
                    return;
                }
                if (AbStrUtil.isEmpty(tvCarMiaoShu.getText().toString().trim())) {
                    String content = "简单描述一下您的爱车吧，比如操控性、省油、舒适、干净等等。";
                    useRegulation("", content);
                    return;
                }
                //车辆状态，1表示可租 0 表示不可租
                if (carInfo.getCarStatus() == 0) {
                    setDownCarAlter("设置提示", "爱车正处于下线设置中，是否上线出租？", 3);
                } else {
                    AbToastUtil.showToast(this, "您的爱车已处于上线出租状态，无需设置");
                }
                break;
        }
    }



    /**
     * Plain notice dialog with one OK button; an empty title hides the title view.
     */
    private void useRegulation(String title, String str) {
        View view = View.inflate(this, R.layout.dialog_rent_car_info, null);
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
        // Only the first "80元" is colored. The index and the builder both use the trimmed text, so
        // the offsets match. For "押金80元" the index is 2 and the span covers 2 to 5.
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
                AbDialogUtil.removeDialog(OwnerCarInfoActivity.this);

            }
        });
    }

    /**
     * Confirm dialog whose OK action depends on index: 0 sends status 0, 3 sends status 1, and any
     * other value sends the opposite of the current status.
     */
    private void setDownCarAlter(String title, String str, final int index) {
        View view = View.inflate(this, R.layout.dialog_setting_no_rent_date, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title_no_rent_date);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content_no_rent_date);
        if (AbStrUtil.isEmpty(str)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(str);
        }
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok_no_rent_date);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed right after the request starts, whatever the server
                // answers.
                if (index == 0) {
                    setCarUpOrDown(carInfo.getCarId(), 0, 0);
                } else if (index == 3) {
                    setCarUpOrDown(carInfo.getCarId(), 1, 0);
                } else {
                    // Index 1 and 2 are only used while the status is 1, so here they send 0 and
                    // pass index on so the success handler opens the matching screen.
                    int status = (carInfo.getCarStatus() == 0 ? 1 : 0);//设为与原有的状态相反
                    setCarUpOrDown(carInfo.getCarId(), status, index);
                }
                AbDialogUtil.removeDialog(OwnerCarInfoActivity.this);

            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel_no_rent_date);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(OwnerCarInfoActivity.this);

            }
        });
    }

    /**
     * 获取车主信息
     */
    private void getOwnerCarInfo(int carid) {
        // Posts the car id. Only a response that parses and has status true sets carListResult and
        // carInfo and stores the raw JSON under "ownerCarList". A response that does not parse or
        // has status false hides the content and skips initViewDatas.
        AbRequestParams params = new AbRequestParams();
        params.put("carId", String.valueOf(carid));
        mAbHttpUtil.post("http://203.0.113.1:8888/changyouzuche/zuche/getcarinfo", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========get owner car info===========" + content);

                OwnerCarDetailsResult baseBean = (OwnerCarDetailsResult) AbJsonUtil.fromJson(content, OwnerCarDetailsResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    carListResult = baseBean;
                    AbSharedUtil.putString(OwnerCarInfoActivity.this, "ownerCarList", content);
                    carInfo = baseBean.getData();
                } else {
                    svOwnerInfo.setVisibility(View.GONE);
                    return;
                }

                initViewDatas();
            }

            @Override
            public void onStart() {
                // The wait dialog is shown only if it is not already showing; onFinish closes it
                // after success or failure.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Any failed request shows the under-review message and hides the content.
                AbToastUtil.showToast(OwnerCarInfoActivity.this, "您的车辆还在审核中,请耐心等待.");
                svOwnerInfo.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }


    /**
     * Needs carInfo to be set, which getOwnerCarInfo does before calling it.
     */
    private void initViewDatas() {
        final OwnerCarDetailsResult.DataEntity entity = carInfo;
        // Status 0 enables the go-online button and greys out go-offline; any other status does
        // the reverse. setCarUpOrDown repeats this after a change.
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
        // The unavailable-date request starts here, once carInfo is set, so initNoRentCarData's
        // carInfo check passes.
        getNoRentDate(entity.getCarId());

        //图片信息
        mAbImageLoader.display(ivCarImg, "http://203.0.113.1:8888/" + entity.getCarImage1(), 120, 80);
        tvCarName.setText(entity.getCarName());
        // A non-zero special price wins and is kept in tsprice. Otherwise a non-zero daily price
        // is shown, and if both are 0 the "no price" text appears. For price 0 and daily price 200
        // the header shows ¥200 and tsprice stays 0.
        if (entity.getPrice() == 0) {
            if (entity.getDayPrice() == 0) {
                llCarPrice.setVisibility(View.GONE);
                tvCarNoPrice.setVisibility(View.VISIBLE);
            } else {
                llCarPrice.setVisibility(View.VISIBLE);
                tvCarPrice.setText("￥"+entity.getDayPrice());
                tvCarNoPrice.setVisibility(View.GONE);
            }
        } else {
            llCarPrice.setVisibility(View.VISIBLE);
            tvCarPrice.setText("￥"+entity.getPrice());
            tvCarNoPrice.setVisibility(View.GONE);
            tsprice = entity.getPrice();
        }

        initUpOrDownCar(entity);


        // Output, transmission and GPS are added only when present; age, seat count and mileage
        // are always added. Each item passes an icon name as a string to the adapter.
        List<CarAllocation> carAllocations = new ArrayList<>();
        if (!AbStrUtil.isEmpty(entity.getOutput())) {
            CarAllocation output = new CarAllocation();
            output.setContent("" + entity.getOutput());
            output.setIcon("ic_pailiang");
            carAllocations.add(output);
        }
        // getCarTrans() is used as an index into Constant.carTrans, and an empty label there
        // leaves the item out.
        if (!AbStrUtil.isEmpty(Constant.carTrans[entity.getCarTrans()])) {
            CarAllocation carTrans = new CarAllocation();
            carTrans.setContent(Constant.carTrans[entity.getCarTrans()]);
            carTrans.setIcon("ic_shoudong_zidong");
            carAllocations.add(carTrans);
        }

        CarAllocation allAge = new CarAllocation();
        allAge.setContent(entity.getCarAge() + "年车龄");
        allAge.setIcon("ic_che_age");
        carAllocations.add(allAge);

        CarAllocation loadCount = new CarAllocation();
        loadCount.setContent("可载" + entity.getLoadPeopleCount() + "人");
        loadCount.setIcon("ic_chengke_count");
        carAllocations.add(loadCount);

        CarAllocation liCheng = new CarAllocation();
        liCheng.setContent(entity.getMileage() + "公里");
        liCheng.setIcon("ic_hangcheng");
        carAllocations.add(liCheng);

        if (entity.getIsGps() == 1) {
            CarAllocation isGps = new CarAllocation();
            isGps.setContent("GPS");
            isGps.setIcon("ic_gps");
            carAllocations.add(isGps);
        }
        adapter = new CarPeiZhiAdapter(this, carAllocations);
        gvCarPeiZhi.setAdapter(adapter);

        //特殊价格
        for (OwnerCarDetailsResult.DataEntity.CarPricelistEntity carPrice : entity.getCarPricelist()) {
            teShuPrice.put(carPrice.getDateTime(), carPrice.getPrice());
        }
        HashMap<String, Double> teShuPrice1 = new HashMap<>(teShuPrice);
        // The default price is stored under "ownerDefaultPrice" before the calendar is rebuilt
        // with it.
        AbSharedUtil.putInt(OwnerCarInfoActivity.this, "ownerDefaultPrice", carInfo.getDayPrice());
        initDatePick(carInfo.getDayPrice(), teShuPrice1);
    }

    private void initUpOrDownCar(OwnerCarDetailsResult.DataEntity entity) {
        //车辆状态，1表示可租 0 表示不可租
        if (entity.getCarStatus() == 1) {
            tvCarStatus.setText("当前状态：出租中");
        } else {
            tvCarStatus.setText("当前状态：不可租");
        }
        tvOrderCount.setText("" + entity.getAcceptOrderCount());
        // The comment rate is shown with a percent sign appended.
        tvHaoPingDu.setText(entity.getCommentRate() + "%");
        tvCarMiaoShu.setText(entity.getCarDesc());
        tvRentCarNotice.setText(entity.getCarRentKnow());
    }

    /**
     * 获取不可租日期
     */
    private void getNoRentDate(int carId) {
        AbRequestParams params = new AbRequestParams();
        params.put("carId", String.valueOf(carId));
        // The raw response is cached under "noRentDate" before parsing, so the event handlers can
        // reapply it later without a new request. A failure only shows a toast and leaves the
        // calendar as it was.
        mAbHttpUtil.post("http://203.0.113.1:8888/changyouzuche/zuche/getcaruselist", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                AbSharedUtil.putString(OwnerCarInfoActivity.this, "noRentDate", content);
                System.out.println("========get no rent date===========" + content);

                initNoRentCarData(content);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(OwnerCarInfoActivity.this, "获取不可租日期失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Builds new maps on each call: type 0 dates are unavailable and all other types are rented.
     * Every date also gets a light gray background through the DPCManager singleton. If carInfo is
     * null, the loop is skipped and the lists stay empty.
     */
    private void initNoRentCarData(String content) {
        HashMap<String, String> noRentTmp;
        HashMap<String, String> rentedTmp;
        //设置不可租日期
        noRentTmp = new HashMap<>();
        rentedTmp = new HashMap<>();
        GetNoRentDateResult baseBean = (GetNoRentDateResult) AbJsonUtil.fromJson(content, GetNoRentDateResult.class);
        if (baseBean != null && baseBean.isStatus()) {
            List<GetNoRentDateResult.DataEntity> noRentCarDate = baseBean.getData();
            List<String> tmp = new ArrayList<>();
            if (carInfo != null) {
                for (GetNoRentDateResult.DataEntity date : noRentCarDate) {
                    //1 表示租车中
                    if (date.getType() == 0) {
                        noRentTmp.put(date.getDateTime(), "不可租");
                    } else {
                        rentedTmp.put(date.getDateTime(), "已租");
                    }
                    tmp.add(date.getDateTime());
                }
            }
            // The background list is set only after a valid response, while the two label maps
            // below are passed to the picker even when empty.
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
     * 车辆 上线 下线 上线出租
     */
    private void setCarUpOrDown(int carId, final int status, final int index) {
        AbRequestParams params = new AbRequestParams();
        params.put("carId", String.valueOf(carId));
        params.put("carStatus", String.valueOf(status));
        // Sends the target status for the car.
        mAbHttpUtil.post("http://203.0.113.1:8888/changyouzuche/zuche/setcaronoff", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========set car up or down===========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean != null && baseBean.isStatus()) {
                    AbToastUtil.showToast(OwnerCarInfoActivity.this, "设置成功");
                    // Mirrors the button layout from initViewDatas for the new status, then saves
                    // the status into carInfo and posts it for the car list screen.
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

                    carInfo.setCarStatus(status);
                    EventBus.getDefault().post(new MsgEvent.RefreshOwnerCarListCarStatus(status));
                    //价格设置
                    if (index == 1) {
                        Intent intent = new Intent(OwnerCarInfoActivity.this, PriceSettingActivity.class);
                        intent.putExtra("carId", "" + carInfo.getCarId());
                        intent.putExtra("defaultPrice", "" + carInfo.getDayPrice());
                        startActivity(intent);
                    }
                    //不可租日期设置
                    else if (index == 2) {
                        Intent intent = new Intent(OwnerCarInfoActivity.this, SettingNoRentDateActivity.class);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed request only shows a toast; the status and buttons stay unchanged.
                AbToastUtil.showToast(OwnerCarInfoActivity.this, "设置失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
