/*
 * Lets a car owner publish a carpool trip. Starting route data arrives as serialized intent
 * extras, and the form shows start and end addresses, departure time, seat count, price and
 * whether to show the phone number. The three popups report choices back through the listener
 * methods, which update both the form and the fields that are sent. Publishing builds a JSON
 * object from the form, asks for confirmation in a dialog, then posts it; a successful reply
 * closes the screen. onCreate binds the views before initDatas and initEvents, because both write
 * to those widgets, and initEvents reads state that initDatas sets.
 */
package com.mivolix.carpool.carpool.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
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
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.OneKeyPublishRoute;
import com.mivolix.carpool.carpool.bean.result.OwnerHistoryRoute;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.carpool.popup.SelectCustomCountPop;
import com.mivolix.carpool.carpool.popup.SelectIsShowPhonePop;
import com.mivolix.carpool.carpool.popup.SelectTimePop;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

/**
 * 车主发布拼车
 */
public class OwnerPublishRouteActivity extends AppCompatActivity implements SelectTimePop.OnDateTimeSetListener, SelectCustomCountPop.SetPeiSongListener, SelectIsShowPhonePop.OnSelectPicLinstener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_owner_publish_route_start_add)
    TextView tvStartAdd;
    @BindView(R.id.et_owner_publish_route_start_add)
    EditText etStartAdd;
    @BindView(R.id.tv_owner_publish_route_end_add)
    TextView tvEndAdd;
    @BindView(R.id.et_owner_publish_route_end_add)
    EditText etEndAdd;
    @BindView(R.id.tv_owner_publish_route_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_owner_publish_route_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_owner_publish_route_ren_count)
    TextView tvRenCount;
    @BindView(R.id.ll_owner_publish_route_ren_count)
    LinearLayout llRenCount;
    @BindView(R.id.et_owner_publish_route_price)
    EditText etPrice;
    @BindView(R.id.tv_owner_publish_route_show_tel )
    TextView tvShowTel ;
    @BindView(R.id.ll_owner_publish_route_show_tel)
    LinearLayout llShowTel;
    @BindView(R.id.btn_owner_publish_route_publish)
    Button btnPublish;
    @BindView(R.id.ib_owner_publish_route_price_left)
    ImageButton ibLeft;
    @BindView(R.id.ib_owner_publish_route_price_right)
    ImageButton ibRight;
    private WaitDialog mWaitDialog;
    /**
     * Taken from the "isBack" extra; in point-to-point mode with a RouteResult entry present, true
     * swaps origin and terminus and marks the trip as a return.
     */
    private boolean isBack = false;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Sent as totalSeat; starts at 4 and is replaced by the history route's seat count or by the
     * count picker.
     */
    private int zuoWeiCount = 4;
    /**
     * Departure time as "yyyy-MM-dd HH:mm"; it stays empty until a time is picked, except on
     * weekly routes, which fill it automatically. An empty value blocks publishing.
     */
    private String startTime = "";
    /**
     * 1 means show the phone number and any other value means hide it; the default 2 is sent
     * unless the phone picker is used.
     */
    private int isShowPhone = 2;
    /**
     * 0 for an outbound trip, 1 for a return; sent unchanged as isReturn.
     */
    private int isReturn = 0;

    private double safe ;//安全服务费

    /**
     * The price buttons step this value, and publishing replaces it with whatever is parsed from
     * the price text box.
     */
    private double setPrice = 0 ;
    /**
     * Set together with ownerRoute when the screen is opened from a history route; initDatas uses
     * it only when both are present.
     */
    private OneKeyPublishRoute.DataEntity routeInfo ;
    private OwnerHistoryRoute.DataEntity ownerRoute ;
    /**
     * Read from the "routeInfo" extra, a different key from the "routeInfos" extra above.
     */
    private RouteResult.DataEntity data;
    private int  level = 1 ;//1、点对点 2、每日  3、每周   默认 点对点
    /**
     * Sent as routeId; taken from routeInfo on the history path and from data otherwise.
     */
    private int routeId = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_publish_route);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("车主发布拼车");
        // initDatas must run first: it sets level, isBack and setPrice, which initEvents reads.
        initDatas();
        initEvents();
    }
    //level = 1：点对点；level = 2：每天通勤；level=3：每周通勤
    private void initEvents() {
        // The form is filled here only when a RouteResult entry arrived; the history path has
        // already filled it in initDatas.
        if (data != null) {
            if (level == 1){
                // Example: origin A and terminus B with isBack true show A as the end label and B
                // as the start label, and set isReturn to 1.
                if(isBack){
                    isReturn=1;
                    tvStartAdd.setText(data.getTermini());
                    tvEndAdd.setText(data.getOrigin());
                } else {
                    isReturn=0;
                    tvEndAdd.setText(data.getTermini());
                    tvStartAdd.setText(data.getOrigin());
                }
            } else {
                // For daily and weekly routes the area labels are cleared and the full address is
                // typed into the detail fields, which is why getJsonString uses only the detail
                // text when level is not 1.
                tvStartAdd.setText("");
                tvEndAdd.setText("");
                etEndAdd .setHint("详细地址，必填");
                etStartAdd .setHint("详细地址，必填");
                if (level == 3){
                    llStartTime.setVisibility(View.GONE);
                    // Weekly routes have no time picker; the start becomes midnight on the first
                    // day of next week, so the start-time check in getJsonString passes.
                    startTime = AbDateUtil.getFirstDayOfNextWeek("yyyy-MM-dd") + " 00:00";
                    System.out.println("starttime======="+startTime);
                }
            }

            // The cast drops the fraction, so a price of 12.5 is shown as "12".
            etPrice.setText("" + (int) setPrice);

        }
    }

    private void initDatas() {
        routeInfo = (OneKeyPublishRoute.DataEntity) getIntent().getSerializableExtra("routeInfos");
        ownerRoute= (OwnerHistoryRoute.DataEntity) getIntent().getSerializableExtra("ownerRoute");
        data = (RouteResult.DataEntity) getIntent().getSerializableExtra("routeInfo");
        isBack = getIntent().getBooleanExtra("isBack", false);
        // The history path needs both objects; otherwise price, fee, level and route id all come
        // from data.
        if (routeInfo != null && ownerRoute != null) {
            safe  = routeInfo.getSafePrice();
            setPrice = ownerRoute.getAdvisePrice (); //建议车价
            zuoWeiCount = ownerRoute.getTotalSeat();
            level = routeInfo.getLevel();

            // Copied so that a republished trip keeps its direction.
            isReturn = routeInfo.getIsReturn();
            routeId = routeInfo.getRouteId();
            if (level == 1){
                // The stored car addresses are expected to begin with the area label; substring
                // drops that prefix and leaves the detail part, so an originCar of "CityXRoad 5"
                // with a label of "CityX" leaves "Road 5". On return trips the labels are swapped,
                // so the terminus label's length is stripped from the start address.
                if(routeInfo.getIsReturn()==1) {
                    tvStartAdd.setText(routeInfo.getTermini());
                    tvEndAdd.setText(routeInfo.getOrigin());
                    etStartAdd.setText(ownerRoute.getOriginCar().substring(routeInfo.getTermini().length()));
                    etEndAdd.setText(ownerRoute.getTerminiCar().substring(routeInfo.getOrigin().length()));
                } else {
                    tvStartAdd.setText(routeInfo.getOrigin());
                    tvEndAdd.setText(routeInfo.getTermini());
                    etStartAdd.setText(ownerRoute.getOriginCar().substring(routeInfo.getOrigin().length()));
                    etEndAdd.setText(ownerRoute.getTerminiCar().substring(routeInfo.getTermini().length()));
                }
            } else {
                tvStartAdd.setText("");
                tvEndAdd.setText("");
                etStartAdd.setText(ownerRoute.getOriginCar());
                etEndAdd.setText(ownerRoute.getTerminiCar());
            }

            // Same weekly handling as in initEvents, for the history path.
            if(level ==3 ) {
                llStartTime.setVisibility(View.GONE);
                startTime = AbDateUtil.getFirstDayOfNextWeek("yyyy-MM-dd") + " 00:00";
                System.out.println("starttime======="+startTime);
            }

            // The seat count and price are shown here only on the history path; on the other path
            // initEvents shows the price.
            tvRenCount.setText("" + zuoWeiCount);
            etPrice.setText("" + (int) setPrice);

        } else {
            // The address fields are not filled here; initEvents fills them from data.
            safe= data.getSafePrice ();
            setPrice=data.getSeatPrice ();
            level = data.getLevel ();
            routeId = data.getRouteId ();

        }


    }

    @OnClick({R.id.iv_head_back, R.id.ll_owner_publish_route_start_time, R.id.ll_owner_publish_route_ren_count,
            R.id.ll_owner_publish_route_show_tel, R.id.btn_owner_publish_route_publish, R.id.ib_owner_publish_route_price_left, R.id.ib_owner_publish_route_price_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_owner_publish_route_start_time://选择时间
                // The keyboard is closed before each popup opens, so the popup is not covered.
                AbAppUtil.closeSoftInput(this);
                // The popup is anchored to the row and returns its choice through OnDateTimeSet.
                SelectTimePop selectTimePop = new SelectTimePop(this, llStartTime);
                selectTimePop.setOnDateTimeSetListener(this);
                break;
            case R.id.ll_owner_publish_route_ren_count://自定义座位数
                AbAppUtil.closeSoftInput(this);
                SelectCustomCountPop selectCityPop = new SelectCustomCountPop(this, llRenCount);
                selectCityPop.setCityListener(this);
                break;
            case R.id.ib_owner_publish_route_price_left:
                AbAppUtil.closeSoftInput(this);
                // The price never goes below zero; stepping from 1 to 0 disables the minus button,
                // and the plus button enables it again.
                if(setPrice > 0){
                    setPrice -= 1;
                    etPrice.setText("" + (int) setPrice);
                    if(setPrice == 0){
                        ibLeft.setEnabled(false);
                    }
                }
                break;
            case R.id.ib_owner_publish_route_price_right:
                AbAppUtil.closeSoftInput(this);
                // There is no upper bound. The step starts from setPrice, not from the text typed
                // into etPrice.
                setPrice += 1;
                etPrice.setText("" + (int) setPrice);
                ibLeft.setEnabled(true);
                break;
            case R.id.ll_owner_publish_route_show_tel://是否展示电话
                SelectIsShowPhonePop pop = new SelectIsShowPhonePop(this, llShowTel);
                pop.setOnSelectPicLinstener(this);

                break;
            case R.id.btn_owner_publish_route_publish://发布
                // getJsonString returns null after showing a toast when a check fails, so nothing
                // more happens.
                JsonObject jsonObject = getJsonString();
                if (jsonObject != null) {
                    // The request is sent only after the owner confirms in the dialog.
                    onwerPublishAlter("提示", "发布后如果行程有变，请及时删除，以免乘客拼车后造成拼车费50%违约赔偿！", jsonObject.toString());
                }
                break;
            case R.id.iv_head_back://返回
                finish();
                break;
        }
    }

    private void onwerPublishAlter(String title, String message, final String json) {

        View view = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        if (AbStrUtil.isEmpty(message)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(message);
        }
        // The btn_dialog_ok button is labelled 取消 and only closes the dialog; btn_dialog_cancel
        // below is labelled 确认发布 and sends the request.
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setText("取消");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(OwnerPublishRouteActivity.this);
            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        cancel.setText("确认发布");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is asynchronous, so the dialog closes at once while the wait dialog
                // from onStart covers the request.
                ownerPublishRoute(json);
                AbDialogUtil.removeDialog(OwnerPublishRouteActivity.this);
            }
        });
    }

    @NonNull
    private JsonObject getJsonString() {

        JsonObject jsonObject = null;
        String zhiDaoFee = etPrice.getText().toString().trim();

        String startAdd;
        String endAdd;
        // Point-to-point addresses join the area label and the detail text; other levels use only
        // the detail text.
        if (level == 1){
            startAdd = tvStartAdd.getText().toString().trim() + etStartAdd.getText().toString().trim();
            endAdd= tvEndAdd.getText().toString().trim() + etEndAdd.getText().toString().trim();
        } else {
            startAdd  = etStartAdd .getText ().toString ().trim();
            endAdd= etEndAdd.getText().toString().trim();
        }

        // The checks run in this order; the first one that fails shows its toast and leaves
        // jsonObject null.
        if (AbStrUtil.isEmpty(startAdd)) {
            AbToastUtil.showToast(this, "请输入起点地址");
        } else if (AbStrUtil.isEmpty(endAdd)) {
            AbToastUtil.showToast(this, "请输入目的地地址");
        } else if (AbStrUtil.isEmpty(startTime)) {
            AbToastUtil.showToast(this, "请选择出发时间");
        } else if (zuoWeiCount == 0) {
            AbToastUtil.showToast(this, "请选择座位数");
        } else if (AbStrUtil.isEmpty(zhiDaoFee)) {
            AbToastUtil.showToast(this, "请输入车费价格");
        } else {
            try {
                // Decimals are kept, so "12.5" is sent as 12.5; unparseable text leaves the
                // previous setPrice in place.
                setPrice = Double.parseDouble(zhiDaoFee);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            jsonObject = new JsonObject();
            // The property names are the keys of the request body; the whole object is sent as one
            // string.
            jsonObject.addProperty("userId", MyInfo.getUserId());
            jsonObject.addProperty("routeId", routeId);
            jsonObject.addProperty("originCar", startAdd);
            jsonObject.addProperty("terminiCar", endAdd);
            jsonObject.addProperty("startTime", startTime);
            jsonObject.addProperty("totalSeat", zuoWeiCount);
            jsonObject.addProperty("advisePrice", setPrice);
            jsonObject.addProperty("isViewPhone", isShowPhone);
            jsonObject.addProperty("isReturn", isReturn);
        }
        return jsonObject;
    }


    @Override
    public void setCustomCounts(String count) {
        // parseInt throws on text that is not a number, so the picker must pass digits.
        zuoWeiCount = Integer.parseInt(count);
        tvRenCount.setText(count);
    }

    @Override
    public void OnDateTimeSet(long date) {

        long currentTime = System.currentTimeMillis();
        // The comparison is in epoch milliseconds; a past time is rejected with a toast, and the
        // earlier startTime is kept.
        if (currentTime > date) {
            AbToastUtil.showToast(this, "出发时间不能小于当前时间");
        } else {
            // This is the same format as the automatic weekly value.
            startTime = AbDateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm");
            tvStartTime.setText(startTime);
        }
    }

    @Override
    public void showPhone(int type) {
        this.isShowPhone = type;
        // Type 1 shows "是" and any other type shows "否"; the raw type is what gets sent.
        if (type == 1) {
            tvShowTel.setText("是");
        } else {
            tvShowTel.setText("否");

        }
    }

    //网络请求  车主发布拼车
    private void ownerPublishRoute(String json) {

        AbRequestParams params = new AbRequestParams();
        // The JSON travels as a single form parameter named gsonStr.
        params.put("gsonStr", json);
        mAbHttpUtil.post("http://203.0.113.10:9999/app/pinche/caraddroute", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {

                System.out.println("=====ownerPublishRoute=========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                // An empty or unparseable reply returns without a toast, and onFinish still
                // dismisses the wait dialog.
                if (baseBean == null) {
                    return;
                }

                AbToastUtil.showToast(OwnerPublishRouteActivity.this, baseBean.getInfo());
                // The screen closes only on a true status; otherwise it stays open with the
                // server's message shown.
                if (baseBean.isStatus()) {
                    //从历史行程发布时刷新历史行程列表
                    if(data == null) {
                        EventBus.getDefault().post(new MsgEventCarPool.RefreshHistoryRoute(1));

                    }

                    finish();
                }

            }

            @Override
            public void onStart() {
                // The guards keep the dialog from being shown twice or dismissed when it is not
                // showing.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // Every HTTP failure shows the same message, and the form stays open for another
                // try.
                AbToastUtil.showToast(OwnerPublishRouteActivity.this, "网络异常，请检查网络.");
            }

            // 完成后调用
            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}
