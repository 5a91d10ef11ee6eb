/*
 * Shows the account screen. On every resume it shows either the logged-in user's avatar and name,
 * or the login and register buttons, depending on whether MyInfo's user id is nonzero. It also
 * shows a notification dot while the "platform" shared preference is non-empty. A single onClick
 * serves ten views: the notification, avatar and ll_mine_jin_e entries send a user with id 0 to
 * the login screen, and the rest open their screens directly, four of them WebViewActivity with
 * indexes 1 to 4. Opening notifications clears "platform", so the next resume hides the dot.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.image.AbImageLoader;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.activity.MoreActivity;
import com.mivolix.carpool.rentcar.activity.MyAccountActivity;
import com.mivolix.carpool.rentcar.activity.MyInfoActivity;
import com.mivolix.carpool.rentcar.activity.NotificationActivity;
import com.mivolix.carpool.rentcar.activity.RentCarLoginActivity;
import com.mivolix.carpool.rentcar.activity.RentCarRegisterActivity;
import com.mivolix.carpool.rentcar.activity.WebViewActivity;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;

import de.greenrobot.event.EventBus;

/**
 * 我的界面
 * A simple {@link Fragment} subclass.
 */
public class MineFragment extends Fragment {


    /**
     * These fields are filled in by MineFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView.
     */
    @BindView(R.id.ll_mine_notification)
    RelativeLayout ivNotification;
    @BindView(R.id.tv_mine_notification)
    TextView tvPoint;
    @BindView(R.id.iv_mine_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.btn_mine_login)
    Button btnLogin;
    @BindView(R.id.btn_mine_register)
    Button btnRegister;
    @BindView(R.id.ll_mine_button)
    LinearLayout llButton;
    @BindView(R.id.tv_mine_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_mine_jin_e)
    LinearLayout llJinE;
    @BindView(R.id.tv_mine_jin_e)
    TextView tvJinE;
    @BindView(R.id.tv_mine_jiao_liu)
    TextView tvJiaoLiu;
    @BindView(R.id.tv_mine_user_notice)
    TextView tvUserNotice;
    @BindView(R.id.tv_mine_owner_notice)
    TextView tvOwnerNotice;
    @BindView(R.id.tv_mine_bao_xian)
    TextView tvBaoXian;
    @BindView(R.id.tv_mine_more)
    TextView tvMore;


    /**
     * Created in onViewCreated, which runs before onResume, the only place that uses it.
     */
    private AbImageLoader mAbImageLoader = null;

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root =  inflater.inflate(R.layout.fragment_mine, container, false);

        ButterKnife.bind(this, root);


        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAbImageLoader = AbImageLoader.getInstance(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user id of 0 is treated as not logged in throughout this class.
        if (MyInfo.getUserId() != 0) {
            // The avatar URL is the server base followed by the stored picture path, requested at
            // 100 by 100.
            mAbImageLoader.display(ivUserIcon, "http://203.0.113.10:8888/" + MyInfo.getPicture(),
                    100, 100, true);
            tvUserName.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.GONE);
            // Falls back to the account when the nickname is empty; for example, nickname "" and
            // account "abc" shows "abc".
            String name = AbStrUtil.isEmpty(MyInfo.getNickName()) ? MyInfo.getUserAccount() : MyInfo.getNickName();
            tvUserName.setText(name);
        } else {
            tvUserName.setVisibility(View.GONE);
            llButton.setVisibility(View.VISIBLE);
        }

        // Runs in both branches, so the dot and the red-point event are refreshed on each resume
        // whether or not a user is logged in.
        initPoints();
    }

    private void initPoints() {
        if (!AbStrUtil.isEmpty(AbSharedUtil.getString(getActivity(), "platform"))) {
            tvPoint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space in the layout, so the surrounding
            // views do not shift.
            tvPoint.setVisibility(View.INVISIBLE);
        }
        // Posted every time so other red-point listeners re-check their own state whenever this
        // screen resumes.
        EventBus.getDefault().post(new MsgEvent.RefreshRedPoint());
    }

    @OnClick({R.id.ll_mine_notification, R.id.iv_mine_user_icon, R.id.btn_mine_login, R.id.btn_mine_register
    , R.id.ll_mine_jin_e,R.id.tv_mine_jiao_liu, R.id.tv_mine_user_notice, R.id.tv_mine_owner_notice,
    R.id.tv_mine_bao_xian, R.id.tv_mine_more})
    public void onClick(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.ll_mine_notification:
                if (MyInfo.getUserId() == 0) {
                    i = new Intent(getActivity(), RentCarLoginActivity.class);
                    startActivity(i);
                    // Returning here has the same effect as the break, since nothing follows the
                    // switch.
                    return;
                } else {
                    // Clearing the flag before opening notifications means that initPoints hides
                    // the dot when the user comes back and onResume runs.
                    AbSharedUtil.putString(getActivity(), "platform", "");
                    i = new Intent(getActivity(), NotificationActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.iv_mine_user_icon:
                if (MyInfo.getUserId() == 0) {
                    i = new Intent(getActivity(), RentCarLoginActivity.class);
                    startActivity(i);
                    return;
                } else {
                    i = new Intent(getActivity(), MyInfoActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.btn_mine_login:
                i = new Intent(getActivity(), RentCarLoginActivity.class);
                startActivity(i);
                break;
            case R.id.btn_mine_register:
                i = new Intent(getActivity(), RentCarRegisterActivity.class);
                // The register screen receives "mefragment" under the "from" key.
                i.putExtra("from", "mefragment");
                startActivity(i);
                break;
            case R.id.ll_mine_jin_e:
                if (MyInfo.getUserId() == 0) {
                    i = new Intent(getActivity(), RentCarLoginActivity.class);
                    startActivity(i);
                    return;
                } else {
                    i = new Intent(getActivity(), MyAccountActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.tv_mine_jiao_liu:
                // The four WebViewActivity entries need no login and differ only in the "index"
                // extra, 1 to 4.
                i = new Intent(getActivity(), WebViewActivity.class);
                i.putExtra("index", 1);
                startActivity(i);
                break;
            case R.id.tv_mine_user_notice:
                i = new Intent(getActivity(), WebViewActivity.class);
                i.putExtra("index", 2);
                startActivity(i);
                break;
            case R.id.tv_mine_owner_notice:
                i = new Intent(getActivity(), WebViewActivity.class);
                i.putExtra("index", 3);
                startActivity(i);
                break;
            case R.id.tv_mine_bao_xian:
                i = new Intent(getActivity(), WebViewActivity.class);
                i.putExtra("index", 4);
                startActivity(i);
                break;
            // "More" opens without a login check, like the web pages.
            case R.id.tv_mine_more:
                i = new Intent(getActivity(), MoreActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }
}
