/*
 * Lists the current user's previously published carpool routes, either as a customer or as a car
 * owner, and lets the user open or delete one. The "customOrOwner" intent extra picks the side (1
 * customer, 2 owner). The matching fetch posts the userId. On a true status it replaces both the
 * list field and the adapter; on a false status or a network failure it shows the hint instead. A
 * tap opens HistoryRouteDetailsActivity with the entry at that position. A long press confirms,
 * then posts a delete and refetches. A RefreshHistoryRoute EventBus event also refetches, and it
 * is delivered only between registration in onCreate and unregistration in onDestroy.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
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
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.CustomHistroyRouteListAdapter;
import com.mivolix.carpool.carpool.adapter.HistroyRouteListAdapter;
import com.mivolix.carpool.carpool.bean.result.CustomHistoryRoute;
import com.mivolix.carpool.carpool.bean.result.OwnerHistoryRoute;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HistoryRouteListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
    /**
     * One wait dialog is shared by all three requests: onStart shows it only if it is not already
     * showing, and onFinish dismisses it only if it is showing.
     */
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * 1 selects customer routes and 2 selects owner routes. Any other value fetches nothing, and
     * the click handlers then pass no route.
     */
    private int customOrOwner = 1;
    private HistroyRouteListAdapter adapter;
    /**
     * Stays null until an owner fetch succeeds. Click positions index into this list, so it must
     * be the same list the current adapter was built from.
     */
    private List<OwnerHistoryRoute.DataEntity> ownerList;
    private CustomHistroyRouteListAdapter customAdapter;
    private List<CustomHistoryRoute.DataEntity> customList;

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_carpool_history_routes_list)
    ListView mListView;
    @BindView(R.id.lv_carpool_history_routes_hint)
    TextView tvHint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_route_list);
        ButterKnife.bind(this);
        // Without this registration, onEventMainThread would never receive RefreshHistoryRoute
        // events.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // Falls back to 1 (customer) when the extra is missing.
        customOrOwner = getIntent().getIntExtra("customOrOwner", 1);

        tvTitle.setText("历史发布线路");
        if (customOrOwner == 1) {
            getCustomHistoryPublishRoute();
        } else if (customOrOwner == 2) {
            getOnwerHistoryPublishRoute();
        }
        // The listeners are attached before any data arrives; until a fetch succeeds the list has
        // no adapter, so there is nothing to click.
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus 结果返回
     *
     * @param event
     */
    public void onEventMainThread(MsgEventCarPool.RefreshHistoryRoute event) {
        // Chooses the list by the event's index, not by customOrOwner: index 0 reloads customer
        // routes and any other index reloads owner routes.
        if (event.getIndex() == 0){
            getCustomHistoryPublishRoute();
        }else {
            getOnwerHistoryPublishRoute();
        }
    }


    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selected entry is attached whole under "customRoute" or "ownerRoute", depending on
        // the side shown. For example, tapping row 3 with customOrOwner 1 passes
        // customList.get(3).
        Intent intent = new Intent(this, HistoryRouteDetailsActivity.class);
        if (customOrOwner == 1) {
            intent.putExtra("customRoute", customList.get(position));
        } else if (customOrOwner == 2) {
            intent.putExtra("ownerRoute", ownerList.get(position));
        }
        startActivity(intent);
    }


    /**
     * 车主历史发布路线
     */
    private void getOnwerHistoryPublishRoute() {
        AbRequestParams params = new AbRequestParams();
        // The same user id drives all fetches; it is sent as a string form parameter.
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/getcarhisroute", params,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int i, String content) {
                        System.out.println("=====getOnwerHistoryPublishRoute========="+content);
                        OwnerHistoryRoute baseBean = (OwnerHistoryRoute) AbJsonUtil.fromJson(content, OwnerHistoryRoute.class);
                        // An unparsable response leaves the list and hint exactly as they were.
                        if (baseBean == null) {
                            return;
                        }
                        // On a true status, the response data becomes ownerList and a fresh
                        // adapter is built around it. This keeps click positions and displayed
                        // rows in step after every refetch.
                        if (baseBean.isStatus()) {
                            tvHint.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            ownerList = baseBean.getData();
                            adapter= new HistroyRouteListAdapter(HistoryRouteListActivity.this, ownerList);
                            mListView.setAdapter(adapter);
                        } else {
                            // A false status hides the list and shows the hint, with the server's
                            // info text as a toast.
                            tvHint.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            AbToastUtil.showToast(HistoryRouteListActivity.this, baseBean.getInfo());
                        }
                    }

                    @Override
                    public void onStart() {
                        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                            mWaitDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(int i, String content, Throwable error) {
                        // A network failure also swaps the list for the hint, so stale rows from
                        // an earlier fetch disappear.
                        tvHint.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                        AbToastUtil.showToast(HistoryRouteListActivity.this, "网络异常，请检查网络.");
                    }

                    @Override
                    public void onFinish() {
                        if (mWaitDialog != null && mWaitDialog.isShowing()) {
                            mWaitDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 顾客历史发布路线
     */
    private void getCustomHistoryPublishRoute() {
            AbRequestParams params = new AbRequestParams();
            params.put("userId", String.valueOf(MyInfo.getUserId()));
            mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/getcustomhisroute", params,
                    new AbStringHttpResponseListener() {
                        @Override
                        public void onSuccess(int i, String content) {
                            System.out.println("=====getCustomHistoryPublishRoute========="+content);
                            CustomHistoryRoute baseBean = (CustomHistoryRoute) AbJsonUtil.fromJson(content, CustomHistoryRoute.class);
                            if (baseBean == null) {
                                return;
                            }
                            // Mirrors the owner fetch but fills customList and customAdapter.
                            if (baseBean.isStatus()) {
                                tvHint.setVisibility(View.GONE);
                                mListView.setVisibility(View.VISIBLE);
                                customList=baseBean.getData();
                                customAdapter= new CustomHistroyRouteListAdapter(HistoryRouteListActivity.this, customList);
                                mListView.setAdapter(customAdapter);
                            } else {
                                tvHint.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                                AbToastUtil.showToast(HistoryRouteListActivity.this, baseBean.getInfo());
                            }
                        }

                        @Override
                        public void onStart() {
                            if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                                mWaitDialog.show();
                            }
                        }

                        @Override
                        public void onFailure(int i, String content, Throwable error) {
                            tvHint.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            AbToastUtil.showToast(HistoryRouteListActivity.this, "网络异常，请检查网络.");
                        }

                        @Override
                        public void onFinish() {
                            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                                mWaitDialog.dismiss();
                            }
                        }
                    });
        }


    /**
     * 删除线路
     */
    private void delHistoryRoute(int routeId,final int type) {
        AbRequestParams params = new AbRequestParams();
        // routeId comes from the selected entry. type is 2 for a customer route and 1 for an owner
        // route, as chosen in delRouteAlter.
        params.put("routeId", String.valueOf(routeId));
        params.put("type", String.valueOf(type));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/deletehisroute", params,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int i, String content) {
                        System.out.println("=====ownerRequestCustom========="+content);
                        BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                        if (baseBean == null) {
                            return;
                        }
                        if (baseBean.isStatus()) {
                           // After a successful delete, the list matching the deleted route's type
                           // is refetched: type 2 reloads customer routes, and anything else
                           // reloads owner routes.
                           if (type==2){
                               getCustomHistoryPublishRoute();
                           }else {
                               getOnwerHistoryPublishRoute();
                           }
                        }
                        // The server's info text is toasted whether or not the delete succeeded.
                        AbToastUtil.showToast(HistoryRouteListActivity.this, baseBean.getInfo());
                    }

                    @Override
                    public void onStart() {
                        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                            mWaitDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(int i, String content, Throwable error) {
                        // On failure the list is left unchanged; only a toast is shown.
                        AbToastUtil.showToast(HistoryRouteListActivity.this, "网络异常，请检查网络.");
                    }

                    @Override
                    public void onFinish() {
                        if (mWaitDialog != null && mWaitDialog.isShowing()) {
                            mWaitDialog.dismiss();
                        }
                    }
                });
        }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // gesture.
        delRouteAlter("提示","您确定删除该线路吗？",position);
        return true;
    }

    /**
     * 删除线路确认对话框
     * @param title
     * @param content
     */
    private void delRouteAlter(String title,String content,final int pos) {
        // The confirmation reuses the cancel-order dialog layout and is shown through AbDialogUtil
        // with back-dismiss disabled.
        View view = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        // An empty message hides the content view rather than showing a blank line.
        if (AbStrUtil.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts. pos is the captured long-press
                // position, resolved against the current list at tap time.
                AbDialogUtil.removeDialog(HistoryRouteListActivity.this);
                if (customOrOwner == 1) {
                    delHistoryRoute(customList.get(pos).getCustomRouteId(),2);
                } else if (customOrOwner == 2) {
                    delHistoryRoute(ownerList.get(pos).getCarRouteId(),1);
                }
            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no request is made.
                AbDialogUtil.removeDialog(HistoryRouteListActivity.this);
            }
        });
    }
}
