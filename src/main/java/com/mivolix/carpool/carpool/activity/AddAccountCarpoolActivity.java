/*
 * Lets the user register a payout account, either a bank card or an account entered in the
 * etAlipay form, as chosen by the "type" intent extra. onCreate shows one of two input panels.
 * onClick checks the fields of the visible form and passes them to addBankCardList or
 * addAlipayList, which POST to the server through the shared AbHttpUtil. Both requests show
 * mWaitDialog while they run and toast the server's info text. On a true status they post an
 * AddAlipayOrBankCardSuccess event on the default EventBus and finish the screen.
 */
package com.mivolix.carpool.carpool.activity;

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
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.commit.AddBankCard;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import de.greenrobot.event.EventBus;

/**
 * 添加银行卡/支付宝账号
 */
public class AddAccountCarpoolActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_carpool_add_account_bank_name)
    EditText etBankName;
    @BindView(R.id.et_carpool_add_account_true_name)
    EditText etTrueName;
    @BindView(R.id.et_carpool_add_account_bank_num)
    EditText etBankNum;
    @BindView(R.id.btn_carpool_add_account_ok)
    Button btnOk;
    @BindView(R.id.ll_carpool_add_account_bank)
    LinearLayout llAddBank;
    @BindView(R.id.et_carpool_add_account_alipay)
    EditText etAlipay;
    @BindView(R.id.btn_carpool_add_account_ok1)
    Button btnOk1;
    @BindView(R.id.ll_carpool_add_account_alipay)
    LinearLayout llAddAlipay;
    /**
     * Mode read from the intent: 0 selects the bank-card panel, and any other value selects the
     * etAlipay panel.
     */
    private int index = 0;
    /**
     * Shared by both requests; it is shown in onStart and dismissed in onFinish, and each call
     * checks isShowing so repeated callbacks neither show it twice nor dismiss it twice.
     */
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_add_account);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // A missing extra defaults to 0, so the bank-card form is shown when the caller passes
        // nothing; a value such as 2 still takes the else branch.
        index = getIntent().getIntExtra("type", 0);//判断是银行卡0还是支付宝1
        if (index == 0) {
            tvTitle.setText("添加银行卡");
            llAddBank.setVisibility(View.VISIBLE);
            llAddAlipay.setVisibility(View.GONE);
        } else {
            tvTitle.setText("添加支付宝账号");
            llAddBank.setVisibility(View.GONE);
            llAddAlipay.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.iv_head_back, R.id.btn_carpool_add_account_ok, R.id.btn_carpool_add_account_ok1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_carpool_add_account_ok://银行卡确定
                String bankName = etBankName.getText().toString().trim();
                String trueName = etTrueName.getText().toString().trim();
                String bankNum = etBankNum.getText().toString().trim();
                // Checks run in field order and stop at the first blank field, so only one toast
                // appears; because of trim, a field holding only spaces counts as blank.
                if (AbStrUtil.isEmpty(bankName)) {
                    AbToastUtil.showToast(this, "请输入开户行信息！");
                } else if (AbStrUtil.isEmpty(trueName)) {
                    AbToastUtil.showToast(this, "请输入持卡人姓名！");
                } else if (AbStrUtil.isEmpty(bankNum)) {
                    AbToastUtil.showToast(this, "请输入银行卡号！");
                } else {
                    // The card is sent as one JSON string built from this bean, and the user id
                    // comes from the static MyInfo, not from the form.
                    AddBankCard addBankCard = new AddBankCard();
                    addBankCard.setUserId(MyInfo.getUserId());
                    addBankCard.setBankcardAddress(bankName);
                    addBankCard.setBankcardName(trueName);
                    addBankCard.setBankcardNumber(bankNum);
                    String json = AbJsonUtil.toJson(addBankCard);
                    addBankCardList(json);
                }
                break;
            case R.id.btn_carpool_add_account_ok1://添加支付宝账号的确定
                String alipay = etAlipay.getText().toString().trim();
                if (AbStrUtil.isEmpty(alipay)) {
                    AbToastUtil.showToast(this, "请输入支付宝账号！");
                } else {
                    addAlipayList(alipay);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加支付宝账号
     */
    private void addAlipayList(String alipay) {
        // Unlike the card request, this one sends the user id and the account as two separate form
        // fields, not as JSON.
        String url = "http://203.0.113.10:9999/changyoupinche" + "/pinche/addalipay";
        AbRequestParams params = new AbRequestParams();
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        params.put("alipayNumber", alipay);
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====addAlipayList=========" + content);
                // A body that does not parse gives null, and the response is then dropped with no
                // toast and the screen left open.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(AddAccountCarpoolActivity.this, baseBean.getInfo());
                // The event payload marks which kind was added: 0 here for the etAlipay account,
                // and 1 for a bank card in addBankCardList.
                if (baseBean.isStatus()) {
                    EventBus.getDefault().post(new MsgEventCarPool.AddAlipayOrBankCardSuccess(0));
                    finish();
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Any transport failure shows the same generic network toast; the form keeps its
                // input, so the user can tap again.
                AbToastUtil.showToast(AddAccountCarpoolActivity.this, "网络异常，请检查网络.");
            }
        });
    }

    /**
     * 添加银行卡
     */
    private void addBankCardList(String json) {
        String url = "http://203.0.113.10:9999/changyoupinche" + "/pinche/addbankcard";
        AbRequestParams params = new AbRequestParams();
        // The whole card travels in a single gsonStr parameter that holds the JSON built in
        // onClick.
        params.put("gsonStr", json);
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====addBankCardList=========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(AddAccountCarpoolActivity.this, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    // Posts 1 for a bank card, so subscribers can tell it apart from the 0 sent
                    // after an etAlipay account is added.
                    EventBus.getDefault().post(new MsgEventCarPool.AddAlipayOrBankCardSuccess(1));
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(AddAccountCarpoolActivity.this, "网络异常，请检查网络.");
            }
        });
    }
}
