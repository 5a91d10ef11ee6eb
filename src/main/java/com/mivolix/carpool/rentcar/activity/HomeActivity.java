/*
 * Hosts the rental home screen: a four-button radio bar swaps one of four fragments into a single
 * content container, and red dots over three tabs reflect flags kept in shared preferences. On
 * creation it registers for EventBus events, binds views, registers the push alias and role tags,
 * shows the car list and, if the update flag is set and cached system info exists, compares the
 * installed version with the server's. Tab changes come from user taps through onCheckedChanged or
 * from HomeFragmentGoTo events. Both paths set currentIndex, so a tab refused to a logged-out user
 * can restore the previous button. Push timeouts are retried a minute later through mHandler.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ab.http.AbHttpUtil;
import com.ab.util.AbAppUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.jpush.ExampleUtil;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetSystemInfoResult;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.fragment.CarListFragment;
import com.mivolix.carpool.rentcar.fragment.MineFragment;
import com.mivolix.carpool.rentcar.fragment.OrderFragment;
import com.mivolix.carpool.rentcar.fragment.OwnerCarListFragment;
import com.mivolix.carpool.rentcar.global.Constant;
import com.mivolix.carpool.rentcar.global.MyApplication;
import com.mivolix.carpool.rentcar.versionupgrade.UpdateManager;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * Description ： home页
 */
