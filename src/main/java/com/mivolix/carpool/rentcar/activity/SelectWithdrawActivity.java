/*
 * Lets the user choose where a withdrawal goes, to the alpay row or the bank-card row, then opens
 * WithdrawAccountListActivity with that choice. Tapping either row resets both check icons, marks
 * the tapped one and records the choice in index. The commit button passes index along in the
 * intent. All clicks arrive through the single onClick method that ButterKnife binds.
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

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.global.MyApplication;

/**
 * 选择提现到支付宝还是银行卡
 *
 */
public class SelectWithdrawActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.iv_withdraw_alpay)
    ImageView ivAlpay;
    @BindView(R.id.ll_withdraw_alpay)
    LinearLayout llAlpay;
    @BindView(R.id.iv_withdraw_bank_card)
    ImageView ivBankCard;
    @BindView(R.id.ll_withdraw_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.btn_withdraw_commit)
    Button btnCommit;
    /**
     * 0 means the alpay row and 1 means the bank card. It starts at 0, so committing without
     * tapping either row sends 0.
     */
    private int index = 0;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_withdraw);
        ButterKnife.bind(this);
        application = MyApplication.getAapplication();
        application.addTiXianctivity(this);
        tvTitle.setText("提现到");
    }

    @OnClick({R.id.iv_head_back, R.id.ll_withdraw_alpay, R.id.ll_withdraw_bank_card, R.id.btn_withdraw_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.ll_withdraw_alpay:
                // Both icons are reset first, so exactly one shows as checked, as in a radio
                // group.
                initCheckBox();
                ivAlpay.setImageResource(R.mipmap.ic_checked);
                index = 0;
                break;
            case R.id.ll_withdraw_bank_card:
                initCheckBox();
                ivBankCard.setImageResource(R.mipmap.ic_checked);
                index = 1;
                break;
            case R.id.btn_withdraw_commit:
                Intent intent = new Intent(SelectWithdrawActivity.this,
                        WithdrawAccountListActivity.class);
                // The choice is sent as an int, 0 or 1, under the "alpayOrBankCard" extra.
                intent.putExtra("alpayOrBankCard", index);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sets both icons to unchecked. Callers then mark one of them as checked.
     */
    private void initCheckBox() {
        ivAlpay.setImageResource(R.mipmap.ic_uncheck);
        ivBankCard.setImageResource(R.mipmap.ic_uncheck);
    }
}
