/*
 * Shows the past ratings given to one user, whose id comes from the "toUserId" intent extra. The
 * same request runs once at creation and again on each pull-down refresh. Every successful reply
 * with a true status replaces the list adapter, while a failed or unsuccessful reply switches the
 * screen to the hint text. The request's start and finish callbacks show and hide a wait dialog
 * and end the pull-to-refresh animations. Loading more on pull-up is turned off.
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
import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.HistoryCommentAdapter;
import com.mivolix.carpool.carpool.bean.result.GetHistoryCommentListResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import java.util.List;

/**
 * 历史评价列表
 */
public class HistoryCommentListActivity extends AppCompatActivity implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_carpool_histoty_comment)
    ListView mListView;
    @BindView(R.id.lv_mPullRefreshView_carpool_history_comment)
    AbPullToRefreshView mAbPullToRefreshView;
    @BindView(R.id.tv_carpool_history_comment_hint)
    TextView tvHint;
    private AbHttpUtil mAbHttpUtil = null;
    private WaitDialog mWaitDialog;
    private HistoryCommentAdapter adapter;
    private List<GetHistoryCommentListResult.DataEntity> list;
    /**
     * Kept in a field so that a pull-down refresh asks again for the same user.
     */
    private int toUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_comment_list);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("历史评价");

        initEvents();
        initDatas();
    }
    private void initDatas() {
        // Falls back to 0 when the extra is absent, and that id is then sent as the string "0".
        toUserId=getIntent().getIntExtra("toUserId",0);
        getHistoryCommentList(""+toUserId);
    }

    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }

    /**
     * 添加监听事件
     */
    private void initEvents() {
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // Turning off load-more leaves pull-down refresh as the only gesture that starts a
        // request.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);

    }

    /**
     * @Method: getHistoryCommentList
     * @param toUserId 评价对象id
     */
    private void getHistoryCommentList(String toUserId) {
        AbRequestParams params = new AbRequestParams();
        params.put("toUserId", toUserId);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/gethiscommentlist", params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====getHistoryCommentList========="+content);
                GetHistoryCommentListResult baseBean = AbJsonUtil.fromJson(content, GetHistoryCommentListResult.class);
                // A reply that fails to parse and one whose status is false are handled the same
                // way: the list is hidden and the hint is shown, even if data was shown before.
                if (baseBean != null && baseBean.isStatus()) {
                    tvHint.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    list = baseBean.getData();
                    // A new adapter is built from each reply's data, so a refresh replaces the old
                    // rows and does not add to them.
                    adapter = new HistoryCommentAdapter(HistoryCommentListActivity.this, list);
                    mListView.setAdapter(adapter);
                }else {
                    tvHint.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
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
                // On a network failure, rows that are already shown stay visible; the hint appears
                // only when nothing has loaded yet.
                if (list == null || list.size() == 0) {
                    tvHint.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                AbToastUtil.showToast(HistoryCommentListActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                // Dismissing only when showing keeps this safe whether onStart ran or not.
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
                if (mAbPullToRefreshView != null) {
                    // Both header and footer are finished on every request, so a refresh spinner
                    // stops whether the call succeeded or failed.
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    mAbPullToRefreshView.onFooterLoadFinish();
                }
            }
        });
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // The refresh repeats the first request for the same id.
        getHistoryCommentList(""+toUserId);
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {

    }
}
