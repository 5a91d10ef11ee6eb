/*
 * Lets a car owner pick several calendar days and give them all one special daily price. onCreate
 * loads the default price, the car id and the existing special prices from shared preferences.
 * initDatePick then sets up the calendar with those prices and with the stored not-rentable and
 * rented days. Tapping a day toggles it in dates, and the commit button opens a price dialog whose
 * prices CommitTeShuPrice posts as JSON. On success, the local map and the calendar are refreshed,
 * dates is cleared, and a follow-up dialog publishes the prices over EventBus.
 */
package com.mivolix.carpool.rentcar.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ab.util.AbDateUtil;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.commit.SetTeShuPrice;
import com.mivolix.carpool.rentcar.bean.result.GetNoRentDateResult;
import com.mivolix.carpool.rentcar.bean.result.OwnerCarDetailsResult;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SpecialPriceSettingActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.special_dp)
    DatePicker picker;
    @BindView(R.id.btn_price_setting_teshu_price)
    Button btnSetting;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Days currently selected in the calendar, in the order they were tapped; each tap toggles a
     * day in or out, so a day tapped twice is not submitted.
     */
    List<String> dates = new ArrayList<>();
    /**
     * Maps a date string to its special price. It is seeded from the stored car details and
     * updated only after the server reports success, and the picker always receives a copy of it.
     */
    private HashMap<String, Double> teShuPrice = new HashMap<>();
    private int dayPrice;
    /**
     * Sent with every commit; it stays 0 when no car details are stored.
     */
    private int carId;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_price_setting);
        // The layout must be set before binding so the views can be found, and binding must come
        // before the title and picker setup use them.
        ButterKnife.bind(this);
        application = MyApplication.getAapplication();
        // Pairs with application.finishSetPriceActivity, which the back button of the success
        // dialog calls.
        application.addSetPriceActivity(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("特殊价格设置");

        // initDatas must run first so dayPrice and teShuPrice are filled before the picker reads
        // them.
        initDatas();
        HashMap<String, Double> teShuPrice1 = new HashMap<>(teShuPrice);
        initDatePick(teShuPrice1);
    }

    private void initDatas() {
        dayPrice = AbSharedUtil.getInt(this, "ownerDefaultPrice");
        String carList = AbSharedUtil.getString(this, "ownerCarList");
        // With no stored car list, carId stays 0 and no special prices are seeded.
        if (!AbStrUtil.isEmpty(carList)) {
            OwnerCarDetailsResult baseBean = (OwnerCarDetailsResult) AbJsonUtil.fromJson(carList, OwnerCarDetailsResult.class);
            if (baseBean != null) {
                OwnerCarDetailsResult.DataEntity entity = baseBean.getData();
                carId = entity.getCarId();
                // A later entry with the same date string replaces an earlier one in the map.
                for (OwnerCarDetailsResult.DataEntity.CarPricelistEntity carPrice : entity.getCarPricelist()) {
                    teShuPrice.put(carPrice.getDateTime(), carPrice.getPrice());
                }
            }
        }
    }

    /**
     * Runs from onCreate and again after each successful commit, so every setting here, including
     * the date listener, is applied anew to the same picker.
     */
    private void initDatePick(HashMap<String, Double> teShuPrice) {
        picker.setPriceDisplay(true);
        picker.setPriceDisplayMonthCount(2);
        //设置为多选模式
        picker.setMode(DPMode.MULTIPLE);
        picker.setDatePickeEnable(true);
        picker.setDatePickeTeShuPrices(teShuPrice);
        // dayPrice is the price shown for days without a special price. The setDate call below
        // adds 1 because Calendar.MONTH counts from 0, and it opens on the current month.
        picker.setDatePickePrice(dayPrice);
        // 初始化时间;
        picker.setDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);

        String noRentDate = AbSharedUtil.getString(this, "noRentDate");
        GetNoRentDateResult dateResult = (GetNoRentDateResult) AbJsonUtil.fromJson(noRentDate, GetNoRentDateResult.class);
        List<GetNoRentDateResult.DataEntity> data = dateResult != null ? dateResult.getData() : null;
        List<String> tmp = new ArrayList<>();
        HashMap<String, String> noRentTmp = new HashMap<>();
        HashMap<String, String> rentedTmp = new HashMap<>();
        // When dateResult or its data is null, both maps and tmp stay empty, so no day is marked.
        if (data != null) {
            if (data != null) {
                for (GetNoRentDateResult.DataEntity date : data) {
                    // Type 0 marks a day as not rentable, and any other type marks it as rented.
                    // Every listed day of either kind also goes into tmp, so it gets the grey
                    // background.
                    if (date.getType() == 0) {
                        noRentTmp.put(date.getDateTime(), "不可租");
                    } else {
                        rentedTmp.put(date.getDateTime(), "已租");
                    }
                    tmp.add(date.getDateTime());
                }
            }
        }
        picker.setNoRentDate(noRentTmp);
        picker.setRentedDate(rentedTmp);
        DPCManager.getInstance().setDecorBG(tmp);
        // Paints a light grey rectangle over the cell bounds of the days passed to setDecorBG.
        picker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(rect, paint);
            }
        });
        picker.setOnDatePickedListenerNew(new DatePicker.OnDateSelectedListenerNew() {
            @Override
            public void onDateSelectedNew(String date) {
                if (dates.contains(date)) {
                    dates.remove(date);
                } else {
                    dates.add(date);
                }
            }
        });
    }

    @OnClick({R.id.iv_head_back, R.id.btn_price_setting_teshu_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_price_setting_teshu_price:
                 // With no day selected, the price dialog is not shown and a toast asks the user
                 // to pick dates.
                 if(dates.size()==0){
                     AbToastUtil.showToast(SpecialPriceSettingActivity.this,"请选择特殊价格的日期");
                 }else {
                     setTeShuPrice();
                 }
                break;
        }
    }

    private void setTeShuPrice() {
        System.out.println("date.tostring==="+dates.toString());
        View view = View.inflate(this, R.layout.dialog_specoal_price, null);
        AbDialogUtil.showDialogNoBack(view);
        final EditText etPrice = (EditText) view.findViewById(R.id.et_dialog_price);
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String p = etPrice.getText().toString().trim();
                if (AbStrUtil.isEmpty(p)) {
                    AbToastUtil.showToast(SpecialPriceSettingActivity.this, "请输入特殊价格");
                } else {
                    // Only whole numbers are accepted: "150" parses to 150, while "150.5" or "abc"
                    // throws. In that case a toast is shown and the method returns with the dialog
                    // still open for correction.
                    int price;
                    try {
                        price = Integer.parseInt(p);
                    } catch (NumberFormatException e) {
                        AbToastUtil.showToast(SpecialPriceSettingActivity.this, "请输入整数价格");
                        return;
                    }
                    // Every selected day gets the same price; for three selected days, the payload
                    // holds three ItemPrice entries plus carId.
                    List<SetTeShuPrice.ItemPrice> teShuItem = new ArrayList<>();
                    for (String s : dates) {
                        SetTeShuPrice.ItemPrice itemPrice = new SetTeShuPrice.ItemPrice();
                        itemPrice.setDateTime(s);
                        itemPrice.setPrice(price);
                        teShuItem.add(itemPrice);
                    }
                    SetTeShuPrice setTeShuPrice = new SetTeShuPrice();
                    setTeShuPrice.setItemPrice(teShuItem);
                    setTeShuPrice.setCarId(carId);
                    String json = AbJsonUtil.toJson(setTeShuPrice);
                    CommitTeShuPrice(json,price);

                    // The dialog is removed once CommitTeShuPrice returns, without waiting for the
                    // server's answer.
                    AbDialogUtil.removeDialog(SpecialPriceSettingActivity.this);
                }
            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(SpecialPriceSettingActivity.this);
            }
        });
    }

    private void CommitTeShuPrice(String json, final int price) {
        AbRequestParams params = new AbRequestParams();
        // The whole SetTeShuPrice JSON travels in the single form field gsonStr.
        params.put("gsonStr", json);
        System.out.println("==========json======="+json);
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/setcarspecprice", params,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                       // On failure only a toast appears; dates keeps its selection, so the user
                       // can commit again.
                       AbToastUtil.showToast(SpecialPriceSettingActivity.this,"设置特殊价格失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        System.out.println("========set teshu price==========="+content);
                        BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content,BaseBean.class);
                        // A reply that does not parse to BaseBean, or that has status false,
                        // changes nothing locally and shows no message.
                        if(baseBean != null && baseBean.isStatus()){
                            for (String s : dates) {
                                teShuPrice.put(s,(double)price);
                                // When one of the submitted days is today in yyyy-MM-dd form, the
                                // new price is also posted as today's owner price and car-list
                                // price.
                                if(s.equals(AbDateUtil.getCurrentDate("yyyy-MM-dd"))){
                                   EventBus.getDefault().post(new MsgEvent.RefreshOwnerPrice(price));
                                    EventBus.getDefault().post(new MsgEvent.RefreshOwnerCarListPrice(price));
                                }
                            }
                            // The calendar is rebuilt from a copy of the updated map so it shows
                            // the new prices. dates is cleared only afterwards, because the loop
                            // above still needed it.
                            HashMap<String, Double> teShuPrice1 = new HashMap<>(teShuPrice);
                            initDatePick(teShuPrice1);
                            dates.clear();
                          //特殊价格设置完成，是否继续设置
                            goOnSetPrice();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Both buttons broadcast the whole teShuPrice map. Continue only closes the dialog, leaving
     * this screen open for more days, while back also calls finishSetPriceActivity.
     */
    private void goOnSetPrice() {
        View view = View.inflate(this, R.layout.dialog_set_price_success_info, null);
        AbDialogUtil.showDialogNoBack(view);
        Button ok = (Button) view.findViewById(R.id.btn_dialog_goon);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MsgEvent.RefreshOwnerTeShuPrice(teShuPrice));
                EventBus.getDefault().post(new MsgEvent.RefreshOwnerCarListTeShuPrice(teShuPrice));
                AbDialogUtil.removeDialog(SpecialPriceSettingActivity.this);
            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_back);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MsgEvent.RefreshOwnerTeShuPrice(teShuPrice));
                EventBus.getDefault().post(new MsgEvent.RefreshOwnerCarListTeShuPrice(teShuPrice));
                AbDialogUtil.removeDialog(SpecialPriceSettingActivity.this);
                application.finishSetPriceActivity();
            }
        });
    }
}
