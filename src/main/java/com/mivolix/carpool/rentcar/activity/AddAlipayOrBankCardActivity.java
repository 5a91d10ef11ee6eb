/*
 * Adds a withdrawal account as either an Alipay account or a bank card, chosen by the int extra
 * "alpayOrBankCard" (0 means Alipay, anything else means bank card). initDatas sets the title and
 * shows the matching input panel. The shared commit button then validates that panel's fields and
 * posts them to the server: addAlipayNumber sends form fields, and addBankCard sends an
 * AddBankCard bean serialized as JSON. On a success status the screen posts a
 * MsgEvent.RefreshAccountList to EventBus and finishes. Any other outcome leaves it open with a
 * toast.
 */
package com.mivolix.carpool.rentcar.activity;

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

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.commit.AddBankCard;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.utils.Luhn;

import de.greenrobot.event.EventBus;

/**
 * 添加支付宝or银行卡
 */
public class AddAlipayOrBankCardActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.ll_alipay_account)
    LinearLayout llAlipayAccount;
    @BindView(R.id.et_bank_card_address)
    EditText etBankCardAddress;
    @BindView(R.id.et_bank_card_true_name)
    EditText etBankCardTrueName;
    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @BindView(R.id.ll_bank_card_account)
    LinearLayout llBankCardAccount;
    @BindView(R.id.btn_bank_card_commit)
    Button btnCommit;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Holds the mode read in initDatas; onClick uses it later to decide which panel's fields to
     * submit.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alipay_or_bank_card);
        ButterKnife.bind(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        initDatas();
    }

    private void initDatas() {

        // A missing extra defaults to 0, so the screen opens in Alipay mode.
        index = getIntent().getIntExtra("alpayOrBankCard", 0);
        if (index == 0) {
            tvTitle.setText("添加支付宝账号");
            llAlipayAccount.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("添加银行卡");
            llBankCardAccount.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.iv_head_back, R.id.btn_bank_card_commit})
    public void onClick(View v) {
        String bankAddress;
        String bankCardNum;
        String userName;
        switch (v.getId()) {
            case R.id.iv_head_back:
                this.finish();
                break;
            case R.id.btn_bank_card_commit:
                // Alipay mode only checks that the trimmed account text is not empty before
                // sending it.
                if (index == 0) {
                    String alipayNum = etAlipayAccount.getText().toString().trim();
                    if (AbStrUtil.isEmpty(alipayNum)) {
                        AbToastUtil.showToast(this, "请输入支付宝账号");
                    } else {
                        addAlipayNumber(alipayNum);
                    }
                } else {
                    bankAddress = etBankCardAddress.getText().toString().trim();
                    bankCardNum = etBankCardNum.getText().toString().trim();
                    userName = etBankCardTrueName.getText().toString().trim();
                    // Bank fields are checked in a fixed order (bank, holder name, card number),
                    // and the first empty one stops the submission with its own toast.
                    if (AbStrUtil.isEmpty(bankAddress)) {
                        AbToastUtil.showToast(this, "请输入开户行");
                        return;
                    }
                    if (AbStrUtil.isEmpty(userName)) {
                        AbToastUtil.showToast(this, "请输入持卡人姓名");
                        return;
                    }
                    if (AbStrUtil.isEmpty(bankCardNum)) {
                        AbToastUtil.showToast(this, "请输入银行卡号");
                        return;
                    } else {

                        // The card number goes to the server only when luhn.check() returns true;
                        // otherwise a toast asks the user to fix it.
                        Luhn luhn = new Luhn(bankCardNum);
                        boolean check = luhn.check();
                        if (!check) {
                            AbToastUtil.showToast(this, "输入的银行卡号有误");

                        } else {
                            // The bean carries the three inputs plus the current user id and is
                            // sent as a single JSON string, not as separate form fields.
                            AddBankCard bankCard = new AddBankCard();
                            bankCard.setBankcardAddress(bankAddress);
                            bankCard.setBankcardName(userName);
                            bankCard.setBankcardNumber(bankCardNum);
                            bankCard.setUserId(MyInfo.getUserId());
                            String json = AbJsonUtil.toJson(bankCard);
                            addBankCard(json);
                        }

                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 添加支付宝
     *
     * @param alipayNumber
     */
    private void addAlipayNumber(String alipayNumber) {
        AbRequestParams params = new AbRequestParams();
        // The user id comes from MyInfo and is sent as text next to the account string.
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        params.put("alipayNumber", alipayNumber);
        mAbHttpUtil.post("http://203.0.113.1:8888/changyouzuche/zuche/addalipay", params,
                new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========add alipay num===========" + content);

                // An unparsable response returns quietly with no toast, and the screen stays open.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }

                if (baseBean.isStatus()) {
                    //通知刷新账户列表
                    EventBus.getDefault().post(new MsgEvent.RefreshAccountList(0));
                    // The screen closes only after the server confirms, so a rejected request
                    // keeps the user's input on screen.
                    AddAlipayOrBankCardActivity.this.finish();

                } else {
                    // On a false status the server's info message is shown to the user as is.
                    AbToastUtil.showToast(AddAlipayOrBankCardActivity.this, baseBean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A transport or HTTP failure shows a generic retry toast; the fields stay filled
                // so the user can submit again.
                AbToastUtil.showToast(AddAlipayOrBankCardActivity.this, "支付宝账号添加失败，请重试.");
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * 添加银行卡
     *
     * @param json
     */
    private void addBankCard(String json) {
        AbRequestParams params = new AbRequestParams();
        // The whole card bean travels in the one parameter "gsonStr", as JSON built by
        // AbJsonUtil.toJson in onClick.
        params.put("gsonStr", json);
        mAbHttpUtil.post("http://203.0.113.1:8888/changyouzuche/zuche/addbankcard", params,
                new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========add bankcard ===========" + content);

                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                // As in the Alipay path, a response that does not parse is dropped without
                // feedback.
                if (baseBean == null) {
                    return;
                }

                if (baseBean.isStatus()) {
                    //通知刷新账户列表
                    EventBus.getDefault().post(new MsgEvent.RefreshAccountList(1));
                    AddAlipayOrBankCardActivity.this.finish();

                } else {
                    AbToastUtil.showToast(AddAlipayOrBankCardActivity.this, baseBean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failure toast without closing lets the user retry with the same card details.
                AbToastUtil.showToast(AddAlipayOrBankCardActivity.this, "银行卡添加失败，请重试.");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
