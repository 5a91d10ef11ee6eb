/*
 * Changes the user's password. Tapping commit reads the old password and the new password typed
 * twice, and stops with a toast if any is empty or the two new ones differ. It then posts the
 * account from MyInfo with the old and new passwords to the reset endpoint. A response with true
 * status opens LoginActivity and calls application.exit(). A false status shows the server's info
 * text, and a network failure shows a fixed message.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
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
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.global.MyApplication;

/**
 * 修改密码
 */
public class AlterPwdCarpoolActivity extends AppCompatActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_carpool_alter_pwd_old)
    EditText etOld;
    @BindView(R.id.et_carpool_alter_pwd_new)
    EditText etNew;
    @BindView(R.id.et_carpool_alter_pwd_new1)
    EditText etNew1;
    @BindView(R.id.btn_carpool_alter_pwd_commit)
    Button btnCommit;

    /**
     * Set in onCreate; alterPwd needs it, so no request can be sent before onCreate has run.
     */
    private AbHttpUtil mAbHttpUtil = null;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pwd_carpool);

        // Binding has to follow setContentView, otherwise the ids would not be found in the
        // layout.
        ButterKnife.bind(this);

        application= MyApplication.getAapplication();
        // Registers this activity with the application; the success path later calls
        // application.exit() after starting the login screen.
        application.addEixtActivity(this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("修改密码");
    }

    /**
     * The back icon and the commit button share this handler, and the case is chosen by view id.
     */
    @OnClick({R.id.iv_head_back, R.id.btn_carpool_alter_pwd_commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_carpool_alter_pwd_commit:
                // Input is trimmed, so a field with only spaces counts as empty and is rejected.
                String old = etOld.getText().toString().trim();
                String pwd = etNew.getText().toString().trim();
                String pwd1 = etNew1.getText().toString().trim();

                if (AbStrUtil.isEmpty(old)){
                    AbToastUtil.showToast(this, "请输入原始密码");
                    return;
                }

                // checkPwd returns true when the input is invalid, so true means stop. For
                // example, new "abc" and confirm "abd" show a toast, clear the confirm field and
                // send no request.
                if (checkPwd(pwd, pwd1))
                    return;

                alterPwd(old, pwd);
                break;
        }
    }

    /**
     * The checks run in order (new empty, confirm empty, mismatch), and only the first failing one
     * shows its toast.
     */
    private boolean checkPwd(String pwd, String pwd1) {
        if (AbStrUtil.isEmpty(pwd)){
            AbToastUtil.showToast(this, "请输入密码");
            return true;
        }

        if (AbStrUtil.isEmpty(pwd1)){
            AbToastUtil.showToast(this, "请输入确认密码");
            return true;
        }

        if (!pwd.equals(pwd1)){
            AbToastUtil.showToast(this, "两次输入的密码不一致");
            // Only the confirmation field is cleared on a mismatch; the new password stays so the
            // user can retype just the second entry.
            etNew1.setText("");
            return true;
        }

        return false;
    }

    /**
     * The account is identified by MyInfo.getUserAccount() under "phoneNumber". The confirmation
     * copy is not sent, because it has already been checked against newPwd.
     */
    private void alterPwd(String oldPwd, String newPwd) {
        AbRequestParams params = new AbRequestParams();
        params.put("phoneNumber", MyInfo.getUserAccount());
        params.put("oldPassword", oldPwd);
        params.put("password", newPwd);

        // onStart and onFinish are empty, so nothing on screen shows that a request is running.
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/resetpassword", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========alter pwd===========" + content);
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                // If the response cannot be parsed, the method returns without telling the user.
                if (baseBean == null) {
                    return;
                }

                if (baseBean.isStatus()){
                    // The "from" extra tells LoginActivity that the user arrived after a password
                    // change. The login screen is started before application.exit() is called.
                    Intent intent = new Intent(AlterPwdCarpoolActivity.this, LoginActivity.class);
                    intent.putExtra("from", "calterpwd");
                    startActivity(intent);
                    application.exit();
                }else {
                    AbToastUtil.showToast(AlterPwdCarpoolActivity.this, baseBean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Reached when the request fails, as opposed to a parsed response with false
                // status, which is handled in onSuccess.
                AbToastUtil.showToast(AlterPwdCarpoolActivity.this, "修改密码失败，请检查网络.");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
