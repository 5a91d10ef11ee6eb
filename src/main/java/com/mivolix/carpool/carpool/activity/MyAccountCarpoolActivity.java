/*
 * Serves the "my account" screen, which shows the user's balance and links to the detail, recharge
 * and withdrawal screens. The balance is first drawn from the cached MyInfo value in initDatas.
 * getuserInfo then refreshes it on each onResume, writing the server's value to the view and back
 * into MyInfo. The withdrawal link is visible only when the car-owner status equals 2. The
 * activity registers itself with the application through addTakeCashActivity, and the dialog and
 * HTTP helper are created in onCreate before the first onResume uses them.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.global.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的账户界面
 */

public class MyAccountCarpoolActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_account_carpool_fee)
    TextView tvFee;
    @BindView(R.id.tv_my_account_carpool_ming_xi)
    TextView tvMingXi;
    @BindView(R.id.tv_my_account_carpool_chong_zhi)
    TextView tvChongZhi;
    @BindView(R.id.tv_my_account_carpool_ti_xian)
    TextView tvTiXian;
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;
    private MyApplication application;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_carpool);
        ButterKnife.bind(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mWaitDialog = new WaitDialog(this);
        application = MyApplication.getInstance();
        // Registers this screen with the application's take-cash list on each creation.
        application.addTakeCashActivity(this);
        tvTitle.setText("我的账户");
        initDatas();
    }
    @Override
    protected void onResume() {
        // onResume follows onCreate and also runs each time the user returns from the detail,
        // recharge or withdrawal screens, so the balance is fetched again after any of them
        // closes.
        super.onResume();
        getuserInfo();
    }

    private void initDatas(){
        tvFee.setText("￥"+ MyInfo.getTotalFee_p());

        // Any status other than 2 hides withdrawal. The status is read only here in onCreate, so a
        // change is not picked up on resume.
        if (MyInfo.getCarOwnerStatus()!=2){
            tvTiXian.setVisibility(View.GONE);
        }else {
            tvTiXian.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_head_back, R.id.tv_my_account_carpool_ming_xi, R.id.tv_my_account_carpool_chong_zhi, R.id.tv_my_account_carpool_ti_xian})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_my_account_carpool_ming_xi:
                    Intent intent1 = new Intent(this,MingXiCarpoolActivity.class);
                    startActivity(intent1);
                break;
            case R.id.tv_my_account_carpool_chong_zhi:
                Intent intent2 = new Intent(this,ChongZhiCarpoolActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_my_account_carpool_ti_xian:
                Intent intent3 = new Intent(this,TiXianCarpoolActivity.class);
                startActivity(intent3);
                break;
        }
    }
    /**
     * 获取用户信息
     * */
    private void getuserInfo(){
        AbRequestParams params = new AbRequestParams();
        // The id is sent as a string; an id of 0 is sent unchanged as "0".
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/getuserinfo", params, new AbStringHttpResponseListener(){
            //获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====userinfo========="+content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A missing or non-boolean status throws JSONException. The catch below
                    // swallows it, leaving the balance that is already on screen.
                    boolean status = jsonObject.getBoolean("status");
                    if (status){
                        // "data" is read as text and parsed again, which accepts either a nested
                        // object or a string holding JSON.
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        // The double is concatenated as-is, so a balance of 12.5 shows "￥12.5" and
                        // a balance of 10 shows "￥10.0".
                        double totalFee_p = data.getDouble("totalFee_p");
                        tvFee.setText("￥"+ totalFee_p);
                        // Writing the value back to MyInfo lets initDatas show it immediately the
                        // next time this screen is created.
                        MyInfo.setTotalFee_p(totalFee_p);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStart() {
                // 开启对话框
                if (mWaitDialog != null
                        && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            //失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // A failure only toasts; the balance from MyInfo or an earlier fetch stays on
                // screen.
                AbToastUtil.showToast(MyAccountCarpoolActivity.this,
                        "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                // 关闭对话框
                if (mWaitDialog != null
                        && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}
