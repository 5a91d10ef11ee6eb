/*
 * Screen that lists passenger routes matching one driver route and lets the driver invite a
 * passenger or cancel an invite. The route and its direction arrive as intent extras. The list is
 * fetched by a POST on each resume, on each pull-down refresh and on each RefreshCustomRoute
 * event. Invite and cancel requests arrive as EventBus events. Each such event stores its row
 * index in pos so the network callbacks can update that row of the shared list and redraw the
 * adapter. Every request shows the wait dialog when it starts and dismisses it when it finishes.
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
import com.ab.util.AbDateUtil;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbMathUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.RouteRenterListAdapter;
import com.mivolix.carpool.carpool.bean.commit.RequestCustom;
import com.mivolix.carpool.carpool.bean.result.CustomRouteListResult;
import com.mivolix.carpool.carpool.bean.result.RequestCustomResult;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The activity handles item clicks and pull-to-refresh callbacks itself, and initEvents registers
 * it as those listeners.
 */
public class RouteRenterListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_carpool_find_renter)
    ListView mListView;
    @BindView(R.id.tv_carpool_find_renter_hint)
    TextView tvHint;
    @BindView(R.id.lv_mPullRefreshView_carpool_find_renter)
    AbPullToRefreshView mAbPullToRefreshView;
    /**
     * True when the screen shows the return leg. It is read from the isBack extra and also passed
     * to the adapter and to the detail screen.
     */
    private boolean isBack = false;
    private AbHttpUtil mAbHttpUtil = null;

    private RouteResult.DataEntity data;
    private RouteRenterListAdapter adapter;
    /**
     * 0 for the outbound leg and 1 for the return leg, derived from isBack in initEvents and sent
     * as the isReturn request parameter.
     */
    private int isReturn = 0;
    /**
     * Rows of the last successful list load. Each success replaces the whole list, and the invite
     * and cancel callbacks index it by pos.
     */
    private List<CustomRouteListResult.DataEntity> list;
    /**
     * 请求框
     */
    private WaitDialog mWaitDialog;
    /**
     * Row index from the most recent invite or cancel event. It stays -1 until the first event,
     * and the callbacks skip row updates while it is negative.
     */
    private int pos = -1;
    private boolean isRequest = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_renter_list);
        ButterKnife.bind(this);
        // Registering is what lets the onEventMainThread methods receive events. onDestroy
        // unregisters so the bus no longer holds this activity.
        EventBus.getDefault().register(this);

        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        // initDatas fills data and isBack, and initEvents reads both, so this order must stay.
        initDatas();
        initEvents();

        //弹窗处理
        alterInfo("请您谨慎邀请乘客，如所邀请的乘客同意后无法完成，则需赔偿乘客50%的违约费。");
    }

    /**
     * The content view is inflated and handed to AbDialogUtil first, then its text and its OK
     * handler are set on that same view. OK removes the dialog.
     */
    private void alterInfo(String str) {
        View view = View.inflate(RouteRenterListActivity.this, R.layout.dialog_rent_car_info, null);

        AbDialogUtil.showDialogNoBack(view);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(str);
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(RouteRenterListActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 0 gets the "not a driver yet" message; any other type gets the "cannot invite yourself"
     * message.
     */
    public void onEventMainThread(MsgEventCarPool.NoRequestSelf event) {
        if (event.getType() == 0) {
            alterInfo("您还不是车主，不能邀请乘客。");
        } else {
            alterInfo("不能邀请自己");
        }
    }

    /**
     * pos is saved before any request so the callbacks know which row to update. Status 0 means
     * the passenger is not yet invited, so an invite is posted. Any other status is treated as an
     * existing invite and cancelled by its requestId.
     */
    public void onEventMainThread(MsgEventCarPool.RequestCustom event) {
        pos = event.getPos();
        if (event.getEntity().getStatusX() == 0) {//邀请
            RequestCustom requestCustom = new RequestCustom();
            requestCustom.setUserId(MyInfo.getUserId());
            requestCustom.setCustomId(event.getEntity().getUserId());
            requestCustom.setCustomRouteId(event.getEntity().getCustomRouteId());
            requestCustom.setStatus(1);
            // The safe fee is total fee minus travel fee, rounded to one decimal. For example,
            // total 30.0 and travel 25.37 give 4.63, which becomes 4.6.
            requestCustom.setSafeFee(AbMathUtil.round(event.getEntity().getTotalFee() - event.getEntity().getTravelFee(), 1).doubleValue());
            requestCustom.setTotalFee(event.getEntity().getTotalFee());
            requestCustom.setOrderTime(AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            // The whole request is serialized to JSON and sent as a single gsonStr form field.
            String gsonStr = AbJsonUtil.toJson(requestCustom);
            ownerRequestCustom(gsonStr);
        } else {//取消邀请
            cancelOwnerRequestCustom(String.valueOf(event.getEntity().getRequestId()));
        }
    }

    /**
     * Reloads the whole list for the current route, exactly as a pull-down refresh does.
     */
    public void onEventMainThread(MsgEventCarPool.RefreshCustomRoute event) {
        getRouteRenterList("" + data.getRouteId());
    }

    private void initEvents() {
        // The return leg shows termini → origin and sets isReturn to 1. The outbound leg shows a
        // single name when both ends are equal, otherwise origin → termini.
        if (isBack) {
            //反向：终点 Termini -> 起点 Origin
            tvTitle.setText(data.getTermini() + "  →  " + data.getOrigin());
            isReturn = 1;
        } else {
            isReturn = 0;
            if (data.getOrigin().equals(data.getTermini())) {
                tvTitle.setText(data.getOrigin());
            } else {
                tvTitle.setText(data.getOrigin() + "  →  " + data.getTermini());
            }
        }

        //列表点击
        mListView.setOnItemClickListener(this);
        //pull
        //设置进度条的样式
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // Only pull-down refresh is used, which is why onFooterLoad is empty.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        //设置事件的监听
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
    }

    private void initDatas() {
        // The caller must supply routeInfo, because every list load reads data.getRouteId().
        // isBack defaults to false when absent.
        data = (RouteResult.DataEntity) getIntent().getSerializableExtra("routeInfo");
        isBack = getIntent().getBooleanExtra("isBack", false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list when the user comes back
        // from the detail screen.
        getRouteRenterList("" + data.getRouteId());
    }

    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }

    //列表点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到详情页面
        Intent intent = new Intent(this, RouteFindRenterDetailsActivity.class);
        // position indexes list directly, which lines up with the rows because the adapter was
        // built over this same list.
        intent.putExtra("customRouteInfo", list.get(position));
        intent.putExtra("isBack", isBack);
        startActivity(intent);
    }

    //*******************************//列表HTTP处理//***********************************//

    /**
     * 获取搜索列表
     *
     * @param routeId routeId
     */
    private void getRouteRenterList(String routeId) {
        // Sends the route id, the signed-in user's id as carUserId, and the direction flag.
        AbRequestParams params = new AbRequestParams();
        params.put("routeId", routeId);
        params.put("carUserId", String.valueOf(MyInfo.getUserId()));
        params.put("isReturn", String.valueOf(isReturn));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/getcustomroutelist", params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====getRouteRenterList=========" + content);
                // A null parse or a false status shows the hint instead of the list. A success
                // builds a new adapter over the fresh list rather than updating the old one.
                CustomRouteListResult baseBean = AbJsonUtil.fromJson(content, CustomRouteListResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    tvHint.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    list = baseBean.getData();
                    adapter = new RouteRenterListAdapter(RouteRenterListActivity.this, list, isBack);
                    mListView.setAdapter(adapter);
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // On failure the hint appears only when nothing was loaded before, so a failed
                // refresh keeps the old rows on screen.
                if (list == null || list.size() == 0) {
                    tvHint.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                AbToastUtil.showToast(RouteRenterListActivity.this, "网络异常，请检查网络.");
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
                // Ends both refresh indicators, whether the load came from a pull, from onResume
                // or from an event.
                if (mAbPullToRefreshView != null) {
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    mAbPullToRefreshView.onFooterLoadFinish();
                }
            }
        });
    }

    /**
     * 车主邀请乘客
     */
    private void ownerRequestCustom(String gsonStr) {
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", gsonStr);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/carrequestcustom", params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====ownerRequestCustom=========" + content);
                RequestCustomResult baseBean = AbJsonUtil.fromJson(content, RequestCustomResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    // On success the row becomes invited (status 1) and stores the returned
                    // request id, which a later cancel sends back.
                    if (pos >= 0) {
                        list.get(pos).setRequest(true);
                        list.get(pos).setStatusX(1);
                        list.get(pos).setRequestId(baseBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else if (pos >= 0) {
                    list.get(pos).setRequest(true);
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(RouteRenterListActivity.this, "网络异常，请检查网络.");
                if (pos >= 0) {
                    list.get(pos).setRequest(true);
                    // A failed invite leaves the row's status unchanged but resets its request id
                    // to 0.
                    list.get(pos).setRequestId(0);
                }
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    /**
     * 车主取消邀请乘客
     */
    private void cancelOwnerRequestCustom(String requestId) {
        AbRequestParams params = new AbRequestParams();
        params.put("requestId", requestId);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/carcancelrequestcustom", params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====cancelOwnerRequestCustom=========" + content);
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                // On success the row returns to status 0, so the next event on that row posts a
                // new invite.
                if (baseBean != null && baseBean.isStatus()) {
                    if (pos >= 0) {
                        list.get(pos).setRequest(true);
                        list.get(pos).setStatusX(0);
                    }
                    adapter.notifyDataSetChanged();
                } else if (pos >= 0) {
                    list.get(pos).setRequest(true);
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(RouteRenterListActivity.this, "网络异常，请检查网络.");
                if (pos >= 0) {
                    list.get(pos).setRequest(true);
                }
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    /**
     * Left empty because initEvents disables load-more.
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView abPullToRefreshView) {

    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView abPullToRefreshView) {
        getRouteRenterList("" + data.getRouteId());
    }
}
