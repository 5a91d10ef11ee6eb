/*
 * Lets the user top up an account balance by choosing a payment channel, QQ wallet or WeChat,
 * typing an amount and tapping commit. onClick stores the chosen channel in type and swaps the
 * check icons. On commit it parses the amount and asks for confirmation through chongZhiAlter.
 * Only that dialog's confirm button calls applyChongZhi, which posts type, user id, status and
 * amount to the recharge endpoint. The request's start and finish callbacks show and hide the wait
 * dialog, and the screen closes only when the server's reply reports success.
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
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

public class ChongZhiCarpoolActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_chongzhi_carpool_price)
    EditText etPrice;
    @BindView(R.id.iv_chongzhi_carpool_qq)
    ImageView ivQq;
    @BindView(R.id.ll_chongzhi_carpool_qq)
    LinearLayout llQq;
    @BindView(R.id.iv_chongzhi_carpool_wx)
    ImageView ivWx;
    @BindView(R.id.ll_chongzhi_carpool_wx)
    LinearLayout llWx;
    @BindView(R.id.btn_chongzhi_carpool_commit)
    Button btnCommit;

    /**
     * Created once in onCreate and reused for every recharge request; it is visible while a
     * request is in flight.
     */
    private WaitDialog mWaitDialog;
    //充值的方式 1 qq钱包充值, 2微信充值
    private int type = 1;

    private AbHttpUtil mAbHttpUtil = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_carpool);

        // Binding must come before the tvTitle call below, because the annotated fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);

        mWaitDialog = new WaitDialog(this);
        //获取AbHttpUtil 的单例对象
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("充值");

    }
    @OnClick({R.id.ll_chongzhi_carpool_qq, R.id.ll_chongzhi_carpool_wx, R.id.btn_chongzhi_carpool_commit, R.id.iv_head_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chongzhi_carpool_qq:
                // Both icons are reset to unchecked first, so after any tap only the tapped row
                // shows the check mark.
                type = 1;
                initSelectIconStatus();
                ivQq.setImageResource(R.mipmap.ic_carpool_checked);
                break;
            case R.id.ll_chongzhi_carpool_wx:
                type = 2;
                initSelectIconStatus();
                ivWx.setImageResource(R.mipmap.ic_carpool_checked);
                break;
            //提交充值
            case R.id.btn_chongzhi_carpool_commit:
                // Trimming means input made only of spaces counts as empty and is rejected by the
                // toast below.
                String jine = etPrice.getText().toString().trim();
                if (AbStrUtil.isEmpty(jine)) {
                    AbToastUtil.showToast(this, "请输入充值金额");
                    return;
                }
                // A value that parseInt rejects, such as "12.5", is printed as a stack trace and
                // leaves fee at 0.
                int fee = 0;
                try {
                    fee = Integer.parseInt(jine);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String name;
                // Any value other than 1 is labelled WeChat; onClick only ever assigns 1 or 2.
                if (type == 1) {
                    name = "QQ钱包";
                } else {
                    name = "微信";
                }

                // The amount is passed on its own so the confirm handler can send the number
                // without reading it back out of the message. For example, "50" with WeChat
                // selected gives fee 50 and a prompt naming 50 and 微信.
                chongZhiAlter("提示", "您确定申请充" + fee + "值到" + name +"吗？", fee);
                break;
            case R.id.iv_head_back:
                finish();
                break;

        }
    }

    /**
     * Resets both channel icons so the caller can then mark just the selected one.
     */
    private void initSelectIconStatus() {
        ivQq.setImageResource(R.mipmap.ic_carpool_uncheck);
        ivWx.setImageResource(R.mipmap.ic_carpool_uncheck);
    }

    /** 充值确认dialog
     * @param title 标题
     * @param content 提示信息
     * @param fee 充值金额
     */
    private void chongZhiAlter(String title, String content, final int fee) {
        // Inflates the order-cancel dialog layout and shows it through AbDialogUtil; both buttons
        // below close it with removeDialog.
        View view = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        // An empty message hides the content view instead of leaving a blank line in the dialog.
        if (AbStrUtil.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_ok);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(ChongZhiCarpoolActivity.this);
            }
        });

        Button btnOk = (Button) view.findViewById(R.id.btn_dialog_cancel);
        btnOk.setText("确认");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is removed before the request is sent, so it is already
                // gone whatever the server replies.
                AbDialogUtil.removeDialog(ChongZhiCarpoolActivity.this);
                applyChongZhi(fee);
            }
        });
    }

    /** 申请充值
     * @param fee 充值金额
     */
    private void applyChongZhi(int fee) {
        AbRequestParams params = new AbRequestParams();
        // status is always sent as 1. The other values are the current channel selection, the
        // logged-in user from MyInfo and the confirmed amount.
        params.put("type", String.valueOf(type));
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        params.put("status", String.valueOf(1));
        params.put("money", String.valueOf(fee));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/recharge", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String content) {
                System.out.println("=====applyTakeCash=========" + content);
                // A reply that AbJsonUtil cannot map gives null; the method then returns with no
                // message and the screen stays open.
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                // The server's info text is toasted whether the request succeeded or was refused;
                // only a true status closes the screen.
                AbToastUtil.showToast(ChongZhiCarpoolActivity.this, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    finish();
                }
            }

            @Override
            public void onStart() {
                // The isShowing checks keep show and dismiss from acting on a dialog that is
                // already in that state.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // The screen stays open on a network failure, so the user can confirm again.
                AbToastUtil.showToast(ChongZhiCarpoolActivity.this, "网络异常，请检查网络.");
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
