/*
 * Builds the "mine" tab. On each resume it shows either a login prompt or, from MyInfo, the
 * signed-in user's avatar, name and completed-carpool count. One click handler sends each menu
 * entry to its screen. A user id of 0 means signed out everywhere here: the icon, the info block,
 * identity verification, wallet and change-password send such users to LoginActivity instead. The
 * three help pages and More open for anyone.
 */
package com.mivolix.carpool.carpool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.image.AbImageLoader;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.activity.AlterPwdCarpoolActivity;
import com.mivolix.carpool.carpool.activity.LoginActivity;
import com.mivolix.carpool.carpool.activity.MoreCarpoolActivity;
import com.mivolix.carpool.carpool.activity.MyAccountCarpoolActivity;
import com.mivolix.carpool.carpool.activity.SelectRenZhengTypeActivity;
import com.mivolix.carpool.carpool.activity.UserInfoCarpoolActivity;
import com.mivolix.carpool.rentcar.activity.WebViewActivity;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

public class CarPoolMineFragment extends Fragment {
    @BindView(R.id.ll_carpool_mine_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.iv_carpool_mine_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_carpool_mine_login)
    TextView tvLogin;
    @BindView(R.id.tv_carpool_mine_name)
    TextView tvName;

    @BindView(R.id.tv_carpool_mine_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_carpool_mine_shen_fen_ren_zheng)
    TextView tvShenFenRenZheng;
    @BindView(R.id.tv_carpool_mine_qian_bao)
    TextView tvQianBao;

    @BindView(R.id.tv_carpool_mine_alter_pwd)
    TextView tvAlterPwd;


    @BindView(R.id.tv_carpool_mine_custom)
    TextView tvCustomKnow;
    @BindView(R.id.tv_carpool_mine_owner)
    TextView tvOwnerKnow;
    @BindView(R.id.tv_carpool_mine_fee_info)
    TextView tvFeeInfo;

    @BindView(R.id.tv_carpool_mine_more)
    TextView tvMore;
    /**
     * Obtained in onViewCreated, which runs before onResume first uses it.
     */
    private AbImageLoader mAbImageLoader = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carpool_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAbImageLoader = AbImageLoader.getInstance(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Doing this in onResume means that coming back from login or profile screens shows
        // current data without any event.
        if (MyInfo.getUserId() != 0) {
            tvLogin.setVisibility(View.GONE);
            llUserInfo.setVisibility(View.VISIBLE);
            // The avatar URL appends MyInfo's photo path to the server root, so the stored value
            // has to be a path relative to that root.
            String path = "http://203.0.113.10:9999/" + MyInfo.getPhotoImage();
            mAbImageLoader.display(ivUserIcon, path, 100, 100, true);

            // The count is placed inside the fixed text: 3 completed carpools gives the phrase
            // with 3 in it.
            tvOrderCount.setText("已成功拼车" + MyInfo.getFinishPincheCount() + "单");
            tvName.setText(MyInfo.getName());
        } else {
            // Goes back to the logo, so a previous user's avatar does not linger after signing
            // out.
            ivUserIcon.setImageResource(R.mipmap.logo);
            tvLogin.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Only ids listed here reach the switch. A new menu entry needs its id both here and in a
     * case.
     */
    @OnClick({R.id.iv_carpool_mine_icon, R.id.ll_carpool_mine_user_info,
            R.id.tv_carpool_mine_login,R.id.tv_carpool_mine_shen_fen_ren_zheng,
            R.id.tv_carpool_mine_qian_bao,R.id.tv_carpool_mine_alter_pwd,
            R.id.tv_carpool_mine_custom,R.id.tv_carpool_mine_owner,R.id.tv_carpool_mine_fee_info,
            R.id.tv_carpool_mine_more})
    public void onClick(View view){
        Intent intent;
        switch (view.getId()){
            //登录
            case R.id.tv_carpool_mine_login:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            // The icon and the info block behave the same: profile when signed in, login
            // otherwise.
            case R.id.iv_carpool_mine_icon:
                if (MyInfo.getUserId() == 0) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), UserInfoCarpoolActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_carpool_mine_user_info:
                if (MyInfo.getUserId() == 0) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), UserInfoCarpoolActivity.class);
                    startActivity(intent);
                }
                break;
            //身份认证
            case R.id.tv_carpool_mine_shen_fen_ren_zheng:
                if (MyInfo.getUserId() == 0) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), SelectRenZhengTypeActivity.class);
                    startActivity(intent);
                }
                break;
            //我的钱包
            case R.id.tv_carpool_mine_qian_bao:
                if (MyInfo.getUserId() == 0) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MyAccountCarpoolActivity.class);
                    startActivity(intent);
                }
                break;
            //修改密码
            case R.id.tv_carpool_mine_alter_pwd:
                if (MyInfo.getUserId() == 0) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), AlterPwdCarpoolActivity.class);
                    startActivity(intent);
                }
                break;
            // The three help pages share WebViewActivity and differ only in the "index" extra (5,
            // 6 or 7), which the activity reads. No sign-in is needed.
            case R.id.tv_carpool_mine_custom:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("index",5);
                startActivity(intent);
                break;
            case R.id.tv_carpool_mine_owner:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("index",6);
                startActivity(intent);
                break;
            case R.id.tv_carpool_mine_fee_info:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("index",7);
                startActivity(intent);
                break;
            //更多
            case R.id.tv_carpool_mine_more:
                // Opens without a sign-in check, unlike the account entries.
                intent = new Intent(getActivity(), MoreCarpoolActivity.class);
                startActivity(intent);
                break;
            // Every bound id has a case, so this branch is not reached from the listed views.
            default:
                break;
        }
    }
}
