/*
 * Shows the cars offered on one route in a pull-to-refresh list, reading the route and the
 * direction of travel from the starting intent. getRouteCarList fetches the list on every
 * onResume, on each pull-down, and whenever an EventBus RefreshFinishOrderList event arrives. Each
 * successful reply replaces the list and the adapter. Tapping a row opens
 * RouteFindCarDetailsActivity with that row's entry and the same direction flag. initDatas must
 * run before initEvents and onResume, since both read data and isBack.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.RouteCarListAdapter;
import com.mivolix.carpool.carpool.bean.result.OwnerRouteResult;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RouteCarListActivity extends AppCompatActivity implements AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener, AdapterView.OnItemClickListener {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    @BindView(R.id.lv_carpool_car_or_renter)
    ListView mListView;
    /**
     * 提示信息
     */
    @BindView(R.id.tv_carpool_car_or_renter_hint)
    TextView tvHint;

    /**
     * 下拉刷新容器
     */
    @BindView(R.id.lv_mPullRefreshView_carpool_car_or_renter)
    AbPullToRefreshView mAbPullToRefreshView;

    private RouteCarListAdapter adapter;
    /**
     * The route passed in as the routeInfo extra. Its ID is sent with every list request, and its
     * origin and termini build the title.
     */
    private RouteResult.DataEntity data;
    /**
     * The last list received from the server. onItemClick indexes into it, and onFailure checks it
     * to decide whether to show the hint.
     */
    private List<OwnerRouteResult.DataEntity> list;

    /**
     * True for the return leg, read from the isBack extra and passed on to the adapter and the
     * details screen.
     */
    private boolean isBack = false;

    /**
     * 耗时进度对话框
     */
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * The direction sent to the server, set from isBack in initEvents: 0 for outbound and 1 for
     * return.
     */
    private int isReturn = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_car_list);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);

        // Registered here and unregistered in onDestroy, so refresh events are received for the
        // activity's whole life, including while it is in the background.
        EventBus.getDefault().register(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        initDatas();
        initEvents();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, so the list reloads after coming
        // back from the details page.
        getRouteCarList(data.getRouteId() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the list when a RefreshFinishOrderList event is posted. The MainThread suffix makes
     * EventBus deliver it on the UI thread.
     */
    public void onEventMainThread(MsgEventCarPool.RefreshFinishOrderList event) {
        getRouteCarList(data.getRouteId() + "");
    }

    private void initEvents() {
        // Example: with origin A and termini B, isBack true gives the title "B  →  A" and isReturn
        // 1, and isBack false gives "A  →  B" and isReturn 0. The origin-equals-termini case is
        // checked only on the outbound branch.
        if (isBack) {
            isReturn = 1;
            tvTitle.setText(data.getTermini() + "  →  " + data.getOrigin());
        } else {
            isReturn = 0;
            if (data.getOrigin().equals(data.getTermini())) {
                tvTitle.setText(data.getOrigin());

            } else {
                tvTitle.setText(data.getOrigin() + "  →  " + data.getTermini());
            }
        }
        mListView.setOnItemClickListener(this);

        //设置进度条的样式
        mAbPullToRefreshView.getHeaderView()
                .setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView()
                .setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // Only pull-down refresh is used. onFooterLoad stays empty because loading more is turned
        // off.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
    }

    private void initDatas() {
        data = (RouteResult.DataEntity) getIntent().getSerializableExtra("routeInfo");
        isBack = getIntent().getBooleanExtra("isBack", false);
    }


    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        getRouteCarList(data.getRouteId() + "");
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(this, RouteFindCarDetailsActivity.class);
        // position indexes the same list given to the current adapter, so each row matches its
        // entry.
        mIntent.putExtra("routeInfo", list.get(position));
        mIntent.putExtra("isBack", isBack);
        startActivity(mIntent);
    }

    /**
     * 获取路线车辆列表
     */
    private void getRouteCarList(String routeId) {
        AbRequestParams params = new AbRequestParams();
        //routeId 路线ID
        params.put("routeId", routeId);
        //isReturn 路线方向：0:去程    1：返程
        params.put("isReturn", String.valueOf(isReturn));
        mAbHttpUtil.post("http://203.0.113.1:9999/changyoupinche/pinche/getcarroutelist", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====getRouteCarList=========" + content);
                OwnerRouteResult baseBean = (OwnerRouteResult) AbJsonUtil.fromJson(content, OwnerRouteResult.class);

                // A null parse or a false status hides the list and shows the hint, but the list
                // field keeps its earlier value.
                if (baseBean != null && baseBean.isStatus()) {
                    tvHint.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    list = baseBean.getData();
                    // A new adapter is built for each reply instead of updating the old one.
                    adapter = new RouteCarListAdapter(RouteCarListActivity.this, list,isBack);
                    mListView.setAdapter(adapter);

                } else {
                    tvHint.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The hint replaces the list only when nothing has loaded yet. Otherwise the
                // earlier results stay on screen and only the toast appears.
                if (null == list || list.size() == 0) {
                    tvHint.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                AbToastUtil.showToast(RouteCarListActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

                // Both the header and the footer refresh states are ended after every request,
                // whatever started it.
                if (mAbPullToRefreshView != null) {
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    mAbPullToRefreshView.onFooterLoadFinish();
                }
            }
        });
    }

}