public class HomeActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_home_menu_bar)
    RadioGroup rgMenuBar;
    @BindView(R.id.rb_home_car)
    RadioButton rbCar;
    @BindView(R.id.rb_home_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_home_owner)
    RadioButton rbOwner;
    @BindView(R.id.rb_home_mine)
    RadioButton rbMine;
    @BindView(R.id.btn_home_2)
    TextView tvPont2;
    @BindView(R.id.btn_home_3)
    TextView tvPont3;
    @BindView(R.id.btn_home_4)
    TextView tvPont4;

    private FragmentManager fm;
    private AbHttpUtil mAbHttpUtil = null;//AbHttpUtil 类的使用
    /**
     * Each fragment is created on its first visit and reused afterwards, so a page keeps its
     * instance across tab switches within this activity.
     */
    private Fragment carFragment,ownerCarListFragment,orderFragment,mineFragment;
    private MyApplication application;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long firstime = 0;
    /**
     * Raw JSON cached under the "systeminfo" preference key, parsed only by checkVersion.
     */
    private String systeminfo;
    /**
     * Tab shown now: 0 car list, 1 orders, 2 owner, 3 mine; the same mapping getRB and
     * HomeFragmentGoTo indexes use.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registered before any event can arrive and unregistered in onDestroy; events are
        // delivered to the onEventMainThread methods.
        EventBus.getDefault().register(this);
        // Binding must come before initEvents and initSelectCarPage, which use the bound views.
        ButterKnife.bind(this);
        application = MyApplication.getAapplication();
        // Adds this activity to the application's list, so finishRentExitActivity can close it
        // from another screen.
        application.addRentExitActivity(HomeActivity.this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        fm = getSupportFragmentManager();
        initJpush();
        initEvents();
        initSelectCarPage();
        systeminfo = AbSharedUtil.getString(this, "systeminfo");
        // Runs only while NEED_UPDATE is set; checkVersion clears the flag once it shows a prompt,
        // so later creations skip the check.
        if (Constant.NEED_UPDATE && !AbStrUtil.isEmpty(systeminfo)){
            checkVersion();
        }
    }

    /**
     * Sends the user account as alias with a tag set describing the user's roles; a user id of 0
     * gets an empty set. Example: customer status 2, owner status 1 and carownerCert 0 give pc,
     * zc, zk_z and ck_p.
     */
    private void initJpush() {

        JPushInterface.init(getApplicationContext());
        // 极光推送用户打tag标签
        Set<String> set = new HashSet<>();
        if (MyInfo.getUserId() != 0) {
            set.add("pc");//pc---platform custom--代表平台角色是租客
            set.add("zc");//zc---租车--代表平台角色是车主
            set.add("zk_z");//代表车主已注册
            if (MyInfo.getCustomStatus()==2){
                set.add("ck_p");//代表平台注册租客已认证
            }
            if (MyInfo.getCarOwnerStatus()==2){
                set.add("cz_p");//代表平台注册车主已认证
            }
            // Any nonzero cert value adds cz_z, not only 2.
            if (!(MyInfo.getCarownerCert()==0)){
                set.add("cz_z");//代表车主已确认
            }
        }
        JPushInterface.setAliasAndTags(getApplicationContext(), MyInfo.getUserAccount(), set, mAliasCallback);
    }

    // 极光推送回调函数
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // Code 0 only logs. Code 6002, which the log text treats as a timeout, queues a retry
        // after 60 s (1000 * 60 ms) while the network is connected. Any other code is only logged.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        // The retry message carries only the alias, and the handler resends it
                        // with null tags.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    // 标签回调
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        // Same handling as mAliasCallback, but the retry resends the tag set with this callback,
        // so repeated timeouts keep retrying once a minute while connected.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Re-reads the dot flags on every return, since the preferences may have changed while
        // another screen was shown.
        initPoints();
    }

    @Override
    protected void onStop() {
        isForeground = false;
        super.onStop();
    }

    /**
     * Static flag, true between onResume and onStop of this activity.
     */
    public static boolean isForeground = false;
    private static final String TAG = "JPush";
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Receives the delayed retries queued by the two callbacks and resends the alias or the tags.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    System.out.println("=========Set alias in handler.===========");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    Log.d(TAG, "Set tags in handler.");
                    System.out.println("=========Set tags in handler===========");
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
                    System.out.println("=========Unhandled msg===========" + msg.what);
            }
        }
    };

    public void onEventMainThread(MsgEvent.RefreshRedPoint event) {
        initPoints();
    }

    /**
     * An empty or missing preference value hides a dot, and any other value shows it. The renter
     * dot has one exception: "0" while RENTER_ORDER_RED_POINT is 0 or 1 hides it and clears the
     * stored value, so it stays hidden. Example: renter "1" with the flag at 1 shows the dot.
     */
    private void initPoints() {
        String s1 = AbSharedUtil.getString(this, "renter");//待支付、待租车
        if (AbStrUtil.isEmpty(s1)) {
            tvPont2.setVisibility(View.INVISIBLE);
        } else if ((Constant.RENTER_ORDER_RED_POINT == 0 || Constant.RENTER_ORDER_RED_POINT == 1) && "0".equals(s1)) {
            tvPont2.setVisibility(View.INVISIBLE);
            AbSharedUtil.putString(this, "renter", "");
        } else {
            tvPont2.setVisibility(View.VISIBLE);
        }

        String s2 = AbSharedUtil.getString(this, "owner");//待租车订单
        if (AbStrUtil.isEmpty(s2)) {
            tvPont3.setVisibility(View.INVISIBLE);
        } else {
            tvPont3.setVisibility(View.VISIBLE);
        }

        String s3 = AbSharedUtil.getString(this, "platform");//待确认
        if (AbStrUtil.isEmpty(s3)) {
            tvPont4.setVisibility(View.INVISIBLE);
        } else {
            tvPont4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static dot mode so the next home instance starts from 0.
        Constant.RENTER_ORDER_RED_POINT = 0;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only prints a marker; the order page is not reloaded here.
     */
    public void onEventMainThread(MsgEvent.RefreshRentOrderList event) {
        System.out.println("=========initOrderPage========");
    }

    /**
     * Checking a button also notifies onCheckedChanged through the group listener. Any index other
     * than 0, 1 or 2 goes to the mine page.
     */
    public void onEventMainThread(MsgEvent.HomeFragmentGoTo event) {
        getRB(currentIndex).setChecked(false);
        if (event.getIndex() == 0) {
            rbCar.setChecked(true);
            initSelectCarPage();
        } else if (event.getIndex() == 1) {
            rbOrder.setChecked(true);
            initOrderPage();
        } else if (event.getIndex() == 2){
            rbOwner.setChecked(true);
            initCarOwnerPage();
        } else {
            rbMine.setChecked(true);
            initMinePage();
        }
    }

    /**
     * replace removes the previous fragment's view from the container. commitAllowingStateLoss
     * lets the switch run even after state is saved, for example from an event, at the cost of the
     * change not being restored.
     */
    private void initSelectCarPage() {
        currentIndex = 0;
        FragmentTransaction transaction = fm.beginTransaction();
        if (carFragment == null) carFragment = new CarListFragment();
        transaction.replace(R.id.fl_home_content, carFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initMinePage() {
        currentIndex = 3;
        FragmentTransaction transaction = fm.beginTransaction();
        if (mineFragment == null) mineFragment = new MineFragment();
        transaction.replace(R.id.fl_home_content, mineFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initCarOwnerPage() {
        currentIndex = 2;
        FragmentTransaction transaction = fm.beginTransaction();
        if (ownerCarListFragment == null) ownerCarListFragment = new OwnerCarListFragment();
        transaction.replace(R.id.fl_home_content, ownerCarListFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initOrderPage() {
        currentIndex = 1;
        FragmentTransaction transaction = fm.beginTransaction();
        if (orderFragment == null) orderFragment = new OrderFragment();
        transaction.replace(R.id.fl_home_content, orderFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initEvents() {
        rgMenuBar.setOnCheckedChangeListener(this);
    }

    /**
     * The orders and owner tabs need a logged-in user. With id 0 the tap is undone by re-checking
     * the button of currentIndex, which re-enters this listener for that tab, and the login screen
     * opens.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rb_home_car://选择车辆的回调按钮
                initSelectCarPage();
                break;
            case R.id.rb_home_order://我的订单的回调按钮
                if (MyInfo.getUserId() == 0) {
                    rbOrder.setChecked(false);
                    getRB(currentIndex).setChecked(true);
                    Intent intent = new Intent(HomeActivity.this, RentCarLoginActivity.class);
                    startActivity(intent);
                } else {
                    // "0" is cleared when RENTER_ORDER_RED_POINT is 0 or 1, and "1" only when it
                    // is 2; other pairs keep the dot. Example: renter "1" with the flag at 2
                    // clears the value and hides the dot.
                    String rent = AbSharedUtil.getString(this, "renter");//待支付、待租车---服务器是红点标识，需要前端清除
                    if (!AbStrUtil.isEmpty(rent)) {
                        if ("0".equals(rent)) {
                            if (Constant.RENTER_ORDER_RED_POINT == 0 || Constant.RENTER_ORDER_RED_POINT == 1) {
                                AbSharedUtil.putString(HomeActivity.this, "renter", "");
                                initPoints();
                            }
                        } else if ("1".equals(rent)){
                            if (Constant.RENTER_ORDER_RED_POINT == 2) {
                                AbSharedUtil.putString(HomeActivity.this, "renter", "");
                                initPoints();
                            }
                        }
                    }
                    // The order page opens whether or not the dot was cleared.
                    initOrderPage();
                }
                break;
            case R.id.rb_home_owner:
                //车主管理
                if (MyInfo.getUserId() == 0) {
                    rbOwner.setChecked(false);
                    getRB(currentIndex).setChecked(true);
                    Intent intent = new Intent(HomeActivity.this, RentCarLoginActivity.class);
                    startActivity(intent);
                } else {
                    initCarOwnerPage();
                }
                break;
            case R.id.rb_home_mine:
                //我的
                initMinePage();
                break;
            default:
        }
    }

    /**
     * Maps a tab index to its button in the order used by currentIndex; an index outside 0 to 3
     * gives null.
     */
    private RadioButton getRB(int currentIndex) {
        RadioButton rb = null;
        switch (currentIndex) {
            case 0:
                rb = rbCar;
                break;
            case 1:
                rb = rbOrder;
                break;
            case 2:
                rb = rbOwner;
                break;
            case 3:
                rb = rbMine;
                break;
            default:
        }
        return rb;
    }

    /**
     * Back must be pressed twice within 2000 ms. The first press shows a hint and consumes the
     * key. Example: presses at 10000 and 11500 ms differ by 1500, so the activity finishes. With
     * 10000 and 12500 ms, the second press only shows the hint again and restarts the window.
     * Other keys go straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondtime = System.currentTimeMillis();
            if (secondtime - firstime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstime = System.currentTimeMillis();//更新firstTime
                return true;
            } else {//两次按键小于2秒时，退出应用
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查更新
     */
    private void checkVersion() {

        // Here versionCode holds the installed version name and versionName the server's. They are
        // compared by plain string equality, so any difference, older or newer, opens the
        // UpdateManager prompt.
        GetSystemInfoResult result = (GetSystemInfoResult) AbJsonUtil.fromJson(systeminfo, GetSystemInfoResult.class);
        if (result != null && result.isStatus()) {
            String versionCode = AbAppUtil.getPackageInfo(this).versionName;//版本名
            // Only the first data entry is read.
            String versionName = result.getData().get(0).getSystemVersionForAndroid();
            String downloadUrl = result.getData().get(0).getInstallPathForAndroid();
            String updateContent = result.getData().get(0).getUpdateContent();
            // Null or empty content becomes "" before it is passed to UpdateManager.
            if (AbStrUtil.isEmpty(updateContent)){
                updateContent = "";
            }
            if (!AbStrUtil.isEmpty(versionName) && !versionCode.equals(versionName)) {
                UpdateManager up = new UpdateManager(this);
                up.checkUpdateInfo(downloadUrl, versionCode, versionName, updateContent);
                // Cleared only when a prompt was shown, so a matching version keeps the check
                // active for the next creation.
                Constant.NEED_UPDATE = false;
            }
        }
    }
}
