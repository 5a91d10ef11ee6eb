/*
 * Loads the renter's orders with statuses 4, 5 and 9 from the server and shows them in a list, or
 * shows a hint layout instead when the request fails or the server reports no success. A load
 * starts when the view is created, on pull-down refresh, and on two EventBus events. A load can
 * also start when the fragment becomes visible, if the "renter" shared preference is "1" while the
 * static Constant.RENTER_ORDER_RED_POINT is 2. Becoming visible sets that constant to 2, consumes
 * the preference and posts red-point refresh events, so other screens can update their badges.
 * Tapping a row opens OrderStatusActivity with the matching entry from the last loaded list.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.activity.OrderStatusActivity;
import com.mivolix.carpool.rentcar.adapter.OrderListAdapter;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.bean.result.GetOrderListResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.Constant;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FinishOrderFragment extends Fragment implements AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {


    /**
     * These three views are filled in by ButterKnife.bind in onCreateView, so they are null before
     * that call and are used only after it.
     */
    @BindView(R.id.lv_finis_order_list)
    ListView orderListView;
    @BindView(R.id.ll_finish_order_list_no_order)
    LinearLayout llHint;
    @BindView(R.id.lv_mPullRefreshView_renter_finish)
    AbPullToRefreshView mAbPullToRefreshView;

    private OrderListAdapter adapter;
    private AbHttpUtil mAbHttpUtil = null;
    private WaitDialog mWaitDialog;
    /**
     * Set to true only at the end of onViewCreated, once the HTTP helper, the dialog and the views
     * exist; initRedPointAndDatas checks it so that an early visibility callback does not start a
     * load before then.
     */
    private boolean viewCreated;
    /**
     * Mirrors the last value passed to setUserVisibleHint; the RefreshRenterOrderList handler and
     * onResume act only while it is true.
     */
    private boolean isShow;
    /**
     * Holds the list from the last successful load; the adapter is built from this same list, so a
     * row position indexes straight into it.
     */
    private List<CommitOrderResult.DataEntity> data;

    public FinishOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_finish_order, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView means events are delivered only
        // while the bound views exist.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(getActivity());
        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());

        //将点击事件绑定给listview的点击事件
        orderListView.setOnItemClickListener(this);

        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getActivity().getResources().getDrawable(
                R.drawable.progress_circular));
        //设置进度条的样式
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getActivity().getResources().getDrawable(
                R.drawable.progress_circular));
        //设置pullToRefresh的模式
        mAbPullToRefreshView.setLoadMoreEnable(false);
        //设置监听器
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);

        // The flag is set before the first load, so later visibility changes may trigger reloads
        // of their own.
        viewCreated = true;
        getNoFinishOrder();

    }

    /**
     * Reloads only while visible, when the red-point constant is 2 and the "renter" preference is
     * "1"; unlike initRedPointAndDatas, this handler leaves the preference unchanged.
     */
    public void onEventMainThread(MsgEvent.RefreshRenterOrderList event) {
        if (isShow) {
            String renter = AbSharedUtil.getString(getActivity(), "renter");
            if (Constant.RENTER_ORDER_RED_POINT == 2 && "1".equals(renter)) {
                getNoFinishOrder();
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible claims the red-point constant (value 2) before initRedPointAndDatas
        // checks it, so that check passes whenever the preference is "1".
        if (isVisibleToUser) {
            isShow = true;
            Constant.RENTER_ORDER_RED_POINT = 2;
            initRedPointAndDatas();
        }else {
            isShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When viewCreated is still false, initRedPointAndDatas skips the load itself and only
        // clears the preference and posts the events.
        if (isShow && !viewCreated) {
            initRedPointAndDatas();
        }
    }

    /**
     * 设置小红点和刷新数据
     */
    private void initRedPointAndDatas() {
        // An empty preference makes the whole method a no-op, and no events are posted. For
        // example, with "1", constant 2 and a created view, the preference is cleared, a load
        // starts and both events fire; with "0", nothing is cleared or loaded but both events
        // still fire.
        String renter = AbSharedUtil.getString(getActivity(), "renter");
        if (!AbStrUtil.isEmpty(renter)) {
            if (Constant.RENTER_ORDER_RED_POINT == 2 && "1".equals(renter)) {
                // Clearing the preference makes the "1" flag trigger at most one reload before
                // something sets it again.
                AbSharedUtil.putString(getActivity(), "renter", "");
                if (viewCreated)
                    getNoFinishOrder();
            }
            //通知刷新小红点
            EventBus.getDefault().post(new MsgEvent.RefreshRenterRedPoint(2));
            EventBus.getDefault().post(new MsgEvent.RefreshRedPoint());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //打开订单状态页面
        Intent intent = new Intent(getActivity(), OrderStatusActivity.class);
        // Works only after a successful load, because data must hold the list the adapter is
        // showing.
        intent.putExtra("orderInfo",data.get(position));
        startActivity(intent);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MsgEvent.RefreshRentOrderList event) {
        //只响应index为1的刷新消息
        if (event.getIndex() == 1) {
            getNoFinishOrder();
        }
    }

    /**
     * Sends the current user id as rentuserId, caruserId "0" and the comma-separated statuses
     * "4,5,9". The callbacks run in the order onStart, then onSuccess or onFailure, then onFinish,
     * driving the dialog, the visibility switch and the refresh animation.
     */
    private void getNoFinishOrder() {
        AbRequestParams params = new AbRequestParams();
        params.put("rentuserId", String.valueOf(MyInfo.getUserId()));
        params.put("caruserId", "0");
        params.put("orderStatus", "4,5,9");

        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getnofinishorderlist", params, new AbStringHttpResponseListener() {


            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========get rent finish order list===========" + content);
                // A null parse result or a false status is treated like an empty result and shows
                // the hint layout.
                GetOrderListResult baseBean = (GetOrderListResult) AbJsonUtil.fromJson(content, GetOrderListResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    llHint.setVisibility(View.GONE);
                    orderListView.setVisibility(View.VISIBLE);
                    // Each success replaces both the list and the adapter rather than updating the
                    // old ones in place.
                    data = baseBean.getData();
                    adapter = new OrderListAdapter(getActivity(), data);
                    orderListView.setAdapter(adapter);
                } else {
                    orderListView.setVisibility(View.GONE);
                    llHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {
                // Showing only when not already showing keeps overlapping requests from stacking
                // dialogs.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable throwable) {
                // A null activity means the fragment is detached, so the method returns before it
                // touches the views or shows a toast.
                if (getActivity() == null) {
                    return;
                }
                orderListView.setVisibility(View.GONE);
                llHint.setVisibility(View.VISIBLE);
                AbToastUtil.showToast(getActivity(), "获取订单失败");
            }

            @Override
            public void onFinish() {
                // This undoes the dialog shown in onStart and stops both pull animations, so a
                // header pull that started this load does not keep spinning.
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
                //刷新后结束刷新动画
                if (mAbPullToRefreshView != null) {
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    mAbPullToRefreshView.onFooterLoadFinish();
                }
            }
        });
    }


    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        getNoFinishOrder();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {

    }
}
