/*
 * Lets the user pay for an order given in the intent, either through Alipay or at the store, and
 * sends the order number to the matching server endpoint. onCreate binds the views, registers the
 * activity with the application's commit-order list, and shows the order's total. Tapping one of
 * the two option rows sets type and the button text. The pay button then branches on type:
 * getAlipayCallBackUrl passes the server's data and the order to AlipayServices. updatePayType, on
 * success, posts a rent-order-list refresh event and asks the application to finish the
 * commit-order activities. Either request shows a toast when it fails.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.alipayservice.AlipayServices;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.bean.result.GetAlipayUrlResult;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

/**
 * 选择支付方式
 */

public class MyPayActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    @BindView(R.id.tv_my_pay_total_fee)
    TextView tvTotalFee;

    @BindView(R.id.ll_my_pay_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_my_pay_daodian)
    LinearLayout llDaoDian;

    @BindView(R.id.iv_my_pay_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_my_pay_daodian)
    ImageView ivDaoDian;

    @BindView(R.id.btn_my_pay_go_pay)
    Button btnGoPay;

    /**
     * Starts at 0, so Alipay is chosen until the store row is tapped. The pay button reads only
     * this field, not the check icons.
     */
    private int type = 0; // 0:支付宝  1:到店支付
    private AbHttpUtil mAbHttpUtil = null;
    private MyApplication application;

    /**
     * Set in initDatas and read by both requests for its order number, so it has to be in place
     * before any button is tapped.
     */
    private CommitOrderResult.DataEntity orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay);
        ButterKnife.bind(this);
        application = MyApplication.getInstanic();
        // Registration lets application.finishCommitOrderActivity, which is called after store
        // payment succeeds, close this screen.
        application.addCommitOrderActivity(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("选择支付方式");
        
        // Must run after ButterKnife.bind, because it writes into tvTotalFee.
        initDatas();
    }

    private void initDatas() {

        Intent intent = getIntent();
        // The activity has to be started with a serialized CommitOrderResult.DataEntity under
        // "orderInfo", since the next line reads it straight away.
        orderInfo = (CommitOrderResult.DataEntity) intent.getSerializableExtra("orderInfo");
        // The int cast drops any fractional part; a cost of 199.9 would display as ¥199.
        tvTotalFee.setText("¥" + (int)orderInfo.getAllCost());

    }

    @OnClick({R.id.iv_head_back, R.id.ll_my_pay_alipay, R.id.ll_my_pay_daodian, R.id.btn_my_pay_go_pay})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_head_back:
                finish();
                break;

            case R.id.ll_my_pay_alipay:
                // Both icons are reset first, so only the row just tapped shows as checked.
                initCheckIcon();
                ivAlipay.setImageResource(R.mipmap.ic_checked);
                type = 0;
                btnGoPay.setText("去支付");
                break;

            case R.id.ll_my_pay_daodian:
                initCheckIcon();
                ivDaoDian.setImageResource(R.mipmap.ic_checked);
                type = 1;
                // No payment window opens for the store option, so the button confirms the
                // submission instead of offering to pay.
                btnGoPay.setText("确认提交");
                break;

            case R.id.btn_my_pay_go_pay:
                // type is 0 after the Alipay row is tapped and 1 after the store row, and it
                // defaults to 0.
                if (type == 0){ // 支付宝， 调起支付窗口

                    getAlipayCallBackUrl();

                }else {         // 到店支付

                    updatePayType();
                }
                break;
        }
    }

    private void initCheckIcon(){
        ivAlipay.setImageResource(R.mipmap.ic_uncheck);
        ivDaoDian.setImageResource(R.mipmap.ic_uncheck);
    }

    /**
     * 更新支付方式为到店付款
     */
    private void updatePayType(){
        AbRequestParams params = new AbRequestParams();
        // The server identifies the order by its number alone.
        params.put("orderNumber", orderInfo.getOrderNumber());
        mAbHttpUtil.post("http://203.0.113.10:8888/rentcar/zuche/toShop", params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int i, String str) {
                System.out.println("========set to shop pay ===========" + str);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(str, BaseBean.class);
                // When parsing gives null or the status is false, nothing happens: no toast is
                // shown and the screen stays open.
                if (baseBean != null && baseBean.isStatus()) {
                    // Subscribers reload the rent order list before the registered order screens
                    // are finished.
                    EventBus.getDefault().post(new MsgEvent.RefreshRentOrderList(0));
                    application.finishCommitOrderActivity();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Reached on a request failure, not when the server answers with a false status.
                AbToastUtil.showToast(MyPayActivity.this, "设置到店支付失败.");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取支付链接, 跳转到支付宝
     */
    private void getAlipayCallBackUrl(){

        AbRequestParams params = new AbRequestParams();
        params.put("orderNumber", orderInfo.getOrderNumber());
        mAbHttpUtil.post("http://203.0.113.10:8888/rentcar/zuche/payorder", params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int i, String str) {
                System.out.println("========get alipay url ===========" + str);
                GetAlipayUrlResult baseBean = (GetAlipayUrlResult) AbJsonUtil.fromJson(str, GetAlipayUrlResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    // The instance is not stored; its constructor is given this activity, the
                    // server's data and the order.
                    new AlipayServices(MyPayActivity.this, baseBean.getData(), orderInfo);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(MyPayActivity.this, "获取支付信息失败.");
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
