/*
 * Shows the logged-in user's account detail list. onCreate binds the views, prepares the wait
 * dialog and the shared HTTP helper, sets the title and immediately calls getUserMingxi, which
 * posts the user id to the server. In the listener, onStart shows the dialog and onFinish
 * dismisses it. A parsed result with a true status fills the list through a new
 * CarpoolMingXiAdapter. A false status, an unparseable body or a network failure swaps the list
 * for the hint text. The data is loaded once per creation.
 */
package com.mivolix.carpool.carpool.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.CarpoolMingXiAdapter;
import com.mivolix.carpool.carpool.bean.result.GetMingXi;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

/**
 * 查看明细界面
 */

public class MingXiCarpoolActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_mingxi_carpool)
    ListView mListView;
    @BindView(R.id.tv_mingxi_hint)
    TextView tvHint;
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;// 网络请求框架
    private CarpoolMingXiAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ming_xi_carpool);
        // Must run after setContentView so the layout's views exist when they are bound to the
        // fields used below.
        ButterKnife.bind(this);
        // The dialog and HTTP helper are created before getUserMingxi, whose post call and onStart
        // callback depend on them.
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("查看明细");
        getUserMingxi();
    }
    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }
/**
 * 获取用户明细
 * */
    private void getUserMingxi(){
        AbRequestParams params = new AbRequestParams();
        // The numeric id is sent as a string. An id of 0, which MoreCarpoolActivity treats as not
        // logged in, is still sent here as "0".
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/getuserdetail", params, new AbStringHttpResponseListener(){
            //获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====getUserMingxi========="+content);
                // A body that fails to parse gives null, which falls into the else branch and
                // shows the hint rather than throwing.
                GetMingXi baseBean = (GetMingXi) AbJsonUtil.fromJson(content, GetMingXi.class);
                if (baseBean != null && baseBean.isStatus()){
                    tvHint.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    // The adapter receives getData directly and is rebuilt on every successful
                    // response.
                    adapter = new CarpoolMingXiAdapter(MingXiCarpoolActivity.this,baseBean.getData());
                    mListView.setAdapter(adapter);
                }else {
                    tvHint.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                // 开启对话框
                if (mWaitDialog != null
                        && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }


            //失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // Failure mirrors the rejected-response layout and adds a toast, so one of the two
                // views is always visible after a request.
                tvHint.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                AbToastUtil.showToast(MingXiCarpoolActivity.this,
                        "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                // 关闭对话框
                if (mWaitDialog != null
                        && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}
