/*
 * Shows the user's finished carpool orders in a pull-to-refresh list. Every load goes through
 * getFinishOrder, which POSTs the user id, groups the returned orders into one list per row and
 * gives those lists to a fresh adapter. Loads start when the page becomes visible, on a header
 * pull, or on several bus events. isShow and viewCreated together guard the first load, because
 * setUserVisibleHint can arrive before or after onViewCreated. The fragment registers on the
 * default EventBus in onViewCreated and unregisters in onDestroyView, so its handlers run only
 * while the view exists.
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
import com.mivolix.carpool.carpool.adapter.CarpoolFinishOrderListAdapter;
import com.mivolix.carpool.carpool.bean.result.GetOrderResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.Constant;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarPoolFinishOrderFragment extends Fragment implements AdapterView.OnItemClickListener,
        AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    @BindView(R.id.lv_carpool_finis_order_list)
    ListView mListView;
    @BindView(R.id.ll_carpool_finish_order_list_no_order)
    LinearLayout llHint;
    @BindView(R.id.lv_mPullRefreshView_carpool_finish)
    AbPullToRefreshView mAbPullToRefreshView;


    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;

    private CarpoolFinishOrderListAdapter adapter;
    /**
     * Follows setUserVisibleHint. It also keeps the wait dialog hidden when a load starts while
     * the page is off screen.
     */
    private boolean isShow;
    /**
     * Set once the views are bound. It stops setUserVisibleHint from loading into views that do
     * not exist yet.
     */
    private boolean viewCreated;

    /**
     * Each inner list is one row. onItemClick indexes this same list by position, so it must match
     * what the adapter holds.
     */
    private List<List<GetOrderResult.DataEntity>> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carpool_finish_order_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration pairs with the unregister in onDestroyView. greenrobot EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(getActivity());
        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
        mListView.setOnItemClickListener(this);
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getActivity().getResources().getDrawable
                (R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getActivity().getResources()
                .getDrawable(R.drawable.progress_circular));
        // Paging is off: everything arrives in one response, and onFooterLoad only closes the
        // footer.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);

        // If the page was already visible before the view existed, the load that
        // setUserVisibleHint skipped happens here.
        viewCreated = true;
        if (isShow) {
            getFinishOrder();
        }
    }

    /**
     * Reloads only when this page is visible, the shared Constant.RENTER_ORDER_RED_POINT is 2, and
     * the "renter" preference reads "1".
     */
    public void onEventMainThread(MsgEvent.RefreshRenterOrderList event) {
        if (isShow) {
            String isRefreshRenter = AbSharedUtil.getString(getActivity(), "renter");
            if (Constant.RENTER_ORDER_RED_POINT == 2 && "1".equals(isRefreshRenter)) {
                getFinishOrder();
            }
        }
    }

    public void onEventMainThread(MsgEvent.RefreshJphshMsgToFragment event) {
        getFinishOrder();
    }

    public void onEventMainThread(MsgEvent.RefreshJphshMsg event) {
        // Only a stored "pc_order" value of 2 sends this event on to a reload.
        int index = AbSharedUtil.getInt(getActivity(), "pc_order");
        if (index == 2) {
            getFinishOrder();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShow = true;
            // Writes 2 to the global flag every time this page becomes visible. The renter handler
            // and initRedPointAndDatas both check for this value.
            Constant.RENTER_ORDER_RED_POINT = 2;
            if (isShow && viewCreated) {
                //强制刷新订单列表
                getFinishOrder();
            }
        } else {
            isShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does something only when the "renter" preference is non-empty. If the flag is 2 and the
     * preference is "1", it clears the preference so the check does not fire again, and it reloads
     * if views exist. Either way it then posts both red-point events.
     */
    private void initRedPointAndDatas() {
        String isRefreshRenter = AbSharedUtil.getString(getActivity(), "renter");
        if (!AbStrUtil.isEmpty(isRefreshRenter)) {
            if (Constant.RENTER_ORDER_RED_POINT == 2 && "1".equals(isRefreshRenter)) {
                AbSharedUtil.putString(getActivity(), "renter", "");
                if (viewCreated) {
                    getFinishOrder();
                }
            }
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
        Intent intent = new Intent(getActivity(), OrderDetailsCarpoolActivity.class);
        intent.putExtra("type", 1);
        // Sends the whole group for the tapped row, not a single order. The cast works because
        // getFinishOrder always builds ArrayLists.
        intent.putExtra("order", (Serializable) list.get(position));
        startActivity(intent);
    }

    public void onEventMainThread(MsgEventCarPool.RefreshFinishOrderList event) {
        // Other index values are meant for other screens and are ignored here.
        if (event.getIndex() == 1) {
            getFinishOrder();
        }
    }

    /**
     * 获取已结束订单
     */
    private void getFinishOrder() {
        AbRequestParams params = new AbRequestParams();
        // The id is sent as it stands, even 0, which CarPoolMineFragment treats as signed out.
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/cargetfinish", params,
                new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========getFinishOrder===========" + content);
                GetOrderResult baseBean = (GetOrderResult) AbJsonUtil.fromJson(content, GetOrderResult.class);
                // A null parse result and a false status are handled the same way: the list is
                // hidden and the empty hint is shown.
                if (baseBean != null && baseBean.isStatus()) {
                    llHint.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);

                    // Clearing first keeps repeated loads from adding the same orders twice.
                    list.clear();
                    int customRouteId = 0;
                    List<GetOrderResult.DataEntity> list1 = null;

                    // 同一自定义路线的订单归为一组，其余订单各自成组
                    for (GetOrderResult.DataEntity entity : baseBean.getData()) {
                        // A carRouteId of 0 marks a custom-route order. Runs of such orders with
                        // the same customRouteId share one row, so grouping depends on the server
                        // returning them next to each other. Example: custom 7, custom 7, a car
                        // order, custom 9 gives [[7,7],[car],[9]].
                        if (entity.getCarRouteId() == 0) {
                            if (entity.getCustomRouteId() != customRouteId) {
                                if (list1 != null) {
                                    list.add(list1);
                                }
                                list1 = new ArrayList<>();
                            }
                            list1.add(entity);
                            customRouteId = entity.getCustomRouteId();
                        } else {
                            // Closes any open custom group before the standalone row, so rows keep
                            // the server's order.
                            if (customRouteId != 0 && list1 != null) {
                                list.add(list1);
                            }
                            list1 = new ArrayList<>();
                            list1.add(entity);
                            list.add(list1);

                            // The reset makes a custom order after this one start a new group,
                            // even if its id matches the group before the car order.
                            list1 = null;
                            customRouteId = 0;
                        }
                    }

                    // The last custom group is still open after the loop, so it is added here.
                    if (customRouteId != 0 && list1 != null) {
                        list.add(list1);
                    }

                    // A new adapter on every load shows the rebuilt list but scrolls it back to
                    // the top.
                    adapter = new CarpoolFinishOrderListAdapter(getActivity(), list);
                    mListView.setAdapter(adapter);
                } else {
                    mListView.setVisibility(View.GONE);
                    llHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {
                // The dialog appears only while the page is visible, so reloads triggered by
                // events in the background stay silent.
                if (isShow && mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The fragment may have left its activity before the request failed. Leaving early
                // avoids a toast with no context.
                if (getActivity() == null) {
                    return;
                }
                mListView.setVisibility(View.GONE);
                llHint.setVisibility(View.VISIBLE);
                AbToastUtil.showToast(getActivity(), "获取订单失败");
            }

            @Override
            public void onFinish() {
                // Closes the dialog and ends both pull indicators, so a header pull never stays
                // spinning.
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

                if (mAbPullToRefreshView != null){
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    mAbPullToRefreshView.onFooterLoadFinish();
                }
            }
        });
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        getFinishOrder();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Loading more is disabled, so this only ends the footer animation.
        if (mAbPullToRefreshView != null){
            mAbPullToRefreshView.onFooterLoadFinish();
        }
    }
}
