/*
 * Lets the user choose passenger or car-owner verification and opens the matching form only when
 * the stored status allows it. For each role, status 1 shows a pending-review toast, status 2
 * shows an already-verified toast, and any other value starts RenterRenZhengActivity or
 * OwnerRenZhengActivity. The two roles read separate MyInfo statuses.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

/**
 * 选择认证的类型
 */
public class SelectRenZhengTypeActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    @BindView(R.id.rl_select_ren_zheng_owner)
    RelativeLayout rlOwner;
    @BindView(R.id.rl_select_ren_zheng_renter)
    RelativeLayout rlRenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ren_zheng_type);
        ButterKnife.bind(this);

        tvTitle.setText("选择认证类别");
    }

    @OnClick({R.id.iv_head_back, R.id.rl_select_ren_zheng_owner, R.id.rl_select_ren_zheng_renter})
    public void onClick(View view) {
        switch (view.getId()) {
            //乘客认证
            case R.id.rl_select_ren_zheng_renter:
                // The status is read again for the 2 check; any other value, such as 0 or 3, falls
                // through to the form.
                if (MyInfo.getCustomStatus() == 1) {
                    AbToastUtil.showToast(this,"您的申请正在审核中，请耐心等待...");
                } else if (MyInfo.getCustomStatus() == 2) {
                    AbToastUtil.showToast(this,"您已经是乘客身份，不需要再次认证.");
                } else {
                    Intent intentRenter = new Intent(this, RenterRenZhengActivity.class);
                    startActivity(intentRenter);
                }
                break;
            //车主认证
            case R.id.rl_select_ren_zheng_owner:
                if (MyInfo.getCarOwnerStatus() == 1) {
                    AbToastUtil.showToast(this,"您的申请正在审核中，请耐心等待...");
                } else if (MyInfo.getCarOwnerStatus() == 2) {
                    AbToastUtil.showToast(this,"您已经是车主身份，不需要再次认证.");
                } else {
                    Intent intent = new Intent(this, OwnerRenZhengActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_head_back:
                // Back simply finishes this screen, unlike the pay screen, which closes through
                // the application.
                finish();
                break;

        }
    }
}
