/*
 * Shows the signed-in user's wallet figures. Each time the screen resumes, it posts the user id to
 * the wallet-info endpoint, fills four text views from the reply, and writes the total fee into
 * MyInfo and into the Base64-encoded login record in shared preferences. The withdraw row reads
 * that same MyInfo total fee, so its guard follows whatever was last stored there. The detail row
 * and the back button only navigate.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbBase64;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetLoginResult;
import com.mivolix.carpool.rentcar.bean.result.GetTackCashListResult;

public class MyAccountActivity extends AppCompatActivity {

    @BindView(R.id.ll_account_ming_xi)
    LinearLayout llMingXi;   // 账户明细
    @BindView(R.id.ll_account_ti_xian)
    LinearLayout llTiXian; // 提现
    @BindView(R.id.iv_head_back)
    ImageView ivBack; // 返回按钮
    @BindView(R.id.tv_head_title)
    TextView tvTitle; // 标题
    @BindView(R.id.tv_account_shou_ru)
    TextView tvShouRu;  //总收入
    @BindView(R.id.tv_account_ti_xian)
    TextView tvTiXian;  //提现总额
    @BindView(R.id.tv_account_total_fee)
    TextView tvTotalFee; //总费用
    @BindView(R.id.tv_account_total_fee_ok)
    TextView tvKeTiXian;  //可提现金额

    //网络请求框架
    private AbHttpUtil mAbHttpUtil = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);

        // Created here because onResume, which always runs after onCreate, posts through it
        // straight away.
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("账户余额");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so coming back from the detail or withdraw
        // screen fetches the figures again.
        getAccountDetailsList(MyInfo.getUserId());
    }

    @OnClick({R.id.ll_account_ming_xi,R.id.iv_head_back,R.id.ll_account_ti_xian})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_account_ming_xi:
                Intent intent = new Intent(this,AccountDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_ti_xian:
                // This is an exact comparison with 0.0, so any nonzero value, including a negative
                // one, opens the withdraw screen. The value is whatever was last put in MyInfo,
                // for example by this screen's fetch.
                if (MyInfo.getTotalFee() == 0.0) {
                    AbToastUtil.showToast(this,"当前不可提现");
                    break;
                }
                Intent intent1 = new Intent(this,SelectWithdrawActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_head_back:
                finish();
                break;
        }
    }

    /**
     * 获取个人帐户情况
     * @param userId 注册用户id
     */
    private void getAccountDetailsList(int userId) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId",String.valueOf(userId));
        // The user id goes as a form field. The start, finish and failure callbacks are empty, so
        // after a failed request the views keep their earlier text.
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getwalletinfo", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("==========get zhang hu info ============="+content);
                // The raw reply is cached under "MYACCOUNT" before parsing, so a reply with a
                // false status or unparsable JSON is stored too.
                AbSharedUtil.putString(MyAccountActivity.this,"MYACCOUNT",content);
                GetTackCashListResult mRachieveAccount = AbJsonUtil.fromJson(content, GetTackCashListResult.class);

                // The null check covers JSON that could not be parsed into the result type.
                if (mRachieveAccount != null && mRachieveAccount.isStatus()) {
                    GetTackCashListResult.DataEntity dataEntity = mRachieveAccount.getData();

                    String result = null;
                    // loginInfo holds the login reply as Base64 text. It is decoded, given the new
                    // total fee, re-encoded and written back, so later readers of loginInfo see
                    // the current total.
                    String ss = AbSharedUtil.getString(MyAccountActivity.this, "loginInfo");
                    if (!AbStrUtil.isEmpty(ss)) {
                        String jsonStr = AbBase64.decode(ss, "UTF-8");
                        GetLoginResult loginBean = AbJsonUtil.fromJson(jsonStr, GetLoginResult.class);

                        if (loginBean.isStatus()) {
                            GetLoginResult.DataEntity data = loginBean.getData();
                            data.setTotalFee(dataEntity.getTotalFee());
                        }

                        // Written back whenever loginInfo was present; if the login status is
                        // false, the bean goes back unchanged.
                        result = AbJsonUtil.toJson(loginBean);
                        AbSharedUtil.putString(MyAccountActivity.this, "loginInfo", AbBase64.encode(result, "UTF-8"));
                    }

                    // Updating MyInfo here is what the withdraw check in onClick reads later.
                    MyInfo.setTotalFee(dataEntity.getTotalFee());
                    tvShouRu.setText(dataEntity.getTotalIncome()+"");
                    tvTiXian.setText(dataEntity.getTotalTakeout()+"");
                    // For a total fee whose string form is 12.5, this shows "￥12.5" and the next
                    // line shows "12.5元可提现".
                    tvTotalFee.setText("￥"+dataEntity.getTotalFee()); //总额
                    tvKeTiXian.setText(dataEntity.getTotalFee()+"元可提现");  //可提现
                    //保存状态到本地
                    AbSharedUtil.putString(MyAccountActivity.this,"totalFee",dataEntity.getTotalFee()+"");
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }
}
