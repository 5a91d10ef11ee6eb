/*
 * Shows a paged list of rentable cars, fetched by a POST that sends the page number. Pull-down
 * restarts from page 1, and pull-up asks for the next page. Each reply is merged into an
 * insertion-ordered set, which is then copied into the list that backs the adapter. Every
 * successful merge is also saved as JSON under "allCarList" in shared preferences. Tapping a row
 * opens the car details; until the rental notice dialog has been accepted once, that dialog comes
 * first. The paging state (pageNo, dataSet, adapter) is reset in onDestroyView and also when a
 * RefreshCarList event arrives through EventBus.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.activity.MainActivity;
import com.mivolix.carpool.rentcar.activity.CarFilterActivity;
import com.mivolix.carpool.rentcar.activity.UserCarDetailsActivity;
import com.mivolix.carpool.rentcar.adapter.CarListAdapter;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CarListFragment extends Fragment implements AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener
        , AbPullToRefreshView.OnFooterLoadListener{

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.lv_car_list)
    ListView carListView;
    @BindView(R.id.btn_head_go_carpool)
    Button btnGoCarpool;
    @BindView(R.id.ll_car_list_hint)
    LinearLayout llHint;
    @BindView(R.id.lv_mPullRefreshView_car_list)
    AbPullToRefreshView mAbPullToRefreshView;

    private CarListAdapter adapter;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * The list given to CarListAdapter and read by position on item clicks. It is rebuilt from
     * dataSet after each successful load, so positions follow the order in which pages arrived.
     */
    private List<GetCarListResult.DataEntity> data = new ArrayList<>();
    //使用LinkedHashSet，对象唯一性，可保证数据不重复，但对小标查询，可以跟之前一样
    private Set<GetCarListResult.DataEntity> dataSet = new LinkedHashSet<>();

    private WaitDialog mWaitDialog;
    /**
     * The last page requested. It starts at 1, goes back to 1 on pull-down, on RefreshCarList and
     * in onDestroyView, and rises by one on each pull-up.
     */
    private int pageNo = 1;

    private MyApplication application;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = MyApplication.getAapplication();
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration; greenrobot EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_car_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        pageNo = 1;
        dataSet.clear();
        // Forgetting the adapter makes the next successful load build a new one and attach it to
        // the newly bound ListView.
        adapter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
        mWaitDialog = new WaitDialog(getActivity());

        ivBack.setVisibility(View.GONE);
        btnGoCarpool.setVisibility(View.VISIBLE);
        tvTitle.setText("选车");
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText("精确筛选");
        carListView.setOnItemClickListener(CarListFragment.this);


        mAbPullToRefreshView.getHeaderView()
                .setHeaderProgressBarDrawable(this.getActivity().getResources()
                        .getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView()
                .setFooterProgressBarDrawable(this.getActivity().getResources()
                        .getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);

        // First load of page 1. The pull view listeners and drawables are set just before this, so
        // the finish calls in onFinish find them ready.
        getCarList(pageNo);
    }

    /**
     * EventBus runs this on the main thread because of the onEventMainThread name. Clearing
     * dataSet before the request makes the reply replace the list rather than add to it.
     */
    public void onEventMainThread(MsgEvent.RefreshCarList event) {
        pageNo = 1;
        dataSet.clear();
        getCarList(pageNo);
    }

    /**
     * Shows the notice layout through AbDialogUtil. Only its OK button moves on: it stores
     * needHint as true, so later taps in onItemClick skip the dialog, and then it opens the
     * details for the tapped row.
     */
    private void rentCarInfo(final int position) {
        View view = View.inflate(getActivity(), R.layout.dialog_rent_car_info, null);
        AbDialogUtil.showDialogNoBack(view);
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbSharedUtil.putBoolean(getActivity(), "needHint", true);
                Intent intent = new Intent(getActivity(), UserCarDetailsActivity.class);
                // position is captured when the dialog opens and read from data when OK is
                // pressed. The cast to Serializable selects that putExtra overload.
                intent.putExtra("carInfo", (Serializable) data.get(position));
                startActivity(intent);
                AbDialogUtil.removeDialog(getActivity());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /*         ***
         * 点击出租车辆，在第一次点击时提出相关租车须知信息，之后再点击直接进入详情界面
         * 用AbSharedUtil存储xml，达到长期性质
         */
        boolean noNeddHint = AbSharedUtil.getBoolean(getActivity(), "needHint", false);
        // needHint stays false until the notice's OK button stores true. A true value here
        // therefore means the notice was already accepted, and the details open directly.
        if(noNeddHint) {
            Intent intent = new Intent(getActivity(), UserCarDetailsActivity.class);
            intent.putExtra("carInfo", data.get(position));
            startActivity(intent);
        }else {
            rentCarInfo(position);
        }
    }

    @OnClick({R.id.tv_head_right, R.id.btn_head_go_carpool})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right:
                Intent intent = new Intent(getActivity(), CarFilterActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_head_go_carpool:
                Intent intent1 = new Intent(getActivity(), MainActivity.class);
                startActivity(intent1);
                application.finishRentExitActivity();
                break;
        }
    }

    /**
     * Posts the page number to the car list endpoint and merges the reply into dataSet. pageNum is
     * final, so each callback judges the page it asked for even if pageNo has moved on since.
     */
    private void getCarList(final int pageNum) {
        AbRequestParams params = new AbRequestParams();
        params.put("pageNo", String.valueOf(pageNum));
        System.out.println("========getCarList========="+pageNum);
        mAbHttpUtil.post("http://203.0.113.10:8888/rentapp/zuche/getcarlist", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A reply can arrive after the fragment has left its activity. Returning here
                // avoids touching views and preferences without a context.
                if (getActivity() == null) {
                    return;
                }
                System.out.println("========get car list==========="+content);
                GetCarListResult baseBean = (GetCarListResult) AbJsonUtil.fromJson(content, GetCarListResult.class);
                // A null parse result or a false status leaves the shown rows untouched. It
                // switches to the hint only when nothing has been loaded yet.
                if(baseBean != null && baseBean.isStatus()) {
                    List<GetCarListResult.DataEntity> entityList = baseBean.getData();
                    // Only an empty first page means there are no cars at all. An empty later page
                    // falls through and just shows what is already loaded: if pages 1 and 2 gave
                    // 10 cars each and page 3 gives none, dataSet and data stay at 20.
                    if (pageNum == 1 && (entityList == null || entityList.size() == 0)) {
                        llHint.setVisibility(View.VISIBLE);
                        carListView.setVisibility(View.GONE);
                    } else {
                        // later pages may come back without data
                        if (entityList != null) {
                            dataSet.addAll(entityList);
                        }
                        // data is refilled in place, so the adapter built on the first load keeps
                        // pointing at the current contents. With 10 cars on page 1 and 8 on page
                        // 2, it then holds 18 in load order.
                        data.clear();
                        data.addAll(dataSet);
                        // every page loaded so far, where renewing an order looks its car up
                        baseBean.setData(data);
                        AbSharedUtil.putString(getActivity(), "allCarList", AbJsonUtil.toJson(baseBean));
                        llHint.setVisibility(View.GONE);
                        carListView.setVisibility(View.VISIBLE);
                        // The first successful load builds and attaches the adapter. Later loads
                        // reuse it and ask the ListView to redraw.
                        if (adapter == null) {
                            adapter = new CarListAdapter(getActivity(), data);
                            carListView.setAdapter(adapter);
                        } else {
                            adapter.setList(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    if(data == null || data.size() == 0) {
                        llHint.setVisibility(View.VISIBLE);
                        carListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStart() {
                // Guarded because overlapping requests, such as a pull-down during a pull-up,
                // share this one dialog.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (getActivity() == null) {
                    return;
                }
                // On failure the rows already shown stay visible. The hint replaces the list only
                // when nothing is loaded.
                AbToastUtil.showToast(getActivity(), "获取车辆列表失败");
                if(data == null || data.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                    carListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog and ends both pull animations, since the request may have
                // come from either gesture. mAbPullToRefreshView is null once the bindings are
                // cleared, hence the check.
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
        // Pull-down discards every loaded page and starts again at page 1.
        pageNo = 1;
        dataSet.clear();
        getCarList(pageNo);
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Pull-up asks for the page after the last one requested, and its results are appended
        // through dataSet.
        pageNo++;
        getCarList(pageNo);
    }
}
