/*
 * Shows the renter's unfinished orders in a pull-to-refresh list, loaded by a POST that asks for
 * order statuses 1, 2 and 3 for the current user id. The list loads when the view is created and
 * again on a header pull. It also loads on a RefreshRentOrderList event with index 0, and on a
 * RefreshRenterOrderList event while the page is visible and the stored 'renter' flag is '1'. When
 * the page becomes visible, RENTER_ORDER_RED_POINT is set to 1. The stored flag then decides
 * whether to reload or clear, and red-point events are posted to other subscribers.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * 租客未完成订单
 */
public class OrderListFragment extends Fragment implements AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    /**
     * Shown when a request starts and dismissed in onFinish, whether the request succeeded or
     * failed.
     */
    private WaitDialog mWaitDialog;
    @BindView(R.id.ll_order_list_no_order)
    LinearLayout llNoOrderHint;
    @BindView(R.id.btn_order_list_rent_car)
    Button btnRentCar;
    @BindView(R.id.lv_order_list)
    ListView orderListView;
    @BindView(R.id.lv_mPullRefreshView_renter_no_finish)
    AbPullToRefreshView mAbPullToRefreshView;
    /**
     * Set once the view is bound; initRedPointAndDatas fetches only when this is true, because
     * setUserVisibleHint can arrive before onViewCreated, while the bound fields are still null.
     */
    private boolean viewCreated;

    public OrderListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the onEventMainThread handlers run
        // only while the view and its bound fields exist.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(getActivity());
        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getActivity().getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getActivity().getResources().getDrawable(R.drawable.progress_circular));
        // Footer paging is disabled, which leaves onFooterLoad empty; only a header pull triggers
        // a reload.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        viewCreated = true;
        orderListView.setOnItemClickListener(this);
        getNoFinishOrder();
    }

    @OnClick(R.id.btn_order_list_rent_car)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_list_rent_car:
                // Posts a HomeFragmentGoTo event with index 0; whichever subscriber receives it
                // performs the navigation.
                EventBus.getDefault().post(new MsgEvent.HomeFragmentGoTo(0));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private AbHttpUtil mAbHttpUtil = null;
    private OrderListAdapter adapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), OrderStatusActivity.class);
        // The position indexes the list last given to the adapter, so the entity sent as the
        // 'orderInfo' extra is the one on the tapped row.
        intent.putExtra("orderInfo", data.get(position));
        startActivity(intent);

    }

    private List<CommitOrderResult.DataEntity> data;

    /**
     * Only index 0 reloads this list; other index values are ignored here.
     */
    public void onEventMainThread(MsgEvent.RefreshRentOrderList refreshRentOrderList) {
        System.out.println("=========getNoFinishOrder========");
        if (refreshRentOrderList.getIndex() == 0) {
            getNoFinishOrder();
        }
    }

    /**
     * Mirrors setUserVisibleHint: true while this page is the visible one.
     */
    private boolean isShow;

    public void onEventMainThread(MsgEvent.RefreshRenterOrderList refreshRenterOrderList) {
        if (isShow) {
            String string = AbSharedUtil.getString(getActivity(), "renter");
            // Reloads only when the red-point state is 0 or 1 and the stored renter flag is '1'. A
            // flag of '0' or an empty flag leaves the list unchanged.
            if ((Constant.RENTER_ORDER_RED_POINT == 0 || Constant.RENTER_ORDER_RED_POINT == 1) && "1".equals(string)) {
                getNoFinishOrder();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isShow = true;
            // Sets the state to 1 before initRedPointAndDatas reads it, so on this path its state
            // test always passes and only the stored flag decides the outcome.
            Constant.RENTER_ORDER_RED_POINT = 1;
            initRedPointAndDatas();
        } else {
            isShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that is visible before its view exists; initRedPointAndDatas then updates
        // the red points and skips the fetch.
        if (isShow && !viewCreated) {
            initRedPointAndDatas();
        }
    }

    /**
     * 初始化红点信息
     */
    private void initRedPointAndDatas() {
        // Nothing happens when the stored 'renter' flag is empty.
        String string = AbSharedUtil.getString(getActivity(), "renter");
        if (!AbStrUtil.isEmpty(string)) {
            // Example: with state 1 and flag '0', the flag is reset to empty and no fetch happens.
            // With flag '1', or any non-'0' value, the list reloads if the view exists.
            if (!((Constant.RENTER_ORDER_RED_POINT == 0 || Constant.RENTER_ORDER_RED_POINT == 1) && "0".equals(string))) {
                if (viewCreated) {
                    getNoFinishOrder();
                }
            } else {
                AbSharedUtil.putString(getActivity(), "renter", "");
            }
            // Both events are posted whenever the flag was non-empty, so other red-point views
            // refresh even when no fetch happens.
            EventBus.getDefault().post(new MsgEvent.RefreshRenterRedPoint(1));
            EventBus.getDefault().post(new MsgEvent.RefreshRedPoint());
        }
    }

    /**
     * 获取租客未完成订单
     */
    private void getNoFinishOrder() {
        // The current user id goes in rentuserId, while caruserId and orderStatus are fixed
        // literal values.
        AbRequestParams params = new AbRequestParams();
        params.put("rentuserId", String.valueOf(MyInfo.getUserId()));
        params.put("caruserId", "0");
        params.put("orderStatus", "1,2,3");
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getnofinishorderlist", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========get rent no finish order list===========" + content);
                // A null parse result and a false status both fall to the empty-hint branch.
                GetOrderListResult baseBean = (GetOrderListResult) AbJsonUtil.fromJson(content, GetOrderListResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    llNoOrderHint.setVisibility(View.GONE);
                    orderListView.setVisibility(View.VISIBLE);
                    // Each success replaces both the list and the adapter, so onItemClick always
                    // indexes the latest result.
                    data = baseBean.getData();
                    adapter = new OrderListAdapter(getActivity(), data);
                    orderListView.setAdapter(adapter);
                } else {
                    orderListView.setVisibility(View.GONE);
                    llNoOrderHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Skips the toast when the fragment is detached, since there is no context to show
                // it in.
                if (getActivity() == null) {
                    return;
                }
                AbToastUtil.showToast(getActivity(), "获取订单失败");
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and failure, so the dialog and both pull
                // indicators are always reset.
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
                if (mAbPullToRefreshView != null) {
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    mAbPullToRefreshView.onFooterLoadFinish();
                }
            }
        });
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A header pull reloads the whole list from the server.
        getNoFinishOrder();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
    }
}
