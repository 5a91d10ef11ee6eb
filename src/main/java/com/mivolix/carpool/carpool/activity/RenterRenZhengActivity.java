/*
 * Collects a real name and an ID card number from two text fields, checks them locally, then posts
 * them with the stored user ID to a server endpoint. The commit button runs checkDatas first, and
 * authCustom sends the request only when no problem is reported. A WaitDialog created in onCreate
 * is shown when the request starts and dismissed when it finishes. On a true status in the reply,
 * the name, ID and status are written into MyInfo and a confirmation dialog is shown whose button
 * closes the screen.
 */
package com.mivolix.carpool.carpool.activity;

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
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.utils.IDCardUtil;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

public class RenterRenZhengActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    /**
     * 真实姓名
     */
    @BindView(R.id.et_renter_ren_zheng_name)
    EditText etName;
    /**
     * 身份证号码
     */
    @BindView(R.id.et_renter_ren_zheng_card_id)
    EditText etCardId;
    /**
     * 提交按钮
     */
    @BindView(R.id.btn_renter_ren_zheng_commit)
    Button btnCommit;


    /**
     * 耗时进度对话框
     */
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renter_ren_zheng);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        // The dialog and the HTTP helper are created here, after binding, and authCustom uses both
        // of them.
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("成为乘客");
    }


    @OnClick({R.id.iv_head_back, R.id.btn_renter_ren_zheng_commit})
    public void onClick(View view) {
        String name = null;
        String cardId = null;
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;

            case R.id.btn_renter_ren_zheng_commit:
                // Both inputs are trimmed, so a field that holds only spaces counts as empty in
                // checkDatas.
                name = etName.getText().toString().trim();
                cardId = etCardId.getText().toString().trim();
                // checkDatas returns true on bad input, so the request is sent only when it
                // returns false.
                if (!checkDatas(name, cardId)) {
                    authCustom(name, cardId);
                }
                break;

        }
    }

    /**
     * 校验数据
     *
     * @return 数据有误时返回 true
     */
    private boolean checkDatas(String name, String cardId) {
        // The checks run in this order: name present, ID present, ID format. The first failure
        // shows one toast and stops, so each tap gives at most one message.
        if (AbStrUtil.isEmpty(name)) {
            AbToastUtil.showToast(this, "请输入真实姓名！");
            return true;
        }

        if (AbStrUtil.isEmpty(cardId)) {
            AbToastUtil.showToast(this, "请输入身份证号！");
            return true;
        }

        // isIDCard returns a message string. An empty result means the number passed, and any
        // other text is shown to the user as it is.
        String validityResult = IDCardUtil.isIDCard(cardId);
        if (!AbStrUtil.isEmpty(validityResult)) {
            AbToastUtil.showToast(this, validityResult);
            return true;
        }

        return false;
    }

    /**
     * 显示提交成功对话框，确认后关闭页面
     */
    private void commitInfo() {
        // The dialog is shown with showDialogNoBack, and its OK button finishes the whole activity
        // instead of only closing the dialog.
        View view = View.inflate(this, R.layout.dialog_open_shop_commit_info, null);
        AbDialogUtil.showDialogNoBack(view);
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 乘客认证
     */
    private void authCustom(final String name, final String cardId) {
        AbRequestParams params = new AbRequestParams();
        // The user ID is read from MyInfo and sent as a string next to the two entered values.
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        params.put("customName", name);
        params.put("customIdentiyId", cardId);
        mAbHttpUtil.post("http://203.0.113.1:9999/changyoupinche/pinche/authcustom", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========authCustom===========" + content);
                // The reply is parsed into BaseBean. If parsing yields null, nothing is shown and
                // no local state changes.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);

                if (null != baseBean) {
                    // The server's info text is shown whether the status is true or false.
                    AbToastUtil.showToast(RenterRenZhengActivity.this, baseBean.getInfo());
                }
                if (null != baseBean && baseBean.isStatus()) {

                    // MyInfo is updated only after a true status, so the stored custom status 1,
                    // name and ID match what the server accepted. The name and cardId are the
                    // trimmed values captured as final parameters.
                    MyInfo.setCustomStatus(1);
                    MyInfo.setCustomName(name);
                    MyInfo.setCustomIdentiyId(cardId);
                    commitInfo();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onStart() {
                // The isShowing checks stop show and dismiss from being repeated on a dialog that
                // is already in that state.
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
        });

    }
}
