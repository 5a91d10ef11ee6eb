/*
 * Hosts the carpool home screen, with four pages chosen by a radio group: passenger, owner, my
 * orders and mine. showPage swaps in the page, sets the title, and relabels or hides the right
 * header button. currentIndex remembers the current page, so a tap on that button opens a route
 * picker of the matching kind. The picker is built from the route list cached in shared
 * preferences. Taps on the message icon or the right button first send a user with no id to the
 * login screen.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.FirstRouteAdapter;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.carpool.fragment.CarPoolMineFragment;
import com.mivolix.carpool.carpool.fragment.CarPoolOrderFragment;
import com.mivolix.carpool.carpool.fragment.CarPoolOwnerFragment;
import com.mivolix.carpool.carpool.fragment.CarPoolRenterFragment;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.global.MyApplication;

import java.util.List;

/**
 * 拼车首页：乘客、车主、订单、我的四个标签页。标题栏右侧在乘客页找车、在车主页找乘客（选路线，
 * 或看历史路线），消息图标进入消息中心
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * TITLES, fragments and the radio group's children are all indexed by page, so all three must
     * list the pages in the same order.
     */
    private static final String[] TITLES = {"乘客", "车主", "我的订单", "我的"};
    /**
     * The page fragments are created once with the activity and reused on every switch.
     */
    private final Fragment[] fragments = {new CarPoolRenterFragment(), new CarPoolOwnerFragment(), new CarPoolOrderFragment(), new CarPoolMineFragment()};
    private TextView tvTitle;
    private TextView tvHeadRight;
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_carpool);
        MyApplication.getAapplication().addEixtActivity(this);
        tvTitle = (TextView) findViewById(R.id.tv_head_title);
        tvHeadRight = (TextView) findViewById(R.id.tv_head_right);
        // The home screen hides the back icon because there is nothing to go back to.
        findViewById(R.id.iv_head_back).setVisibility(View.GONE);
        ImageView ivMsg = (ImageView) findViewById(R.id.iv_head_msg);
        ivMsg.setImageResource(R.mipmap.ic_message);
        ivMsg.setVisibility(View.VISIBLE);
        ivMsg.setOnClickListener(this);
        tvHeadRight.setOnClickListener(this);
        ((RadioGroup) findViewById(R.id.rg_main_menu_bar)).setOnCheckedChangeListener(this);
        showPage(0);
    }

    private void showPage(int index) {
        currentIndex = index;
        tvTitle.setText(TITLES[index]);
        // Index 0 labels the button 找车, and every other index labels it 找乘客. That label shows only
        // on page 1, because the next line hides the button on pages 2 and 3.
        tvHeadRight.setText(index == 0 ? "找车" : "找乘客");
        tvHeadRight.setVisibility(index < 2 ? View.VISIBLE : View.GONE);
        // commitAllowingStateLoss lets a page switch go through even after the activity's state
        // has been saved, at the cost of that switch possibly not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, fragments[index]).commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's position among the group's children is the page index; for example,
        // checking the third button gives 2 and shows the orders page. This holds only while every
        // child of the group is one of the four buttons, in page order.
        showPage(group.indexOfChild(group.findViewById(checkedId)));
    }

    @Override
    public void onClick(View v) {
        // A user id of 0 counts as not logged in, so both header taps open the login screen
        // instead of acting.
        if (MyInfo.getUserId() == 0) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (v.getId() == R.id.iv_head_msg) {
            startActivity(new Intent(this, MessageListCarpoolActivity.class));
        } else {
            // Only the right button gets here, and it is visible only on pages 0 and 1, so type is
            // 0 or 1.
            findRoutes(currentIndex);
        }
    }

    /**
     * The routes of the platform: a route opens the owners' routes on it (passenger page, type 0)
     * or the passengers' requests (owner page, type 1), its return button the same the other way
     * round; the neutral button the user's history routes as passenger (1) or owner (2).
     */
    private void findRoutes(final int type) {
        // The routes are parsed from the JSON stored under routeList in shared preferences, so the
        // dialog lists whatever route list was saved last.
        final List<RouteResult.DataEntity> routes = AbJsonUtil.fromJson(AbSharedUtil.getString(this, "routeList"), RouteResult.class).getData();
        new AlertDialog.Builder(this).setTitle(tvHeadRight.getText())
                .setAdapter(new FirstRouteAdapter(this, routes, type), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, and it indexes the same list the adapter was
                        // built from. Type 0 opens RouteCarListActivity and type 1 opens
                        // RouteRenterListActivity, each with the chosen route as routeInfo.
                        startActivity(new Intent(MainActivity.this, type == 0 ? RouteCarListActivity.class : RouteRenterListActivity.class)
                                .putExtra("routeInfo", routes.get(which)));
                    }
                })
                .setNeutralButton("历史路线", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // type + 1 maps page 0 to 1 and page 1 to 2 for customOrOwner.
                        startActivity(new Intent(MainActivity.this, HistoryRouteListActivity.class).putExtra("customOrOwner", type + 1));
                    }
                }).show();
    }
}
