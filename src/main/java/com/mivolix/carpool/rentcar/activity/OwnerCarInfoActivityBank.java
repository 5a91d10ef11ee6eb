/*
 * Shows an owner's car detail screen, lets the owner switch the car between online (carStatus 1)
 * and offline (carStatus 0), and opens editors for the price, unavailable dates, description and
 * rental notice. onCreate binds the views and registers with EventBus, then initView draws an
 * empty price calendar before initDatas reads the car from the launching intent and fills the
 * screen through initViewDatas. initViewDatas also starts the unavailable-date request. The car
 * entity carInfo and the special-price map teShuPrice are shared state: the EventBus handlers
 * update both when editors post changes, then redraw the calendar from them and from the
 * unavailable-date JSON cached under "noRentDate". A status change goes through a confirm dialog
 * and then setCarUpOrDown, which updates the buttons only after the server answers and may then
 * open the editor that asked for the change.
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

public class OwnerCarInfoActivityBank extends AppCompatActivity {
    private AbHttpUtil mAbHttpUtil = null;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.sv_owner_info)
    ScrollView svOwnerInfo;
    @BindView(R.id.tv_owner_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_owner_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_owner_car_no_price)
    TextView tvCarNoPrice;
    @BindView(R.id.tv_owner_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_owner_order_manager)
    TextView tvOrderManager;
    @BindView(R.id.tv_owner_setting_date)
    TextView tvSettingDate;
    @BindView(R.id.tv_owner_price_manager)
    TextView tvPriceManager;
    @BindView(R.id.tv_owner_car_miao_shu)
    TextView tvCarMiaoShu;
    @BindView(R.id.tv_owner_rent_car_notice)
    TextView tvRentCarNotice;
    @BindView(R.id.tv_owner_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_owner_hao_ping_du)
    TextView tvHaoPingDu;
    @BindView(R.id.iv_owner_car_img)
    ImageView ivCarImg;
    @BindView(R.id.ll_owner_car_price)
    LinearLayout llCarPrice;
    @BindView(R.id.gv_owner_car_pei_zhi)
    MyGridView gvCarPeiZhi;
    @BindView(R.id.btn_owner_car_status)
    Button btnCarStatus;
    @BindView(R.id.btn_owner_car_status_down)
    Button btnCarDown;
    @BindView(R.id.ll_owner_regulation)
    LinearLayout llRegulation;
    private AbImageLoader mAbImageLoader = null;
    private WaitDialog mWaitDialog;
    @BindView(R.id.owner_dp1)
    DatePicker picker;
    private CarPeiZhi shiBean;
    private CarPeiZhiAdapter adapter;
    /**
     * Car being shown, read from the intent extra "ownerCarInfo". Every click case and every event
     * handler reads or changes it, so all of them rely on initDatas having set it.
     */
    private GetCarListResult.DataEntity carInfo;
    /**
     * Special per-date prices, keyed by the date string from the server price list. The picker is
     * always given a copy of this map, never the map itself.
     */
    private HashMap<String, Double> teShuPrice = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_car_info);
        ButterKnife.bind(this);
        // Registration lets the onEventMainThread handlers below receive edits posted by the
        // editor screens. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mAbImageLoader = AbImageLoader.getInstance(this);
        gvCarPeiZhi.setFocusable(false);
        // The order matters: initView first draws the calendar with price 0 and no special prices,
        // then initDatas loads the car and redraws it with real values.
        initView();
        initDatas();
    }

    private void initDatas() {
        // If the extra is missing, carInfo is null and initViewDatas fails on its first read of
        // the entity.
        carInfo = (GetCarListResult.DataEntity) getIntent().getSerializableExtra("ownerCarInfo");
        // Caches the car as JSON under "ownerCarList". The special-price handler rewrites the same
        // key so the cache keeps matching carInfo.
        AbSharedUtil.putString(OwnerCarInfoActivityBank.this, "ownerCarList", AbJsonUtil.toJson(carInfo));
        initViewDatas();
    }

    private void initView() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("爱车出租");
        initDatePick(0, teShuPrice);
    }

    /**
     * Sets the picker up for display only: prices are shown for two months, it is in single mode
     * and picking is disabled. It then applies the per-date and default prices and jumps to the
     * current month. Calendar.MONTH is zero-based, so the +1 turns it into 1-12; for example,
     * January gives 0 + 1 = 1.
     */
    private void initDatePick(double dayPrice, HashMap<String, Double> teShuPrice) {
        picker.setPriceDisplay(true);
        picker.setPriceDisplayMonthCount(2);
        picker.setMode(DPMode.SINGLE);
        picker.setDatePickeEnable(false);
        picker.setDatePickeTeShuPrices(teShuPrice);
        picker.setDatePickePrice(dayPrice);
        picker.setDate(Calendar.getInstance().get(Calendar.YEAR), (Calendar.getInstance().get(Calendar.MONTH)) + 1);
    }

    //发布/修改的描述
    public void onEventMainThread(MsgEvent.CarUpOrDown carUpOrDown) {
        // Updates carInfo as well as the label, so a later tap on the description opens its editor
        // with the new text.
        tvCarMiaoShu.setText(carUpOrDown.getCarMiaoShu());
        carInfo.setCarDesc(carUpOrDown.getCarMiaoShu());
    }

    //租车须知
    public void onEventMainThread(MsgEvent.RentCarNotice rentCarNotice) {
        tvRentCarNotice.setText(rentCarNotice.getNotice());
        carInfo.setCarRentKnow(rentCarNotice.getNotice());
    }

    //修改价格
    public void onEventMainThread(MsgEvent.RefreshOwnerPrice refreshOwnerPrice) {
        // Once a price exists, the price row is shown and the "no price" label is hidden, the same
        // way initViewDatas does for a nonzero price.
        llCarPrice.setVisibility(View.VISIBLE);
        tvCarPrice.setText("￥" + refreshOwnerPrice.getPrice());
        tvCarNoPrice.setVisibility(View.GONE);
        carInfo.setPrice(refreshOwnerPrice.getPrice());
    }

    //刷新默认日均价
    public void onEventMainThread(MsgEvent.RefreshOwnerDefaultPrice refreshOwnerDefaultPrice) {
        carInfo.setDayPrice(refreshOwnerDefaultPrice.getPrice());
        // A copy is passed so the picker never holds the activity's own special-price map.
        HashMap<String, Double> teShuPrice1 = new HashMap<>(teShuPrice);
        initDatePick(refreshOwnerDefaultPrice.getPrice(), teShuPrice1);
        // Redrawing the picker does not keep the unavailable-date marks, so they are applied again
        // from the cached JSON, without a new request.
        String noRentCarData = AbSharedUtil.getString(OwnerCarInfoActivityBank.this, "noRentDate");
        initNoRentCarData(noRentCarData);
    }

    //刷新特殊价
    public void onEventMainThread(MsgEvent.RefreshOwnerTeShuPrice refreshOwnerTeShuPrice) {
        HashMap<String, Double> teShuPrices = refreshOwnerTeShuPrice.getTeShuPrice();
        // Keeps a copy of the new special prices so that a later default-price refresh redraws
        // with them.
        teShuPrice = new HashMap<>(teShuPrices);
        int carId = carInfo.getCarId();
        List<GetCarListResult.DataEntity.CarPricelistEntity> list = new ArrayList<>();
        // Rebuilds carPricelist from the map, one entity per date. For example, a map with two
        // dates gives a list of two entities, each carrying this car's id.
        for (String key : teShuPrices.keySet()) {
            double value = teShuPrices.get(key);
            GetCarListResult.DataEntity.CarPricelistEntity entity = new GetCarListResult.DataEntity.CarPricelistEntity();
            entity.setCarId(carId);
            entity.setDateTime(key);
            entity.setPrice(value);
            list.add(entity);
        }
        carInfo.setCarPricelist(list);
        String getcarlist = AbJsonUtil.toJson(carInfo);
        // Saves the updated car so the "ownerCarList" cache holds the new price list.
        AbSharedUtil.putString(OwnerCarInfoActivityBank.this, "ownerCarList", getcarlist);
        HashMap<String, Double> teShuPrice1 = new HashMap<>(teShuPrices);
        initDatePick(carInfo.getDayPrice(), teShuPrice1);
        String noRentCarData = AbSharedUtil.getString(OwnerCarInfoActivityBank.this, "noRentDate");
        initNoRentCarData(noRentCarData);
    }

    //设置不可租日期后――刷新不可租日期
    public void onEventMainThread(MsgEvent.RefreshNoRentDate refreshNoRentDate) {
        // Reads the JSON stored under "noRentDate" and redraws only the unavailable and rented
        // marks from it.
        String noRentCarData = AbSharedUtil.getString(OwnerCarInfoActivityBank.this, "noRentDate");
        initNoRentCarData(noRentCarData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_owner_car_status, R.id.tv_owner_order_manager, R.id.tv_owner_setting_date, R.id.tv_owner_price_manager, R.id.tv_owner_car_miao_shu, R.id.tv_owner_rent_car_notice, R.id.btn_owner_car_status_down, R.id.ll_owner_regulation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_owner_car_status:
                // Going online needs a nonzero day price and then a non-empty description, checked
                // in that order. Only after both checks does the status decide the action: 0 opens
                // the confirm dialog with code 3, which means go online.
                if (carInfo.getDayPrice() == 0) {
                    String content = "您还没有设置车辆的日均价格";
                    useRegulation("", content);
                } else if (AbStrUtil.isEmpty(tvCarMiaoShu.getText().toString().trim())) {
                    String content = "简单描述一下您的爱车吧，比如操控性、省油、舒适、干净等等。";
                    useRegulation("", content);
                } else if (carInfo.getCarStatus() == 0) {
                    setDownCarAlter("设置提示", "爱车正处于下线设置中，是否上线出租？", 3);
                } else {
                    AbToastUtil.showToast(OwnerCarInfoActivityBank.this, "您的爱车已处于上线出租状态，无需设置");
                }
                break;
            case R.id.btn_owner_car_status_down:
                // Going offline is offered only while the status is 1, with code 0 (offline and
                // nothing else).
                if (carInfo.getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 0);
                } else {
                    AbToastUtil.showToast(OwnerCarInfoActivityBank.this, "您的爱车已处于下线设置状态，无需设置");
                }
                break;
            case R.id.tv_owner_order_manager:
                Intent intent1 = new Intent(OwnerCarInfoActivityBank.this, OwnerOrderListActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_owner_setting_date:
                // The date editor opens directly only while the car is offline. While it is
                // online, the dialog offers to take it offline first with code 2, and
                // setCarUpOrDown opens the editor after the server agrees.
                if (carInfo.getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 2);
                } else {
                    Intent intent2 = new Intent(OwnerCarInfoActivityBank.this, SettingNoRentDateActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_owner_price_manager:
                // Same rule for the price editor, using code 1.
                if (carInfo.getCarStatus() == 1) {
                    setDownCarAlter("设置提示", "爱车正处于可租状态，是否下线设置？", 1);
                } else {
                    Intent intent3 = new Intent(OwnerCarInfoActivityBank.this, PriceSettingActivity.class);
                    intent3.putExtra("carId", "" + carInfo.getCarId());
                    // The default price is sent as an int in a string, so a day price of 88.5 is
                    // sent as "88".
                    intent3.putExtra("defaultPrice", "" + (int) carInfo.getDayPrice());
                    startActivity(intent3);
                }
                break;
            case R.id.tv_owner_car_miao_shu:
                Intent intent = new Intent(OwnerCarInfoActivityBank.this, CarDescriptionActivity.class);
                intent.putExtra("carId", "" + carInfo.getCarId());
                intent.putExtra("miaoshu", carInfo.getCarDesc());
                startActivity(intent);
                break;
            case R.id.tv_owner_rent_car_notice:
                Intent intent5 = new Intent(OwnerCarInfoActivityBank.this, SettingRentCarNoticeActivity.class);
                intent5.putExtra("carId", "" + carInfo.getCarId());
                intent5.putExtra("notice", carInfo.getCarRentKnow());
                startActivity(intent5);
                break;
            case R.id.ll_owner_regulation:
                // The rules text shown here is whatever is stored under the shared-preferences key
                // "guize".
                String regulation = AbSharedUtil.getString(OwnerCarInfoActivityBank.this, "guize");
                useRegulation("提示", regulation);
                break;
        }
    }

    /**
     * Shows a one-button info dialog. The title is hidden when it is empty, which the validation
     * prompts in onClick use by passing "".
     */
    private void useRegulation(String title, String content) {
        View view = View.inflate(OwnerCarInfoActivityBank.this, R.layout.dialog_rent_car_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (AbStrUtil.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.text_color));
        }
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);
        // Colours the first occurrence of "80元". The index is taken from the trimmed text and the
        // builder is built from the same trimmed text, so the span offsets line up. For example, "
        // 押金80元" trims to "押金80元", which gives index 2 and a span from 2 to 5.
        if (content.contains("80元")) {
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
                AbDialogUtil.removeDialog(OwnerCarInfoActivityBank.this);
            }
        });
    }

    /**
     * Confirm dialog driven by a code: 0 sends offline, 3 sends online, and 1 or 2 toggle the
     * status and then open the price or date editor.
     */
    private void setDownCarAlter(String title, String content, final int index) {
        View view = View.inflate(OwnerCarInfoActivityBank.this, R.layout.dialog_setting_no_rent_date, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title_no_rent_date);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content_no_rent_date);
        if (AbStrUtil.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok_no_rent_date);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 0) {
                    setCarUpOrDown(carInfo.getCarId(), 0, 0);
                } else if (index == 3) {
                    setCarUpOrDown(carInfo.getCarId(), 1, 0);
                } else {
                    // For codes 1 and 2 the sent status is the opposite of the current one:
                    // offline gives 1 and online gives 0. Callers pass these codes only while the
                    // status is 1, so 0 is sent.
                    int status = 0;
                    if (carInfo.getCarStatus() == 0) {
                        status = 1;
                    }
                    setCarUpOrDown(carInfo.getCarId(), status, index);
                }
                // The dialog closes at once; the result of the request arrives later in the
                // setCarUpOrDown callbacks.
                AbDialogUtil.removeDialog(OwnerCarInfoActivityBank.this);
            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel_no_rent_date);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(OwnerCarInfoActivityBank.this);
            }
        });
    }

    private void initViewDatas() {
        GetCarListResult.DataEntity entity = carInfo;
        // Status 0 enables the yellow "go online" button and greys out "go offline"; any other
        // value does the reverse. setCarUpOrDown uses the same pairing after a successful change.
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
        // The unavailable-date request starts before the rest of the screen is filled. Its
        // callback only changes the picker's marks.
        getNoRentDate(entity.getCarId());
        // Loads the first car image at 120x80 from the server path stored in carImage1.
        mAbImageLoader.display(ivCarImg, "http://203.0.113.10:8888/" + entity.getCarImage1(), 120, 80);
        tvCarName.setText(entity.getCarName());
        // Price display order: price if it is nonzero, else dayPrice if it is nonzero, else the
        // "no price" label. For example, price 0 and dayPrice 150 show "￥150". Both values are cut
        // to int.
        if (entity.getPrice() == 0) {
            if (entity.getDayPrice() == 0) {//没有设定默认日租金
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
        List<CarAllocation> carAllocations = new ArrayList<>();
        // Builds the feature grid. Displacement is added only when it is non-empty.
        if (!AbStrUtil.isEmpty(entity.getOutput())) {
            CarAllocation output = new CarAllocation();
            output.setContent("" + entity.getOutput());
            output.setIcon("ic_pailiang");
            carAllocations.add(output);
        }
        // carTrans is used as an index into Constant.carTrans, and the entry is added only when
        // the text at that index is non-empty.
        if (!AbStrUtil.isEmpty(Constant.carTrans[entity.getCarTrans()])) {
            CarAllocation carTrans = new CarAllocation();
            carTrans.setContent(Constant.carTrans[entity.getCarTrans()]);
            carTrans.setIcon("ic_shoudong_zidong");
            carAllocations.add(carTrans);
        }
        // Age, seat count and mileage are always added; the GPS item is added only when isGps is
        // 1.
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
        // Merges the server price list into teShuPrice. If a date appears twice, the later entry
        // wins because put overwrites the earlier one.
        for (GetCarListResult.DataEntity.CarPricelistEntity carPrice : entity.getCarPricelist()) {
            teShuPrice.put(carPrice.getDateTime(), carPrice.getPrice());
        }
        HashMap<String, Double> teShuPrice1 = new HashMap<>(teShuPrice);
        // Stores the default price, cut to int, under "ownerDefaultPrice".
        AbSharedUtil.putInt(OwnerCarInfoActivityBank.this, "ownerDefaultPrice", (int) carInfo.getDayPrice());
        initDatePick(carInfo.getDayPrice(), teShuPrice1);

    }

    /**
     * The status label says renting only for status 1 and not rentable for any other value. The
     * order count and the rating with a percent sign are filled in the same place.
     */
    private void initUpOrDownCar(GetCarListResult.DataEntity entity) {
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
     * Posts the car id. On success the raw response is cached under "noRentDate" before it is
     * parsed, which lets the refresh handlers redraw later without the network. On failure only a
     * toast is shown.
     */
    private void getNoRentDate(int carId) {
        AbRequestParams params = new AbRequestParams();
        params.put("carId", String.valueOf(carId));
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getcaruselist", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                AbSharedUtil.putString(OwnerCarInfoActivityBank.this, "noRentDate", content);
                System.out.println("========get no rent date===========" + content);
                initNoRentCarData(content);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(OwnerCarInfoActivityBank.this, "获取不可租日期失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Splits the dates by type: 0 goes into the unavailable map and any other type into the rented
     * map, each date mapped to its label. Every date also gets a grey background through the decor
     * list.
     */
    private void initNoRentCarData(String content) {
        HashMap<String, String> noRentTmp = new HashMap<>();
        HashMap<String, String> rentedTmp = new HashMap<>();
        GetNoRentDateResult baseBean = (GetNoRentDateResult) AbJsonUtil.fromJson(content, GetNoRentDateResult.class);
        // If parsing returns null or the status is false, both maps stay empty and the decor is
        // left unchanged.
        if (baseBean != null && baseBean.isStatus()) {
            List<GetNoRentDateResult.DataEntity> noRentCarDate = baseBean.getData();
            List<String> tmp = new ArrayList<>();
            // When carInfo is null, no dates are collected, so the decor list is set to empty.
            if (carInfo != null) {
                for (GetNoRentDateResult.DataEntity date : noRentCarDate) {
                    if (date.getType() == 0) {
                        noRentTmp.put(date.getDateTime(), "不可租");
                    } else {
                        rentedTmp.put(date.getDateTime(), "已租");
                    }
                    tmp.add(date.getDateTime());
                }
            }
            // The decor dates go to the DPCManager singleton; the DPDecor set next paints those
            // cells light grey.
            DPCManager.getInstance().setDecorBG(tmp);
            picker.setDPDecor(new DPDecor() {
                @Override
                public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(rect, paint);//对不可租日期进行标色
                }
            });
        }
        // This also runs when parsing failed, so the empty maps clear any earlier labels.
        picker.setNoRentDate(noRentTmp);//设置不可租日期的显示信息
        picker.setRentedDate(rentedTmp);//设置已租日期的显示信息
    }

    /**
     * 上线或下线
     *
     * @param carId
     * @param status 0-下线 1-上线
     * @param index  1-设置价格 2-设置不可租日期
     */
    private void setCarUpOrDown(int carId, final int status, final int index) {
        // Posts carId and carStatus. The screen changes only when the reply parses and its status
        // is true; any other reply leaves the screen and carInfo unchanged, and a network failure
        // shows a toast.
        AbRequestParams params = new AbRequestParams();
        params.put("carId", String.valueOf(carId));
        params.put("carStatus", String.valueOf(status));
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/setcaronoff", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========set car up or down===========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean != null && baseBean.isStatus()) {
                    AbToastUtil.showToast(OwnerCarInfoActivityBank.this, "设置成功");
                    // Status 1 greys out "go online" and enables "go offline"; status 0 does the
                    // reverse, matching initViewDatas.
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
                    // carInfo must take the new status so that later clicks and dialogs test the
                    // real state.
                    carInfo.setCarStatus(status);
                    // Code 1 or 2 continues to the editor that led to taking the car offline, with
                    // the same extras as the direct click path. Codes 0 and 3 stop here.
                    if (index == 1) {
                        Intent intent3 = new Intent(OwnerCarInfoActivityBank.this, PriceSettingActivity.class);
                        intent3.putExtra("carId", "" + carInfo.getCarId());
                        intent3.putExtra("defaultPrice", "" + (int) carInfo.getDayPrice());
                        startActivity(intent3);
                    } else if (index == 2) {
                        Intent intent2 = new Intent(OwnerCarInfoActivityBank.this, SettingNoRentDateActivity.class);
                        startActivity(intent2);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(OwnerCarInfoActivityBank.this, "设置失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
