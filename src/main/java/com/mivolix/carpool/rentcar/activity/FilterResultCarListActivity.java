/*
 * Shows the cars that match a filter passed in from an earlier screen as JSON under the filterCar
 * extra. onCreate registers the activity with the application object and prepares a wait dialog
 * and the HTTP helper. initDatas then posts the JSON, and the reply either fills the list through
 * CarListAdapter or shows the no-car panel. Tapping a row opens UserCarDetailsActivity with that
 * car. While the needHint preference is unset, a notice dialog appears first, and its OK button
 * sets the flag before opening the details. The data field links the reply to these taps, because
 * rows are looked up in it by position.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.adapter.CarListAdapter;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.global.MyApplication;

import java.io.Serializable;
import java.util.List;

public class FilterResultCarListActivity extends AppCompatActivity{
    @BindView(R.id.iv_head_back) ImageView ivBack;
    @BindView(R.id.tv_head_title) TextView tvTitle;
    @BindView(R.id.lv_filter_car_list) ListView mListView;
    @BindView(R.id.ll_filter_car_list_no_car) LinearLayout llNoCar;

    /**
     * Shown by the request's onStart and dismissed by its onFinish, so it covers the whole time a
     * request is running.
     */
    private WaitDialog mWaitDialog;
    private MyApplication application;
    private AbHttpUtil mAbHttpUtil = null;
    private CarListAdapter adapter;
    /**
     * Set only by a successful reply and handed to the adapter. List positions index straight into
     * it, because the adapter is built on this same list.
     */
    private List<GetCarListResult.DataEntity> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_car_list);
        ButterKnife.bind(this);

        application = MyApplication.getAapplication();
        application.addCommitOrderActivity(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("筛选结果");
        // Loading starts directly from onCreate, so the list is fetched again each time the
        // activity is created, including after a recreation.
        initDatas();
    }

    private void initDatas() {
        // The extra is posted exactly as received. The filter JSON is built by whichever screen
        // starts this one.
        String json = getIntent().getStringExtra("filterCar");
        System.out.println("===========json=====" + json);
        getFilterResultCarList(json);
    }

    @OnClick({R.id.iv_head_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_head_back:
                finish();
                break;
        }
    }

    @OnItemClick(R.id.lv_filter_car_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Despite the local name, true means the notice was already accepted. The dialog's OK
        // button stores true, and a missing key reads as false, so a first-time user sees the
        // notice.
        boolean noNeddHint = AbSharedUtil.getBoolean(this,"needHint",false);
        if(noNeddHint){
            Intent intent = new Intent(this, UserCarDetailsActivity.class);
            intent.putExtra("carInfo", data.get(position));
            startActivity(intent);
        }else {
            // position is passed on so that the dialog's OK button can open the same row the user
            // tapped.
            rentCarInfo(position);
        }
    }

    /**
     * position is final so that the OK listener, which runs later, can still read it.
     */
    private void rentCarInfo(final int position){
        View view = View.inflate(this,R.layout.dialog_rent_car_info,null);
        AbDialogUtil.showDialogNoBack(view);
        Button ok = (Button)view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before leaving, so later taps skip this dialog and go straight
                // to the details.
                AbSharedUtil.putBoolean(FilterResultCarListActivity.this,"needHint",true);
                Intent intent = new Intent(FilterResultCarListActivity.this, UserCarDetailsActivity.class);
                intent.putExtra("carInfo", (Serializable) data.get(position));
                startActivity(intent);
                // The dialog is removed after the details screen starts. This activity stays on
                // the stack underneath it.
                AbDialogUtil.removeDialog(FilterResultCarListActivity.this);
            }
        });
    }

    //得到筛选结果汽车列表
    private void getFilterResultCarList(String json){
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", json);
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/searchcarlist",params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                // The show check here and the dismiss check in onFinish mean the dialog is neither
                // stacked nor dismissed twice if its state has already changed.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====get filter car list=========" + content);
                GetCarListResult baseBean = (GetCarListResult) AbJsonUtil.fromJson(content, GetCarListResult.class);
                // A null parse result or a false status is treated like an empty result, so the
                // no-car panel appears instead of an error message.
                if(baseBean != null && baseBean.isStatus()){
                    llNoCar.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    data = baseBean.getData();
                    // A new adapter is built for each reply rather than refreshing an old one.
                    adapter = new CarListAdapter(FilterResultCarListActivity.this, data);
                    mListView.setAdapter(adapter);
                }else {
                    llNoCar.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }

            }
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // On network failure only a toast appears, and the list and no-car panel keep
                // whatever visibility they had.
                AbToastUtil.showToast(FilterResultCarListActivity.this, "搜索车辆失败.");
            }
            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

}
