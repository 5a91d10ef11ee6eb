/*
 * Shows the car-owner tab. An owner whose car-owner status is 2 sees the cached route list; anyone
 * else sees a registration prompt with a button. The button sends users who are not logged in
 * (user id 0) to login, shows a pending-review toast at status 1, and otherwise opens owner
 * verification. A verification-success event reruns the status check, and tapping a route opens
 * the owner publish screen for that route.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.activity.LoginActivity;
import com.mivolix.carpool.carpool.activity.OwnerPublishRouteActivity;
import com.mivolix.carpool.carpool.activity.OwnerRenZhengActivity;
import com.mivolix.carpool.carpool.adapter.FirstRouteAdapter;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CarPoolOwnerFragment extends Fragment {
    @BindView(R.id.lv_renter_public_routes_list)
    ListView mListView;

    @BindView(R.id.btn_renter_publish)
    Button btnRenZheng;

    @BindView(R.id.ll_renter_register)
    LinearLayout llRenterRegister;

    private List<RouteResult.DataEntity> data;
    private FirstRouteAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers before inflating, and unregisters in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_carpool_renter, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is filled before the visibility choice, so the list is already populated
        // when a later status change reveals it.
        initRoutesDatas();
        showRegisterOrRoutes();


    }


    @OnClick(R.id.btn_renter_publish)
    public void onClick() {

        // A user id of 0 is treated as not logged in.
        if (MyInfo.getUserId() == 0){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else {
            if (MyInfo.getCarOwnerStatus() == 1){
                AbToastUtil.showToast(getActivity(),"您的申请正在审核中...");
            }else {
                Intent intent = new Intent(getActivity(), OwnerRenZhengActivity.class);
                startActivity(intent);
            }
        }

    }


    /**
     * 车主认证成功
     */
    public void onEventMainThread(MsgEventCarPool.RenterRenZhengSuccess event){
        showRegisterOrRoutes();
    }

    /**
     * 已认证车主看到发布路线列表，其余看到认证提示
     */
    private void showRegisterOrRoutes() {
        // Only status 2 shows the route list; every other value shows the registration prompt.
        if (MyInfo.getCarOwnerStatus() == 2){
            llRenterRegister.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }else {
            llRenterRegister.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    private void initRoutesDatas() {
        // Requires that a route list JSON that can be parsed was stored under routeList before
        // this view is created, since the parsed bean is used directly.
        String routeStr = AbSharedUtil.getString(getActivity(), "routeList");

        RouteResult bean = (RouteResult) AbJsonUtil.fromJson(routeStr, RouteResult.class);

        data = bean.getData();

        // Mode 3 is the owner variant of FirstRouteAdapter; the renter fragment uses 2.
        adapter = new FirstRouteAdapter(getActivity(), data, 3);

        mListView.setAdapter(adapter);
    }

    @OnItemClick(R.id.lv_renter_public_routes_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(getActivity(), OwnerPublishRouteActivity.class);
        // data is the same list given to the adapter, so the position picks the tapped route.
        intent.putExtra("routeInfo", data.get(position));
        startActivity(intent);
    }
}
