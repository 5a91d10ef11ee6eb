/*
 * Shows the logged-in user's carpool messages. onCreate binds the views, creates the wait dialog
 * and the shared HTTP helper, sets the title, then calls getMessageList, which posts the user
 * account to the server. The response listener drives the screen: onStart shows the dialog and
 * onFinish dismisses it. A parsed result with a true status fills the list through a new
 * CarpoolMessageAdapter. A false status, an unparseable body or a network failure hides the list
 * and shows the hint text instead. The list is fetched once per activity creation, with no reload
 * on resume.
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
import com.mivolix.carpool.carpool.adapter.CarpoolMessageAdapter;
import com.mivolix.carpool.carpool.bean.result.GetMessageResult;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import java.util.List;

public class MessageListCarpoolActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_carpool_message)
    ListView mListView;
    @BindView(R.id.tv_carpool_message_hint)
    TextView tvHint;
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;// 网络请求框架
    private CarpoolMessageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_carpool);
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout; tvTitle, the list and the hint stay null until this runs.
        ButterKnife.bind(this);
        // Both the dialog and the HTTP helper must exist before getMessageList runs, since its
        // post call needs mAbHttpUtil and its onStart callback shows mWaitDialog.
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("消息中心");
        getMessageList();
    }
    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }
    /**
     * 获取消息列表
     */
    private void getMessageList(){
        AbRequestParams params = new AbRequestParams();
        // The account is read from MyInfo's static login state; nothing here checks that a user is
        // actually logged in before posting.
        params.put("userAccount", MyInfo.getUserAccount());
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/getmessagelist", params, new AbStringHttpResponseListener(){
            //获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====payOrderFromRequest========="+content);
                // fromJson can yield null for a body it cannot parse, and the null check below
                // sends that case to the same empty-state hint as a false status.
                GetMessageResult baseBean = (GetMessageResult) AbJsonUtil.fromJson(content, GetMessageResult.class);
                if (baseBean != null && baseBean.isStatus()){
                    mListView.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.GONE);
                    List<GetMessageResult.DataEntity> list = baseBean.getData();
                    // A new adapter is built from the returned list on each successful response
                    // rather than refreshing an existing one.
                    adapter = new CarpoolMessageAdapter(MessageListCarpoolActivity.this,list);
                    mListView.setAdapter(adapter);
                }else {
                    mListView.setVisibility(View.GONE);
                    tvHint.setVisibility(View.VISIBLE);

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
                // A network failure shows the same empty-state layout as a rejected response, plus
                // a toast, so the screen never stays with both views hidden.
                mListView.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
                AbToastUtil.showToast(MessageListCarpoolActivity.this,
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
