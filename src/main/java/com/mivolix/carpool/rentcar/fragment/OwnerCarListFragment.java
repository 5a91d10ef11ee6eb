/*
 * Lists the current user's cars, fetched by a POST that carries the user id. Tapping a row opens
 * that car's detail screen, and the button dials a phone number stored in shared preferences. Each
 * response is merged into an insertion-ordered set, which is copied into the list the adapter
 * shows, so an entry equal to one already held is not shown twice. Red-point events hand the same
 * list back to the adapter, and onDestroyView resets the page counter, the merged set and the
 * adapter so a new view starts fresh.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.activity.OwnerCarInfoActivity;
import com.mivolix.carpool.rentcar.adapter.OwnerCarListAdapter;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.OwnerCarListResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 车主车辆列表
 */
public class OwnerCarListFragment extends Fragment implements AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_owner_car_list)
    ListView carListView;
    @BindView(R.id.ll_owner_car_list_hint)
    LinearLayout llHint;
    @BindView(R.id.lv_mPullRefreshView_owner_car_list)
    AbPullToRefreshView mAbPullToRefreshView;
    @BindView(R.id.btn_owner_call_ke_fu)
    Button btnKeFu;
    private MyApplication application;

    public OwnerCarListFragment() {
    }

    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;
    private OwnerCarListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_owner_car_list, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, tying event delivery to the life of
        // the bound views.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Resets the state built up while the view lived, so a recreated view starts again from
        // page 1.
        pageNo = 1;
        dataSet.clear();
        // Dropping the adapter makes the next success create one for the new ListView, rather than
        // updating one bound to the old view.
        adapter = null;
    }

    public void onEventMainThread(MsgEvent.RefreshOwnerCarListRedPoint refreshOwnerCarListRedPoint) {
        // The adapter is null before the first successful load and after onDestroyView, so events
        // in those windows are ignored.
        if (adapter != null) {
            // The two red-point handlers differ only in the second argument to setList: an empty
            // string here, the stored 'owner' value in the other.
            adapter.setList(data, "");
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(MsgEvent.RefreshRedPoint refreshRedPoint) {
        String owner = AbSharedUtil.getString(getActivity(), "owner");
        if (adapter != null) {
            adapter.setList(data, owner);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
        mWaitDialog = new WaitDialog(getActivity());
        // Hides the shared header's back image and sets this screen's title.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("爱车出租");
        carListView.setOnItemClickListener(this);
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getActivity().getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getActivity().getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.setLoadMoreEnable(false);
        // Both pull gestures are disabled; the listeners are still attached, so onHeaderRefresh
        // and onFooterLoad stay reachable through the view.
        mAbPullToRefreshView.setPullRefreshEnable(false);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        // pageNo is 1 here, both on first creation and after onDestroyView has reset it.
        getOwnerCarInfo(pageNo);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), OwnerCarInfoActivity.class);
        // Passes only the tapped car's id, as the 'carId' extra.
        intent.putExtra("carId", data.get(position).getCarId());
        startActivity(intent);

    }

    @OnClick(R.id.btn_owner_call_ke_fu)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_owner_call_ke_fu:
                String tel = AbSharedUtil.getString(getActivity(), "tel");
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent uriIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(uriIntent);
                break;
        }
    }

    private List<OwnerCarListResult.DataEntity> data = new ArrayList<>();
    /**
     * LinkedHashSet keeps first-arrival order and drops entries that are equal, by the entity's
     * equals and hashCode, to ones already held.
     */
    private Set<OwnerCarListResult.DataEntity> dataSet = new LinkedHashSet<>();

    /**
     * page only selects the empty-state case and is logged; the request itself carries just the
     * user id.
     */
    private void getOwnerCarInfo(final int page) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        System.out.println("========getCarList=========" + page);
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getcardetail", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========get owner car info===========" + content);
                // Returns early when the fragment is detached or its view destroyed, since the
                // views updated below would be unusable.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                OwnerCarListResult baseBean = (OwnerCarListResult) AbJsonUtil.fromJson(content, OwnerCarListResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    List<OwnerCarListResult.DataEntity> entityList = baseBean.getData();
                    // The empty hint shows only for an empty first page. A later page falls
                    // through and redisplays whatever the set already holds.
                    if (page == 1 && (entityList == null || entityList.size() == 0)) {
                        llHint.setVisibility(View.VISIBLE);
                        carListView.setVisibility(View.GONE);
                    } else {
                        // Example: the set holds cars A and B, and the response brings B and C.
                        // The set becomes A, B, C, and data is rebuilt to those three in that
                        // order.
                        dataSet.addAll(entityList);
                        data.clear();
                        data.addAll(dataSet);
                        llHint.setVisibility(View.GONE);
                        carListView.setVisibility(View.VISIBLE);
                        String owner = AbSharedUtil.getString(getActivity(), "owner");
                        // The first success creates and attaches the adapter; later ones hand it
                        // the rebuilt list and refresh it.
                        if (adapter == null) {
                            adapter = new OwnerCarListAdapter(getActivity(), data, owner);
                            carListView.setAdapter(adapter);
                        } else {
                            adapter.setList(data, owner);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A null parse result or a false status shows the hint and leaves the held
                    // data untouched.
                    llHint.setVisibility(View.VISIBLE);
                    carListView.setVisibility(View.GONE);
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
                if (getActivity() == null) {
                    return;
                }
                AbToastUtil.showToast(getActivity(), "您的车辆还在审核中,请耐心等待.");
                // A failed request also swaps the list for the hint, after the toast.
                llHint.setVisibility(View.VISIBLE);
                carListView.setVisibility(View.GONE);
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

    /**
     * Page counter: reset to 1 by a header refresh and by onDestroyView, raised by one on each
     * footer load.
     */
    private int pageNo = 1;

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        pageNo = 1;
        // Clearing the set first makes a refresh replace the list instead of merging into it.
        dataSet.clear();
        getOwnerCarInfo(pageNo);
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Raises the page before the request, so the response is handled as a later page.
        pageNo++;
        getOwnerCarInfo(pageNo);
    }
}
