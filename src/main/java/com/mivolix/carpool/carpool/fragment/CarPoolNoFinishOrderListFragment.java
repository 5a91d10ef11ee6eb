/*
 * Fetches the current user's unfinished carpool orders from the server and shows them in a
 * pull-to-refresh list, where tapping a row opens the order details screen. A load can start in
 * four ways: the page becoming visible, the view being created while the page is already visible,
 * a pull-down refresh, or one of several EventBus events. The isShow and viewCreated flags make
 * sure the first load runs once both hold, whichever happens last. Each response is grouped into
 * OrderEntity rows, sorted, and placed in the shared list that both the adapter and item clicks
 * use.
 */
package com.mivolix.carpool.carpool.fragment;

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
import com.mivolix.carpool.carpool.activity.OrderDetailsCarpoolActivity;
import com.mivolix.carpool.carpool.adapter.CarpoolOrderListAdapter;
import com.mivolix.carpool.carpool.bean.carpoolnative.OrderEntity;
import com.mivolix.carpool.carpool.bean.result.GetOrderResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.Constant;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own list item click listener and as the header and footer listener of the
 * pull-to-refresh view, all wired in onViewCreated.
 */
public class CarPoolNoFinishOrderListFragment extends Fragment implements AdapterView.OnItemClickListener
        , AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    @BindView(R.id.lv_carpool_order_list_no_finish)
    ListView mListView;

    @BindView(R.id.ll_carpool_order_list_no_finish)
    LinearLayout llNoOrder;

    @BindView(R.id.lv_mPullRefreshView_carpool_no_finish)
    AbPullToRefreshView mAbPullToRefreshView;

    private AbHttpUtil mAbHttpUtil = null;

    private List<CommitOrderResult.DataEntity> data;
    private CarpoolOrderListAdapter adapter;
    /**
     * Holds the grouped rows that are shown. The adapter receives this same list and onItemClick
     * indexes into it, so list positions match adapter rows. It is cleared and refilled on each
     * successful response.
     */
    private List<OrderEntity> list = new ArrayList<>();

    /**
     * True while this page is the one visible to the user. It is kept by setUserVisibleHint, which
     * can run before the view exists.
     */
    private boolean isShow;
    /**
     * Set once the bound views exist, so that getNoFinishOrder can touch mListView and the dialog.
     */
    private boolean viewCreated;

    private WaitDialog mWaitDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carpool_no_finish_order_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the onEventMainThread handlers
        // only run while the bound views exist.
        EventBus.getDefault().register(this);

        mWaitDialog = new WaitDialog(getActivity());

        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());

        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getActivity().getResources()
                .getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getActivity().getResources()
                .getDrawable(R.drawable.progress_circular));// 设置进度条的样式
        // Footer loading is turned off; onFooterLoad only ends the footer state, because the whole
        // list comes back in one response.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);

        // Set before the isShow check, so any later visibility change loads directly through
        // setUserVisibleHint.
        viewCreated = true;

        mListView.setOnItemClickListener(this);

        // Covers the case where the page was made visible before its view was created.
        if (isShow) {
            getNoFinishOrder();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens details with type 0 and the tapped group's entries. The group's data is always an
     * ArrayList built in getNoFinishOrder, which is why the Serializable cast holds.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), OrderDetailsCarpoolActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("order", (Serializable) list.get(position).getData());
        startActivity(intent);
    }

    /**
     * 刷新未完成的订单
     */
    public void onEventMainThread(MsgEventCarPool.RefreshFinishOrderList event) {
        // Index 0 means this unfinished list; other indexes are ignored here.
        if (event.getIndex() == 0) {
            getNoFinishOrder();
        }
    }

    /**
     * Reloads even while the page is hidden; the wait dialog still stays hidden because onStart
     * checks isShow.
     */
    public void onEventMainThread(MsgEvent.RefreshJphshMsg event) {
        getNoFinishOrder();
    }

    /**
     * 刷新Fragment的消息
     */
    public void onEventMainThread(MsgEvent.RefreshJphshMsgToFragment event) {
        getNoFinishOrder();
    }


    /**
     * 刷新乘客相关订单
     */
    public void onEventMainThread(MsgEvent.RefreshRenterOrderList event) {

        // Reloads only when the page is visible, RENTER_ORDER_RED_POINT is 0 or 1, and the stored
        // renter flag is the string "1".
        if (isShow) {
            String isRenter = AbSharedUtil.getString(getActivity(), "renter");



            if (Constant.RENTER_ORDER_RED_POINT == 0 || Constant.RENTER_ORDER_RED_POINT == 1) {
                if ("1".equals(isRenter)) {

                    getNoFinishOrder();
                }
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShow = true;
            // Showing this page sets the shared red-point state to 1, which the
            // RefreshRenterOrderList handler then accepts.
            Constant.RENTER_ORDER_RED_POINT = 1;
            if (isShow && viewCreated) {
                getNoFinishOrder();
            }
        } else {
            isShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void initRedPointAndDatas() {
        String isRenter = AbSharedUtil.getString(getActivity(), "renter");//顺风车红点
        if (!AbStrUtil.isEmpty(isRenter)) {
            if ((Constant.RENTER_ORDER_RED_POINT == 0 || Constant.RENTER_ORDER_RED_POINT == 1) && "0".equals(isRenter)) {
                AbSharedUtil.putString(getActivity(), "renter", "");
            } else {
                if (viewCreated)
                    getNoFinishOrder();
            }

            EventBus.getDefault().post(new MsgEvent.RefreshRenterRedPoint(1));
            EventBus.getDefault().post(new MsgEvent.RefreshRedPoint());
        }
    }

    /**
     * Posts the user id and handles the reply in four callbacks. onStart shows the wait dialog,
     * onSuccess rebuilds the list, onFailure shows a toast, and onFinish hides the dialog and ends
     * both refresh indicators.
     */
    private void getNoFinishOrder() {

        AbRequestParams params = new AbRequestParams();

        params.put("userId", String.valueOf(MyInfo.getUserId()));

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/cargetunfinish", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========get no finish order list===========" + content);

                // The parse result can be null, and the next check treats that the same as a false
                // status.
                GetOrderResult baseBean = (GetOrderResult) AbJsonUtil.fromJson(content, GetOrderResult.class);

                if (baseBean != null && baseBean.isStatus()) {
                    mListView.setVisibility(View.VISIBLE);
                    llNoOrder.setVisibility(View.GONE);

                    // Clearing before regrouping keeps a refresh from adding the same orders
                    // twice.
                    list.clear();

                    List<GetOrderResult.DataEntity> dataEntities = baseBean.getData();

                    List<GetOrderResult.DataEntity> datas = null;


                    // customTemp is the customRouteId of the passenger group being built, and 0
                    // means no group is open. time is the start time of the latest entry added to
                    // that group.
                    int customTemp = 0;
                    String time = "";
                    OrderEntity orderEntity = null;

                    // Only passenger entries (carRouteId 0) that sit next to each other with the
                    // same customRouteId are merged. For example, A(route 5), B(route 5), C(car
                    // route 7), D(route 9) yields the groups [A,B], [C] and [D]. A later entry
                    // with route 5 after C would start a new group.
                    for (GetOrderResult.DataEntity dataEntity : dataEntities) {
                        if (dataEntity.getCarRouteId() == 0) {

                            // A new customRouteId closes the open group, if there is one, and
                            // starts a fresh one.
                            if (dataEntity.getCustomRouteId() != customTemp) {
                                if (orderEntity != null) {
                                    orderEntity.setData(datas);
                                    orderEntity.setTime(time);

                                    list.add(orderEntity);
                                }

                                orderEntity = new OrderEntity();
                                datas = new ArrayList<>();
                            }

                            datas.add(dataEntity);
                            customTemp = dataEntity.getCustomRouteId();
                            time = dataEntity.getStartTime();
                        } else {
                            // A car-route entry first closes any open passenger group, so the
                            // groups keep the order of the response.
                            if (customTemp != 0 && orderEntity != null) {
                                orderEntity.setData(datas);
                                orderEntity.setTime(time);

                                list.add(orderEntity);
                            }

                            orderEntity = new OrderEntity();
                            datas = new ArrayList<>();

                            datas.add(dataEntity);

                            orderEntity.setData(datas);
                            orderEntity.setTime(dataEntity.getStartTime());

                            list.add(orderEntity);
                            // Clearing orderEntity and customTemp stops this single-entry group
                            // from being added again by the close checks.
                            orderEntity = null;

                            customTemp = 0;
                        }
                    }

                    // The loop only closes a group when the next group begins, so the last
                    // passenger group has to be added here.
                    if (customTemp != 0 && orderEntity != null) {
                        orderEntity.setData(datas);
                        orderEntity.setTime(time);

                        list.add(orderEntity);
                    }

                    // A fresh OrderEntity serves as the Comparator, so OrderEntity defines the
                    // display order.
                    Collections.sort(list, new OrderEntity());

                    // A new adapter is built on every load in mode 0, which resets the list's
                    // scroll position.
                    adapter = new CarpoolOrderListAdapter(getActivity(), list, 0);
                    mListView.setAdapter(adapter);
                } else {
                    // A failed status or an unparseable body shows the empty placeholder instead
                    // of the list.
                    mListView.setVisibility(View.GONE);
                    llNoOrder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {

                // The dialog is shown only while the page is visible, so refreshes caused by
                // events on a hidden page stay silent.
                if (isShow && mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // If the fragment is detached there is no context for the toast.
                if (getActivity() == null) {
                    return;
                }
                AbToastUtil.showToast(getActivity(), "获取订单失败");
            }

            @Override
            public void onFinish() {
                // onFinish runs after success and after failure alike, so this is the one place
                // where the dialog and both refresh indicators are reset.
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
        getNoFinishOrder();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Only ends the footer animation; no more data is requested.
        if (mAbPullToRefreshView != null) {
            mAbPullToRefreshView.onFooterLoadFinish();
        }
    }
}
