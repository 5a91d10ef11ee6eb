/*
 * Lets a passenger choose Alipay or wallet payment for a carpool order and submit it to the
 * server. onCreate registers the screen with the application and reads the from, orderNo and
 * totalFee extras. onClick keeps payType in step with the check icons and, on confirm, checks the
 * wallet balance before posting to one of two pay methods chosen by from. A successful reply
 * carrying data is handed to AlipayServicesToCarpool; an empty data field ends the flow with a
 * list-refresh event. While from is not "request", onDestroy asks the server to delete the order,
 * so a successful non-request payment switches from to "request" to keep it.
 */
package com.mivolix.carpool.carpool.activity;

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
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.alipayservercp.AlipayServicesToCarpool;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.BaseBean2;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

/**
 * 支付方式Activity
 */
public class SelectPayTypeCarpoolActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    @BindView(R.id.iv_select_pay_type_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_select_pay_type_alipay)
    LinearLayout llAlipay;

    @BindView(R.id.iv_select_pay_type_qian_bao)
    ImageView ivQianBao;
    @BindView(R.id.ll_select_pay_type_qian_bao)
    LinearLayout llQianBao;

    @BindView(R.id.btn_select_pay_type_ok)
    Button btnOk;

    //接收参数
    //来源界面标识，为 "request" 时走请求支付接口，且销毁时不删除订单
    private String from = "";
    private String orderNo = "";  //订单号
    private int payType = 1;  //支付方式 1 支付宝 2 钱包

    private MyApplication application;
    private AbHttpUtil mAbHttpUtil = null;

    /**
     * Compared against the wallet balance on confirm and passed on to AlipayServicesToCarpool.
     */
    private double totalFee = 0;  //费用

    /**
     * Shown in onStart and dismissed in onFinish of the two pay requests; delOrder does not use
     * it.
     */
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_type_carpool);
        ButterKnife.bind(this);

        application = MyApplication.getInstance();
        // Registered before any click can happen; this class never calls finish() itself and
        // closes only through application.finishCarpoolPayActivity().
        application.addCarpoolPayActivity(this);
        mWaitDialog = new WaitDialog(this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("选择支付方式");

        initDatas();
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // getStringExtra gives null when the extra is missing, and every check uses
        // "request".equals(from), so a null source takes the non-request path and the order is
        // deleted on destroy.
        from = getIntent().getStringExtra("from");
        //订单编号
        orderNo = getIntent().getStringExtra("orderNo");
        // Defaults to 0 when absent, which passes the wallet check unless the stored balance is
        // negative.
        totalFee = getIntent().getDoubleExtra("totalFee", 0);
    }

    @OnClick({R.id.iv_head_back, R.id.ll_select_pay_type_alipay, R.id.ll_select_pay_type_qian_bao, R.id.btn_select_pay_type_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            //支付宝支付
            case R.id.ll_select_pay_type_alipay:
                // Each row clears both icons and then checks only its own, so exactly one icon
                // matches payType after any tap.
                payType = 1;
                initCheckBoxStatus();
                ivAlipay.setImageResource(R.mipmap.ic_carpool_checked);
                break;
            //钱包支付
            case R.id.ll_select_pay_type_qian_bao:
                payType = 2;
                initCheckBoxStatus();
                ivQianBao.setImageResource(R.mipmap.ic_carpool_checked);
                break;
            //确定
            case R.id.btn_select_pay_type_ok:

                // Both branches run the same wallet check and differ only in the request sent: a
                // non-request source goes to payOrderFromPin, a "request" source to
                // payOrderFromRequest.
                if (!"request".equals(from)) {
                    if (payType == 2) {
                        //判断余额
                        if (totalFee > MyInfo.getTotalFee_p()) {
                            AbToastUtil.showToast(SelectPayTypeCarpoolActivity.this, "您的余额不足，无法支付订单.");
                        } else {
                            payOrderFromPin(orderNo);
                        }
                    } else {
                        //进行支付操作
                        payOrderFromPin(orderNo);
                    }
                } else {
                    if (payType == 2) {
                        //判断余额
                        if (totalFee > MyInfo.getTotalFee_p()) {
                            AbToastUtil.showToast(SelectPayTypeCarpoolActivity.this, "您的余额不足，无法支付订单.");
                        } else {
                            payOrderFromRequest(orderNo);
                        }
                    } else {
                        payOrderFromRequest(orderNo);
                    }
                }
                break;
            //返回
            case R.id.iv_head_back:
                // If this closes the screen while from is still not "request", onDestroy then
                // sends the delete request for the order.
                application.finishCarpoolPayActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the delete request and its callbacks outlive the screen;
        // delOrder's success handler calls finishCarpoolPayActivity again.
        if (!"request".equals(from)) {
            delOrder(orderNo);
        }
    }

    //初始化单选框状态
    private void initCheckBoxStatus() {
        ivAlipay.setImageResource(R.mipmap.ic_carpool_uncheck);
        ivQianBao.setImageResource(R.mipmap.ic_carpool_uncheck);
    }

    private void paySuccess() {
        final View dialogView = View.inflate(this, R.layout.dialog_pay_success_info, null);
        AbDialogUtil.showDialog(dialogView);
    }

    //删除订单
    private void delOrder(String orderNumber) {
        AbRequestParams mParams = new AbRequestParams();
        mParams.put("orderNumber", orderNumber);
        mAbHttpUtil.post("http://203.0.113.10:9999/app/pinche/delcustomorder", mParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====delOrder=========" + content);
                // A reply that fails to parse or has a false status leaves the screens open; a
                // network failure only shows a toast.
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean != null && baseBean.isStatus()) {
                    application.finishCarpoolPayActivity();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(SelectPayTypeCarpoolActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //乘客支付接口，来源为 request
    private void payOrderFromRequest(String orderNumber)  {
        AbRequestParams mParams = new AbRequestParams();
        mParams.put("orderNumber", orderNumber);
        // Sent as the text "1" for Alipay or "2" for wallet.
        mParams.put("payType", String.valueOf(payType));
        mAbHttpUtil.post("http://203.0.113.10:9999/app/pinche/custompayorder", mParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====payOrderFromRequest=========" + content);

                // Three outcomes: a true status with empty data means no Alipay step is needed, so
                // it toasts the info, posts a refresh event with 0 and closes; a true status with
                // data goes to Alipay; anything else closes the screens.
                BaseBean2 baseBean = AbJsonUtil.fromJson(content, BaseBean2.class);
                //拿到服务端返回的支付数据就跳转支付宝进行支付，否则直接完成订单；
                if (baseBean != null && baseBean.isStatus()) {
                    if (AbStrUtil.isEmpty(baseBean.getData())) {
                        AbToastUtil.showToast(SelectPayTypeCarpoolActivity.this, baseBean.getInfo());
                        EventBus.getDefault().post(new MsgEventCarPool.RefreshFinishOrderList(0));
                        application.finishCarpoolPayActivity();
                    } else {
                        // The "-2" suffix marks this request path; payOrderFromPin passes "-1"
                        // instead.
                        new AlipayServicesToCarpool(SelectPayTypeCarpoolActivity.this, baseBean.getData(),orderNumber + "-2",totalFee);
                    }
                } else {
                    application.finishCarpoolPayActivity();
                }
            }

            @Override
            public void onStart() {
                // The isShowing guards keep overlapping requests from showing the dialog twice or
                // dismissing one that is already hidden.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(SelectPayTypeCarpoolActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    //乘客支付接口，来源不是 request
    private void payOrderFromPin(String orderNumber)  {
        AbRequestParams mParams = new AbRequestParams();
        mParams.put("orderNumber", orderNumber);
        mParams.put("payType", String.valueOf(payType));
        mAbHttpUtil.post("http://203.0.113.10:9999/app/pinche/custompayorder1", mParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====payOrderFromPin=========" + content);

                BaseBean2 baseBean = AbJsonUtil.fromJson(content, BaseBean2.class);
                //拿到服务端返回的支付数据就跳转支付宝进行支付，否则直接完成订单；
                if (baseBean != null && baseBean.isStatus()) {
                    // Set before branching so that onDestroy no longer deletes an order the server
                    // accepted, whichever way the flow ends. A false status leaves from unchanged
                    // and the screen open.
                    from = "request";
                    if (AbStrUtil.isEmpty(baseBean.getData())) {
                        AbToastUtil.showToast(SelectPayTypeCarpoolActivity.this, baseBean.getInfo());
                        EventBus.getDefault().post(new MsgEventCarPool.RefreshFinishOrderList(0));
                        application.finishCarpoolPayActivity();
                    } else {
                        new AlipayServicesToCarpool(SelectPayTypeCarpoolActivity.this, baseBean.getData(),orderNumber + "-1",totalFee);
                    }
                }
            }

            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(SelectPayTypeCarpoolActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}
