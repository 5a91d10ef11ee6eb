/*
 * Shows the income and expense list from JSON cached earlier in shared preferences under
 * "MYACCOUNT", with no network request of its own. onCreate inflates and binds the views and then
 * calls initDatas. initDatas parses the cached text into a GetTackCashListResult and hands its
 * in/out entries to an AccountDetailsListAdapter. A hint panel and the list view switch
 * visibility, so only one of them shows.
 */
package com.mivolix.carpool.rentcar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.adapter.AccountDetailsListAdapter;
import com.mivolix.carpool.rentcar.bean.nativebean.ShouZhiBean;
import com.mivolix.carpool.rentcar.bean.result.GetTackCashListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class AccountDetailsActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_account_details)
    ListView mListView;
    @BindView(R.id.ll_account_details_hint)
    LinearLayout llHint;
    private List<ShouZhiBean> list = new ArrayList<>();
    private AccountDetailsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        ButterKnife.bind(this);
        tvTitle.setText("收支明细");
        initDatas();
    }

    private void initDatas() {
        // The text comes only from local storage, so this screen shows whatever was saved last,
        // not fresh server data.
        String getAccount = AbSharedUtil.getString(AccountDetailsActivity.this, "MYACCOUNT");

        GetTackCashListResult baseBean = (GetTackCashListResult) AbJsonUtil.fromJson(getAccount,
                GetTackCashListResult.class);
        // If parsing gives no object, or the status flag is false, the result counts as no data
        // and the hint is shown.
        if (baseBean != null && baseBean.isStatus()) {
            List<GetTackCashListResult.DataEntity.InoutListEntity> inoutList = baseBean.getData().getInoutList();
            // A null or empty entry list also falls through to the hint, so the adapter is only
            // built when there is at least one row.
            if (inoutList != null && inoutList.size() > 0) {
                // Both visibilities are set in every branch, so the layout's defaults never leave
                // both views showing.
                llHint.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                adapter = new AccountDetailsListAdapter(this, inoutList);
                mListView.setAdapter(adapter);
            } else {
                llHint.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        } else {
            llHint.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_head_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_back:
                this.finish();
                break;
            default:
                break;
        }
    }
}
