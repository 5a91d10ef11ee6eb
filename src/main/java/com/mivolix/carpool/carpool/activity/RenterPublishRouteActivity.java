/*
 * Lets a passenger publish a carpool request, either restoring a past request when both the
 * "routeInfos" and "customRoute" extras are present, or starting from the route passed as
 * "routeInfo". onCreate binds the views, then initDatas reads the extras into the fee rate, fare,
 * seat price, level and route id, and initEvents fills the address labels for the "routeInfo"
 * case. The fare, insurance and total labels are kept in step through the shared fields carFee and
 * safe by the price buttons, the price text watcher and the passenger-count callback. Publishing
 * validates the form into a JSON object and posts it, and a successful reply closes the screen.
 */
package com.mivolix.carpool.carpool.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.ab.util.AbDateUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbMathUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.CustomHistoryRoute;
import com.mivolix.carpool.carpool.bean.result.OneKeyPublishRoute;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.carpool.popup.SelectCustomCountPop;
import com.mivolix.carpool.carpool.popup.SelectTimePop;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

/**
 * 乘客路线恢复发布
 */

public class RenterPublishRouteActivity extends AppCompatActivity implements SelectCustomCountPop.SetPeiSongListener, SelectTimePop.OnDateTimeSetListener {


    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_renter_publish_route_start_add)
    TextView tvStartAdd;
    @BindView(R.id.et_renter_publish_route_start_add)
    EditText etStartAdd;
    @BindView(R.id.tv_renter_publish_route_end_add)
    TextView tvEndAdd;
    @BindView(R.id.et_renter_publish_route_end_add)
    EditText etEndAdd;
    @BindView(R.id.tv_renter_publish_route_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_renter_publish_route_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_renter_publish_route_ren_count)
    TextView tvRenCount;
    @BindView(R.id.ll_renter_publish_route_ren_count)
    LinearLayout llRenCount;
    @BindView(R.id.et_renter_publish_route_price)
    EditText etPrice;
    @BindView(R.id.tv_renter_publish_route_totoal_fee)
    TextView tvTotoalFee;
    @BindView(R.id.btn_renter_publish_route_publish)
    Button btnPublish;
    @BindView(R.id.tv_renter_publish_route_bao_xian_fee)
    TextView tvBaoXianFee;
    @BindView(R.id.ll_renter_publish_route_bao_xian_fee)
    LinearLayout llSafe;
    @BindView(R.id.ib_renter_publish_route_price_left)
    ImageButton ibLeft;
    @BindView(R.id.ib_renter_publish_route_price_right)
    ImageButton ibRight;

    /**
     * Read from the "isBack" extra; initEvents only consults it for a level 1 route, where true
     * also sets isReturn to 1.
     */
    private boolean isBack = false;// 是否为返程路线，起终点互换
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Starts at 1 and is replaced by the history value or the count picker; a value of 0 makes
     * getJsonString refuse to publish.
     */
    private int customCount = 1;
    /**
     * Stays empty until the time picker sets it or level 3 fills a default, and getJsonString
     * refuses to publish while it is empty; its format is "yyyy-MM-dd HH:mm".
     */
    private String startTime = "";
    private double totalFee = 0;
    /**
     * Multiplied by the fare to give the insurance, so with safe 0.05 and a fare of 20 the
     * insurance is 1.0 and the total is 21.0.
     */
    private double safe;//保险费比率
    private double carFee;//车费
    /**
     * Per-seat price cut to an int; setCustomCounts multiplies it by the passenger count to get a
     * new fare.
     */
    private int zhidaofee;//直达时车费
    private int isReturn = 0;//直达是否带返程
    /**
     * Level 1 shows fixed endpoint labels, and the typed text is only a detail appended to them;
     * other levels use the typed text alone, and level 3 also hides the time row.
     */
    private int level = 1;// 路线类别

    /**
     * initDatas must run before initEvents, because initEvents reads data, level, carFee and safe
     * as initDatas leaves them, and both touch views, so ButterKnife.bind has to come first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renter_publish_route);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("乘客发布拼车");
        initDatas();

        initEvents();
    }


    /**
     * Does nothing unless the "routeInfo" extra was given. For level 1 it puts the route endpoints
     * on the labels, swapped when isBack is true; for other levels it clears the labels and asks
     * for full typed addresses.
     */
    private void initEvents() {
        if (data != null) {
            if (level == 1) {
                if (isBack) {
                    isReturn = 1;
                    tvStartAdd.setText(data.getTermini());
                    tvEndAdd.setText(data.getOrigin());
                } else {
                    isReturn = 0;
                    tvEndAdd.setText(data.getTermini());
                    tvStartAdd.setText(data.getOrigin());
                }
            } else {
                tvStartAdd.setText("");
                tvEndAdd.setText("");
                etEndAdd.setHint("详细地址，必填");
                etStartAdd.setHint("详细地址，必填");
                if (level == 3) {
                    llStartTime.setVisibility(View.GONE);
                    // Level 3 has no time choice; the start time becomes the first day of next
                    // week at midnight, so validation in getJsonString passes.
                    startTime = AbDateUtil.getFirstDayOfNextWeek("yyyy-MM-dd") + " 00:00";
                    System.out.println("starttime=======" + startTime);
                }
            }

            // 保险费
            tvBaoXianFee.setText("￥" + AbMathUtil.round(carFee * safe, 1));
            // The watcher is attached before the text is set, so the next line fires
            // afterTextChanged and carFee becomes the truncated value, e.g. 25.8 becomes text "25"
            // and then carFee 25; the insurance label above was computed from the untruncated
            // fare.
            etPrice.addTextChangedListener(textWatcher);
            etPrice.setText((int) carFee + "");
            totalFee = (safe + 1) * carFee;
            tvTotoalFee.setText("￥" + AbMathUtil.round(totalFee, 1));
        }
    }

    /**
     * routeInfo and customRoute together describe a past request being restored; data is the route
     * used when they are absent; routeId is copied from whichever is used and sent as "routeId".
     */
    private OneKeyPublishRoute.DataEntity routeInfo;
    private CustomHistoryRoute.DataEntity customRoute;
    private RouteResult.DataEntity data;
    private int routeId = 0;

    /**
     * The else branch reads data without a check, so it relies on the "routeInfo" extra whenever
     * the two history extras are not both present.
     */
    private void initDatas() {
        routeInfo = (OneKeyPublishRoute.DataEntity) getIntent().getSerializableExtra("routeInfos");
        customRoute = (CustomHistoryRoute.DataEntity) getIntent().getSerializableExtra("customRoute");
        data = (RouteResult.DataEntity) getIntent().getSerializableExtra("routeInfo");
        isBack = getIntent().getBooleanExtra("isBack", false);

        if (routeInfo != null && customRoute != null) {/***********历史拼车路线*********/
            safe = routeInfo.getSafePrice();
            zhidaofee = (int) routeInfo.getSeatPrice();
            carFee = customRoute.getTravelFee();
            customCount = customRoute.getTotalPeople();
            level = routeInfo.getLevel();
            isReturn = routeInfo.getIsReturn();
            routeId = routeInfo.getRouteId();

            if (level == 1) {
                if (routeInfo.getIsReturn() == 1) {
                    tvStartAdd.setText(routeInfo.getTermini());
                    tvEndAdd.setText(routeInfo.getOrigin());
                    // The saved full address begins with the label text, so the label's length is
                    // cut off to leave only the typed detail, e.g. label "A区" and saved "A区3号门"
                    // give "3号门". For a return trip the start label is the terminus, so its length
                    // is used here.
                    etStartAdd.setText(customRoute.getOriginCustom().substring(routeInfo.getTermini().length()));
                    etEndAdd.setText(customRoute.getTerminiCustom().substring(routeInfo.getOrigin().length()));
                } else {
                    tvStartAdd.setText(routeInfo.getOrigin());
                    tvEndAdd.setText(routeInfo.getTermini());
                    etStartAdd.setText(customRoute.getOriginCustom().substring(routeInfo.getOrigin().length()));
                    etEndAdd.setText(customRoute.getTerminiCustom().substring(routeInfo.getTermini().length()));
                }
            } else {

                tvStartAdd.setText("");
                tvEndAdd.setText("");
                etStartAdd.setText(customRoute.getOriginCustom());
                etEndAdd.setText(customRoute.getTerminiCustom());
            }
            if (level == 3) {
                llStartTime.setVisibility(View.GONE);
                startTime = AbDateUtil.getFirstDayOfNextWeek("yyyy-MM-dd") + " 00:00";
                System.out.println("starttime=======" + startTime);
            }
            tvRenCount.setText(customCount + "");
            // The watcher is not attached yet, so this setText does not recompute; the total shown
            // is the fare plus the insurance rounded to one decimal.
            etPrice.setText((int) carFee + "");
            double safefee = AbMathUtil.round(safe * carFee, 1).doubleValue();
            tvBaoXianFee.setText("￥" + safefee);
            tvTotoalFee.setText("￥" + (carFee + safefee));

            etPrice.addTextChangedListener(textWatcher);
        } else {// 司机路线
            safe = data.getSafePrice();
            carFee = data.getSeatPrice();
            zhidaofee = (int) data.getSeatPrice();
            level = data.getLevel();
            routeId = data.getRouteId();
        }
    }

    /**
     * Every branch but publish and back first hides the soft keyboard; the two pickers report back
     * through setCustomCounts and OnDateTimeSet.
     */
    @OnClick({R.id.ll_renter_publish_route_start_time, R.id.ll_renter_publish_route_ren_count, R.id.ib_renter_publish_route_price_left, R.id.ib_renter_publish_route_price_right, R.id.btn_renter_publish_route_publish, R.id.iv_head_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_renter_publish_route_start_time:
                AbAppUtil.closeSoftInput(this);
                SelectTimePop selectTimePop = new SelectTimePop(this, llStartTime);// 出发时间
                selectTimePop.setOnDateTimeSetListener(this);
                break;
            case R.id.ll_renter_publish_route_ren_count:
                AbAppUtil.closeSoftInput(this);
                SelectCustomCountPop selectCityPop = new SelectCustomCountPop(this, llRenCount);// 乘坐人数
                selectCityPop.setCityListener(this);
                break;
            case R.id.ib_renter_publish_route_price_left:// 车费减
                AbAppUtil.closeSoftInput(this);
                // The fare never goes below 0; minus is disabled on reaching 0, and the plus
                // button turns it back on.
                if (carFee > 0) {
                    carFee--;
                    // setText fires the watcher, which parses the int text back into carFee, so a
                    // fare of 10.5 becomes 9.5 and then 9.
                    etPrice.setText(String.valueOf((int) carFee));
                    tvBaoXianFee.setText("￥" + AbMathUtil.round(carFee * safe, 1));
                    totalFee = AbMathUtil.round((carFee) * (safe + 1), 1).doubleValue();
                    tvTotoalFee.setText("￥" + totalFee);
                    if (carFee == 0) {
                        ibLeft.setEnabled(false);
                    }
                }
                break;
            case R.id.ib_renter_publish_route_price_right:// 车费加
                AbAppUtil.closeSoftInput(this);
                carFee++;
                ibLeft.setEnabled(true);
                etPrice.setText(String.valueOf((int) carFee));
                tvBaoXianFee.setText("￥" + AbMathUtil.round(carFee * safe, 1));
                totalFee = AbMathUtil.round((carFee) * (safe + 1), 1).doubleValue();
                tvTotoalFee.setText("￥" + totalFee);
                break;
            // Nothing is sent when validation fails, because getJsonString has already shown a
            // toast and returned null.
            case R.id.btn_renter_publish_route_publish:// 发布拼车路线
                JsonObject jsonObject = getJsonString();
                if (jsonObject != null) {
                    customPublishRoute(jsonObject.toString());

                }
                break;
            case R.id.iv_head_back:
                finish();
                break;
        }
    }

    /**
     * Checks start address, end address, start time, passenger count and fare in that order; the
     * first that fails shows a toast and the method returns null, otherwise it returns the filled
     * request object.
     */
    @NonNull
    private JsonObject getJsonString() {
        JsonObject jsonObject = null;
        // 车费
        String zhiDaoFee = etPrice.getText().toString().trim();
        String startAdd;
        String endAdd;
        // For level 1 the fixed label is put in front of the typed detail, e.g. "A区" + "3号门".
        if (level == 1) {
            startAdd = tvStartAdd.getText().toString().trim() + etStartAdd.getText().toString().trim();
            endAdd = tvEndAdd.getText().toString().trim() + etEndAdd.getText().toString().trim();
        } else {
            startAdd = etStartAdd.getText().toString().trim();
            endAdd = etEndAdd.getText().toString().trim();
        }
        if (AbStrUtil.isEmpty(startAdd)) {
            AbToastUtil.showToast(this, "请输入起点地址");
        } else if (AbStrUtil.isEmpty(endAdd)) {
            AbToastUtil.showToast(this, "请输入目的地地址");
        } else if (AbStrUtil.isEmpty(startTime)) {
            AbToastUtil.showToast(this, "请选择出发时间");
        } else if (customCount == 0) {
            AbToastUtil.showToast(this, "请选择乘坐人数");
        } else if (AbStrUtil.isEmpty(zhiDaoFee)) {
            AbToastUtil.showToast(this, "请输入车费价格");
        } else {

            jsonObject = new JsonObject();
            jsonObject.addProperty("userId", MyInfo.getUserId());
            jsonObject.addProperty("routeId", routeId);
            jsonObject.addProperty("originCustom", startAdd);
            jsonObject.addProperty("terminiCustom", endAdd);
            jsonObject.addProperty("startTime", startTime);
            jsonObject.addProperty("totalPeople", customCount);
            // The total is read back from the label; substring(1) drops the leading "￥", so
            // "￥21.0" becomes 21.0.
            jsonObject.addProperty("totalFee", Double.parseDouble(tvTotoalFee.getText().toString().substring(1)));

            jsonObject.addProperty("isReturn", isReturn);
            jsonObject.addProperty("travelFee", carFee);
        }
        return jsonObject;
    }

    // 车费输入后重新计算保险费和总价
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Empty text counts as a fare of 0; text that does not parse is caught and leaves the
        // previous fare and labels unchanged.
        @Override
        public void afterTextChanged(Editable s) {
            String ss;
            if ("".equals(s.toString())) {
                ss = "0";
            } else {
                ss = s.toString();
            }
            try {
                double fee = Double.parseDouble(ss);
                carFee = fee;
                // Total and insurance are both rounded to one decimal, e.g. fare 15 with safe 0.1
                // gives 1.5 and 16.5.
                totalFee = AbMathUtil.round((safe + 1) * carFee, 1).doubleValue();
                tvBaoXianFee.setText("￥" + AbMathUtil.round(safe * carFee, 1));
                tvTotoalFee.setText("￥" + totalFee);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * The picker passes the count as text. The fare becomes count times the seat price, e.g. 3 ×
     * 20 = 60, and with safe 0.1 the insurance is 6.0 and the total 66.0; setText then fires the
     * watcher, which parses the same value again.
     */
    @Override
    public void setCustomCounts(String str) {// 乘坐人数选择
        customCount = Integer.parseInt(str);
        tvRenCount.setText(str);
        carFee = customCount * zhidaofee;// 根据乘坐人数重新计算拼车费用
        etPrice.setText(String.valueOf((int) carFee));
        tvBaoXianFee.setText("￥" + AbMathUtil.round(carFee * safe, 1));
        totalFee = AbMathUtil.round((carFee) * (safe + 1), 1).doubleValue();
        tvTotoalFee.setText("￥" + totalFee);
    }


    /**
     * A time earlier than now is rejected with a toast and leaves startTime unchanged.
     */
    @Override
    public void OnDateTimeSet(long date) {// 出发时间回调
        long currentTime = System.currentTimeMillis();
        if (currentTime > date) {
            AbToastUtil.showToast(this, "出发时间不能小于当前时间");
        } else {
            startTime = AbDateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm");
            tvStartTime.setText(startTime);
        }
    }


    /*************************** 乘客端自定义发布路线 **********************/
    private void customPublishRoute(String json) {
        // The request JSON is sent as the single form field "gsonStr"; the wait dialog is shown in
        // onStart and dismissed in onFinish.
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", json);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/customaddroute", params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====customPublishRoute=========" + content);
                // A reply that does not parse ends here with no toast, and the screen stays open.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(RenterPublishRouteActivity.this, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    // data is null only when a past request was restored, so only that case asks
                    // listeners to refresh the history list before closing.
                    if (data == null) {// 恢复拼车路线返回刷新历史路线
                        EventBus.getDefault().post(new MsgEventCarPool.RefreshHistoryRoute(0));
                    }
                    finish();
                }

            }

            // 开始执行前
            @Override
            public void onStart() {
                // 显示进度框
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Only a toast is shown, so the user stays on the form and can publish again.
                AbToastUtil.showToast(RenterPublishRouteActivity.this, "网络异常，请检查网络.");
            }

            // 完成后调用，失败，成功，都要掉
            @Override
            public void onFinish() {
                // 移除进度框
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

}
