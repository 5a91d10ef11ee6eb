/*
 * Shows the owner's orders and switches one container between an unfinished-orders fragment and a
 * finished-orders fragment, highlighting the chosen tab's text. A preference string under key
 * "owner" drives the red point on the finished tab: it shows when the value contains a comma, and
 * opening that tab clears the value and posts RefreshOwnerCarListRedPoint. Leaving through the
 * back arrow or back key clears a non-empty value without a comma and posts the same event.
 * onDestroy blanks the "ownerCarId" preference.
 */
package com.mivolix.carpool.rentcar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.fragment.OwnerFinishOrderListFragment;
import com.mivolix.carpool.rentcar.fragment.OwnerOrderListFragment;

import de.greenrobot.event.EventBus;

public class OwnerOrderListActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_owner_order_no_finish)
    TextView tvNoFinish;
    @BindView(R.id.tv_owner_order_finish)
    TextView tvFinish;
    @BindView(R.id.tv_owner_order_no_finish_point)
    TextView tvNoFinishPoint;
    @BindView(R.id.tv_owner_order_finish_point)
    TextView tvFinishPoint;

    /**
     * Set in onCreate before initNoFinish needs it.
     */
    private FragmentManager fm;
    /**
     * Both fragments are created lazily on first use and then reused, so switching tabs back and
     * forth replaces with the same instances.
     */
    private Fragment noFinishOrder;
    private Fragment finishOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_order_list);
        ButterKnife.bind(this);
        fm=getSupportFragmentManager();
        tvTitle.setText("订单管理");
        initTextColor();
        initNoFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the point reflects changes made while another screen was in
        // front. For example "12,13" shows the point, while "12" or an empty value hides it.
        String order= AbSharedUtil.getString(OwnerOrderListActivity.this,"owner");
        if(!AbStrUtil.isEmpty(order)&&order.contains(",")){
            tvFinishPoint.setVisibility(View.VISIBLE);
        }else{
            tvFinishPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AbSharedUtil.putString(OwnerOrderListActivity.this,"ownerCarId","");
    }

    /**
     * Only a non-empty value without a comma is cleared. For example "12" is blanked and the event
     * posted, while "12,13" is left for the finished tab to handle.
     */
    private  void initPoint(){
        String order= AbSharedUtil.getString(OwnerOrderListActivity.this,"owner");
        if(!AbStrUtil.isEmpty(order)&&!order.contains(",")){
            AbSharedUtil.putString(OwnerOrderListActivity.this,"owner","");
            EventBus.getDefault().post(new MsgEvent.RefreshOwnerCarListRedPoint());
        }
    }

    /**
     * Resets both tabs to the normal color. Each init method calls it first, so only the tab it
     * then colors stays highlighted.
     */
    private void initTextColor() {
        tvFinish.setTextColor(this.getResources().getColor(R.color.mine_text));
        tvNoFinish.setTextColor(this.getResources().getColor(R.color.mine_text));
    }

    private void initNoFinish(){
        initTextColor();
        tvNoFinish.setTextColor(this.getResources().getColor(R.color.org));
        FragmentTransaction ft = fm.beginTransaction();
        if(noFinishOrder==null){
            noFinishOrder=new OwnerOrderListFragment();
        }
        // replace removes whatever fragment is in the container first. commitAllowingStateLoss
        // lets the switch happen even after state was saved, at the cost of the change being lost
        // if the activity is restored.
        ft.replace(R.id.fl_owner_order_list, noFinishOrder);
        ft.commitAllowingStateLoss();
    }

    private void initFinish(){
        initTextColor();
        tvFinish.setTextColor(this.getResources().getColor(R.color.org));
        FragmentTransaction ft = fm.beginTransaction();
        if(finishOrder==null){
            finishOrder=new OwnerFinishOrderListFragment();
        }
        ft.replace(R.id.fl_owner_order_list, finishOrder);
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the point state before finishing, the same as the back arrow in onClick.
        if(keyCode== android.view.KeyEvent.KEYCODE_BACK){
            initPoint();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_head_back,R.id.tv_owner_order_no_finish,R.id.tv_owner_order_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_back:
                initPoint();
                finish();
                break;
            case R.id.tv_owner_order_no_finish:
                initNoFinish();
                break;
            case R.id.tv_owner_order_finish:
                // With a comma in the value, the event is posted, the preference cleared and the
                // point hidden before the finished list is shown. Without one, the tab just
                // switches.
                String order= AbSharedUtil.getString(OwnerOrderListActivity.this,"owner");
                if(!AbStrUtil.isEmpty(order)&&order.contains(",")){
                    EventBus.getDefault().post(new MsgEvent.RefreshOwnerCarListRedPoint());
                    AbSharedUtil.putString(OwnerOrderListActivity.this,"owner","");
                    tvFinishPoint.setVisibility(View.INVISIBLE);
                }
                initFinish();
                break;
        }
    }

}
