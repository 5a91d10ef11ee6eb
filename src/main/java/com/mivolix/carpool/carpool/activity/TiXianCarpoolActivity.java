/*
 * Collects a withdrawal amount and a payout type, then opens TiXianAccountListCarpoolActivity with
 * both as extras. Before it does, the amount is checked against the balance in MyInfo and a fixed
 * minimum. The type field changes only when one of the two option rows is tapped. On each such
 * tap, both check icons are reset and the chosen one is redrawn so they match type. All four bound
 * views, including the header back icon, go through onClick.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.global.MyApplication;

import java.util.Calendar;

/**
 * 提现页面
 * 0:银行卡;1:支付宝;
 */
public class TiXianCarpoolActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_tixian_carpool_price)
    EditText etPrice;
    @BindView(R.id.iv_tixian_carpool_bank_card)
    ImageView ivBankCard;
    @BindView(R.id.ll_tixian_carpool_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.iv_tixian_carpool_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_tixian_carpool_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.btn_tixian_carpool_next)
    Button btnNext;
    private MyApplication application;
    /**
     * Starts at 0, so pressing next without tapping either row sends type 0.
     */
    private int type = 0;//提现类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_carpool);
        ButterKnife.bind(this);
        application = MyApplication.getInstance();
        application.addTakeCashActivity(this);
        tvTitle.setText("提现");
        // The hint shows the same balance that the next button later checks against, so the user
        // sees the upper limit before typing.
        etPrice.setHint("现有"+MyInfo.getTotalFee_p());
    }

    @OnClick({R.id.ll_tixian_carpool_bank_card, R.id.ll_tixian_carpool_alipay, R.id.btn_tixian_carpool_next,R.id.iv_head_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tixian_carpool_bank_card:
                // The field is set before the icons are redrawn; only type travels to the next
                // screen, the icons just mirror it.
                type = 0;
                initSelectIconStatus();
                ivBankCard.setImageResource(R.mipmap.ic_carpool_checked);
                break;
            case R.id.ll_tixian_carpool_alipay:
                type = 1;
                initSelectIconStatus();
                ivAlipay.setImageResource(R.mipmap.ic_carpool_checked);
                break;
            case R.id.btn_tixian_carpool_next:
                // Trimming makes an all-space entry count as empty.
                String priceStr = etPrice.getText().toString().trim();
                if(AbStrUtil.isEmpty(priceStr)){
                    AbToastUtil.showToast(this,"请输入需要提现的金额");
                    break;
                }
                double fee;
                // A non-numeric entry such as "12a" gets the same prompt as an empty one instead
                // of throwing out of the click handler.
                try {
                    fee = Double.parseDouble(priceStr);
                } catch (NumberFormatException e) {
                    AbToastUtil.showToast(this,"请输入需要提现的金额");
                    break;
                }
                Calendar calender =  Calendar.getInstance();
                calender.setTimeInMillis(System.currentTimeMillis());
                int week_index=calender.get(Calendar.DAY_OF_WEEK)-1;
                // The balance check runs before the minimum check. With a balance of 30, an input
                // of 50 shows the over-balance message and not the minimum message.
                if(fee > MyInfo.getTotalFee_p()){
                    AbToastUtil.showToast(this,"您输入的金额大于账户总金额！");
                    break;
                }
                // The check is strict, so 100 itself passes and 99.99 is rejected. For example,
                // with a balance of 250, "150" goes through as fee 150.0 while "80" stops here.
                if(fee < 100){
                    AbToastUtil.showToast(this,"提现金额必须大于100元！");
                    break;
                }
                Intent intent = new Intent(this,TiXianAccountListCarpoolActivity.class);
                // fee is put as a double, so the receiving screen has to read it back as a double
                // extra.
                intent.putExtra("type",type);
                intent.putExtra("fee",fee);
                startActivity(intent);
                break;
            case R.id.iv_head_back:
                finish();
                break;
        }
    }

    /**
     * Both icons are reset first, so exactly one shows as checked after the caller marks its own.
     */
    private void initSelectIconStatus() {
        ivBankCard.setImageResource(R.mipmap.ic_carpool_uncheck);
        ivAlipay.setImageResource(R.mipmap.ic_carpool_uncheck);
    }
}
