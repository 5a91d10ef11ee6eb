/*
 * Takes the amount to withdraw to the Alipay account or bank card chosen on the list screen. The
 * available total is read from shared preferences and the selected account from the intent extras.
 * On commit the amount is checked against the total, then an ApplyTakeCash request is built,
 * turned into JSON and posted as the single form field "gsonStr". A positive reply opens a dialog
 * whose OK asks the application to finish the withdrawal screens registered through
 * addTiXianctivity.
 */
package com.mivolix.carpool.rentcar.activity;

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
import com.mivolix.carpool.rentcar.bean.commit.ApplyTakeCash;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetAlipayListResult;
import com.mivolix.carpool.rentcar.bean.result.GetBankCardListResult;
import com.mivolix.carpool.rentcar.global.MyApplication;

public class WithdrawPriceActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_withdraw_price_price)
    EditText etPrice;
    @BindView(R.id.btn_withdraw_price_commit)
    Button btnCommit;
    private MyApplication application;
    private AbHttpUtil mAbHttpUtil = null;
    //默认是支付宝
    private int index;
    private GetAlipayListResult.DataEntity alipayInfo;
    private GetBankCardListResult.DataEntity bankCardInfo;
    /**
     * Available amount in yuan, loaded once in initDatas and used both for the hint and for every
     * commit check.
     */
    private double totalFee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_price);
        ButterKnife.bind(this);
        application = MyApplication.getAapplication();
        application.addTiXianctivity(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        initDatas();
    }

    private void initDatas() {
        // The stored "totalFee" string must parse as a double; otherwise Double.parseDouble throws
        // and the screen fails to start.
        totalFee=Double.parseDouble(AbSharedUtil.getString(this,"totalFee"));
        if (totalFee==0){
            etPrice.setHint("您还没有收入不能提现");
        }else{
            etPrice.setHint("总共可提现"+totalFee+"元");
        }

        index=getIntent().getIntExtra("alpayOrBankCard",0);

        // Only the extra matching the mode is put by the list screen, so the other field is left
        // null here.
        bankCardInfo= (GetBankCardListResult.DataEntity) getIntent().getSerializableExtra("bankcard");
        alipayInfo= (GetAlipayListResult.DataEntity) getIntent().getSerializableExtra("alipay");


        if(index==0){
            tvTitle.setText("提现到支付宝");
        }else{
            tvTitle.setText("提现到银行卡");
        }
    }

    @OnClick({R.id.iv_head_back, R.id.btn_withdraw_price_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw_price_commit:

                // The checks run in this order: no income, empty input, non-numeric input, total
                // under 500, amount over total. For example, with a total of 800, input 900 gets
                // the "at most 800.0元" toast and input 200 passes. With a total of 300, any input
                // stops at the 500 check. The 500 limit is applied to totalFee, not to the entered
                // amount.
                if(totalFee==0){
                    AbToastUtil.showToast(this,"您还没有收入不能提现");
                    return;
                }

                String moneyStr=etPrice.getText().toString().trim();
                if(AbStrUtil.isEmpty(moneyStr)){
                    AbToastUtil.showToast(this,"请输入需要提现的金额");
                    return;
                }
                double money;
                try{
                    money=Double.parseDouble(moneyStr);
                }catch (NumberFormatException e){
                    AbToastUtil.showToast(this,"请输入需要提现的金额");
                    return;
                }
                if(totalFee<500){
                    AbToastUtil.showToast(this,"您的金额不足500不能提现");
                    return;
                }
                if(money>totalFee){
                    AbToastUtil.showToast(this,"您最多提现"+totalFee+"元");
                    return;
                }

                ApplyTakeCash applyTakeCash=new ApplyTakeCash();
                applyTakeCash.setUserId(MyInfo.getUserId());
                // The status is fixed at 1 and the creation time is the local clock in "yyyy-MM-dd
                // HH:mm:ss".
                applyTakeCash.setStatus(1);
                String time= AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                applyTakeCash.setCreateDatatime(time);

                // The payout type follows whichever account extra is non-null: Alipay gives type 1
                // with bank card id 0, and bank card gives type 2 with Alipay id 0. If both were
                // present, the bank-card block runs second and overwrites the Alipay values.
                if(alipayInfo!=null){
                    applyTakeCash.setAliPayId(alipayInfo.getAlipayId());
                    applyTakeCash.setBankcardId(0);
                    applyTakeCash.setTakeCashType(1);
                }
                if(bankCardInfo!=null){
                    applyTakeCash.setAliPayId(0);
                    applyTakeCash.setBankcardId(bankCardInfo.getBankcardId());
                    applyTakeCash.setTakeCashType(2);
                }
                applyTakeCash.setTakeCashNumber(money);
                 String  jsonStr= AbJsonUtil.toJson(applyTakeCash);
                withdrawToAlipayOrBankCard(jsonStr);
                break;
            //返回按钮
            case R.id.iv_head_back:
                finish();
                break;
        }
    }

    /**
     * Shows a dialog without a back button that has only an OK action. An empty message hides the
     * content line, as the success call does by passing "".
     */
    private void withdrawSuccess(String title,String message){
        View parent=View.inflate(this, R.layout.dialog_rent_car_info,null);
        AbDialogUtil.showDialogNoBack(parent);
        //标题
        TextView tvTitle=(TextView)parent.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(getResources().getColor(R.color.mine_text));
        //信息
        TextView tvContent=(TextView)parent.findViewById(R.id.tv_dialog_content);
        if(AbStrUtil.isEmpty(message)){
            tvContent.setVisibility(View.GONE);
        }else{
            tvContent.setText(message);
        }
        //确定
        Button ok=(Button)parent.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(WithdrawPriceActivity.this);
                // Finishes the activities registered with the application, so the user leaves both
                // the amount screen and the account list.
                application.finishRentTiXianActivity();
            }
        });
    }


    /**
     * Posts the serialized ApplyTakeCash as the form field "gsonStr". A positive status opens the
     * success dialog; a negative one toasts the server's info text. An unparsable reply is ignored
     * silently.
     */
    private void withdrawToAlipayOrBankCard(String gsonStr) {
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr",gsonStr);
        System.out.println("====json========"+gsonStr);
            mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/signtakecash", params, new AbStringHttpResponseListener() {
            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========withdraw To Alipay or Bankcard===========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                if (baseBean.isStatus()) {
                    withdrawSuccess("申请提现成功","");
                }else{
                    AbToastUtil.showToast(WithdrawPriceActivity.this,baseBean.getInfo());
                }
            }
            // 开始执行前
            @Override
            public void onStart() {
            }
            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(WithdrawPriceActivity.this,"提现申请发送失败，请重试.");
            }
            @Override
            public void onFinish() {
            }
        });
    }

}
