/*
 * Shows the current user's notifications in a list. onCreate binds the views, creates a wait
 * dialog and requests the notices for MyInfo.getUserAccount() once. The listener shows the dialog
 * when the request starts and dismisses it in onFinish. A response with a true status fills the
 * list through a new NotificationAdapter, and a request failure shows a network toast.
 */
package com.mivolix.carpool.rentcar.activity;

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
import com.mivolix.carpool.rentcar.adapter.NotificationAdapter;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetNoticeResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

/**
 * 通知
 */

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    @BindView(R.id.lv_notification)
    ListView mListView;

    /**
     * Created in onCreate before the request is sent, since the listener's onStart and onFinish
     * both use it.
     */
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Replaced with a fresh adapter when a load succeeds, rather than updated in place.
     */
    private NotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mWaitDialog = new WaitDialog(this);

        tvTitle.setText("我的通知");

        // The list is loaded only here, so it does not change until the activity is created again.
        getNoticeList(MyInfo.getUserAccount());
    }

    @OnClick(R.id.iv_head_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * 获取通知列表
     */
    private void getNoticeList(String userAccount){


        AbRequestParams params = new AbRequestParams();
        params.put("userAccount", userAccount);
        mAbHttpUtil.post("http://203.0.113.10:8888/rentcar/zuche/getNotice", params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                // The isShowing check keeps an already visible dialog from being shown a second
                // time.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onSuccess(int i, String str) {
                System.out.println("========get my notice===========" + str);
                GetNoticeResult baseBean = (GetNoticeResult) AbJsonUtil.fromJson(str, GetNoticeResult.class);
                // A null parse or a false status leaves the list empty and shows no message.
                if (baseBean != null && baseBean.isStatus()) {

                    adapter = new NotificationAdapter(NotificationActivity.this, baseBean.getData());
                    mListView.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Covers request failures only; a false status is handled silently above.
                AbToastUtil.showToast(NotificationActivity.this, "网络异常,请检查网络.");
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog opened in onStart, skipping the call when it is no longer
                // showing.
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }

        });
    }

}
