/*
 * Shows one group of carpool orders passed in the intent: the time span, the places, the seat or
 * passenger count, the fees and a list of every order in the group. It then shows only the buttons
 * the current user may use, based on whether the order is finished, whether they are its
 * passenger, and its status. Each button sends one request through post, which shows a wait dialog
 * and toasts the server's message. On success, post sends refresh events for both order lists and
 * closes the screen. The screen also listens on the event bus for refusal events while it lives,
 * registering in onCreate and unregistering in onDestroy.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.OrderDetailsCustomInfoAdapter;
import com.mivolix.carpool.carpool.bean.result.GetOrderResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.view.MyListView;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 拼车订单详情：订单信息和车主列表；按订单状态和身份显示取消、确认到达、删除、评价，乘客可拒绝邀请
 */
public class OrderDetailsCarpoolActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_details_carpool_time)
    TextView tvTime;
    @BindView(R.id.tv_order_details_carpool_start_add)
    TextView tvStartAdd;
    @BindView(R.id.tv_order_details_carpool_end_add)
    TextView tvEndAdd;
    @BindView(R.id.tv_order_details_carpool_ren_count)
    TextView tvRenCount;
    @BindView(R.id.tv_order_details_carpool_baoxianfei)
    TextView tvBaoxianfei;
    @BindView(R.id.tv_order_details_carpool_dan_jia)
    TextView tvDanJia;
    @BindView(R.id.tv_order_details_carpool_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.mlv_order_details_carpool)
    MyListView mListView;
    @BindView(R.id.btn_order_details_carpool_cancel)
    Button btnCancel;
    @BindView(R.id.btn_order_details_carpool_cancel1)
    Button btnCancel1;
    @BindView(R.id.btn_order_details_carpool_daoda)
    Button btnDaoda;
    @BindView(R.id.ll_order_details_carpool_renter)
    LinearLayout llRenter;
    @BindView(R.id.btn_order_details_carpool_del)
    Button btnDel;
    @BindView(R.id.btn_order_details_carpool_comment)
    Button btnComment;
    @BindView(R.id.ll_order_details_carpool_finish)
    LinearLayout llFinish;
    @BindView(R.id.btn_order_details_carpool_del1)
    Button btnDel1;
    @BindView(R.id.tv_order_details_carpool_total_safe)
    TextView tvTotalSafe;
    @BindView(R.id.ll_order_details_carpool_baoxianfei)
    LinearLayout llBaoXian;
    @BindView(R.id.tv_order_details_carpool_car_fee)
    TextView tvCarFee;
    @BindView(R.id.ll_order_details_carpool_car_fee)
    LinearLayout llCarFee;
    @BindView(R.id.ll_order_details_carpool_wait_address)
    LinearLayout llWaitAddress;
    @BindView(R.id.tv_order_details_carpool_wait_address)
    TextView tvWaitAddress;
    @BindView(R.id.tv_order_details_carpool_ren_danwei)
    TextView tvDanWei;

    private AbHttpUtil mAbHttpUtil;
    private WaitDialog mWaitDialog;
    private int type = 0;//0 未完成订单，1 已完成订单
    private GetOrderResult.DataEntity order;//同组订单的第一个
    private boolean isCarRoute;//车主路线订单（否则为车主邀请的乘客路线订单）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_carpool);
        // The views must be bound before initDatas fills them, or the fields are still null.
        ButterKnife.bind(this);
        // Registering lets onEventMainThread receive refusal events. It must stay paired with the
        // unregister in onDestroy, or the bus keeps holding this activity.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("订单详情");
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unchecked")
    private void initDatas() {
        type = getIntent().getIntExtra("type", 0);
        // The extra must hold a non-empty list, and an empty one throws on get(0). The first order
        // fills the header and buttons, and the whole list goes to the row adapter.
        List<GetOrderResult.DataEntity> list = (List<GetOrderResult.DataEntity>) getIntent().getSerializableExtra("order");
        order = list.get(0);
        isCarRoute = order.getCarRouteId() != 0;

        // For a start time in the form yyyy-MM-dd HH:mm, this drops the year and its dash, turns
        // the remaining dash into 月 and the space into 日, and gives MM月dd日HH:mm.
        String start = order.getStartTime().substring(5).replace("-", "月").replace(" ", "日");
        // Level 3 shows a day range instead: the first six characters of the start (MM月dd日), a
        // dash, then characters 5 to 11 of the end time formatted the same way, giving
        // MM月dd日-MM月dd日 with no clock times.
        if (order.getLevel() == 3) {
            start = start.substring(0, 6) + "-" + order.getEndTime().substring(5, 11).replace("-", "月").replace(" ", "日");
        }
        tvTime.setText(start);
        // An owner-route order shows the car's start and end, the seat count with 座 and a waiting
        // address. A passenger-route order shows the passenger's start and end and the head count
        // with 人, and hides the address row.
        if (isCarRoute) {
            tvStartAdd.setText(order.getOriginCar());
            tvEndAdd.setText(order.getTerminiCar());
            tvRenCount.setText(order.getSeatCount() + "");
            tvDanWei.setText("座");
            tvWaitAddress.setText(order.getAddress());
        } else {
            tvStartAdd.setText(order.getOriginCustom());
            tvEndAdd.setText(order.getTerminiCustom());
            tvRenCount.setText(order.getTotalPeople() + "");
            tvDanWei.setText("人");
            llWaitAddress.setVisibility(View.GONE);
        }
        tvDanJia.setText("￥" + order.getSeatPrice());
        tvCarFee.setText("￥" + order.getTravelFee());
        tvBaoxianfei.setText("￥" + order.getSafeFee());
        tvTotalFee.setText("￥" + order.getTotalFee());
        tvTotalSafe.setText("(含" + order.getSafeFee() + "元保险)");
        // The list gets every order in the group, not just the first, together with type.
        mListView.setAdapter(new OrderDetailsCustomInfoAdapter(this, list, type));

        // 乘客：付款后可取消或确认到达，到达后可评价；车主：可取消订单或邀请
        boolean isCustom = order.getCustomId() == MyInfo.getUserId();
        // For an unfinished order, the finished-order buttons are hidden. A passenger sees cancel
        // and arrived only at status 2, while anyone else sees the other cancel button. The renter
        // button bar is hidden only for a passenger whose order is not yet at status 2.
        if (type == 0) {
            llFinish.setVisibility(View.GONE);
            boolean paid = order.getStatusX() == 2;
            btnCancel.setVisibility(isCustom && paid ? View.VISIBLE : View.GONE);
            btnDaoda.setVisibility(isCustom && paid ? View.VISIBLE : View.GONE);
            btnCancel1.setVisibility(isCustom ? View.GONE : View.VISIBLE);
            llRenter.setVisibility(isCustom && !paid ? View.GONE : View.VISIBLE);
        } else {
            llRenter.setVisibility(View.GONE);
            // A finished order lets its passenger comment and delete at status 3 on an owner route
            // or 4 on a passenger route, the same values the arrived button sends. Every other
            // finished case shows only the second delete button.
            boolean canComment = isCustom && order.getStatusX() == (isCarRoute ? 3 : 4);
            btnComment.setVisibility(canComment ? View.VISIBLE : View.GONE);
            btnDel.setVisibility(canComment ? View.VISIBLE : View.GONE);
            btnDel1.setVisibility(canComment ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_head_back, R.id.btn_order_details_carpool_cancel, R.id.btn_order_details_carpool_cancel1, R.id.btn_order_details_carpool_daoda,
            R.id.btn_order_details_carpool_del, R.id.btn_order_details_carpool_comment, R.id.btn_order_details_carpool_del1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_order_details_carpool_cancel://乘客取消
                // After confirmation, the passenger's cancel sends status 6 on an owner route and
                // 7 on a passenger route.
                cancelOrderAlter(isCarRoute ? 6 : 7);
                break;
            case R.id.btn_order_details_carpool_cancel1://车主取消
                // At status 2, the non-passenger cancel asks for confirmation, then sends 5 on an
                // owner route or 6 on a passenger route. At any other status it withdraws the
                // invitation instead, with no confirmation.
                if (order.getStatusX() == 2) {
                    cancelOrderAlter(isCarRoute ? 5 : 6);
                } else {
                    cancelRequest();
                }
                break;
            case R.id.btn_order_details_carpool_daoda://确认到达
                // Arrival is sent at once, with no confirmation dialog: 3 on an owner route, 4 on
                // a passenger route.
                updateOrderStatus(order.getRequestId(), isCarRoute ? 3 : 4);
                break;
            case R.id.btn_order_details_carpool_del:
            // Both delete buttons send the same request, keyed by the first order's order number.
            case R.id.btn_order_details_carpool_del1:
                delOrder();
                break;
            case R.id.btn_order_details_carpool_comment:
                Intent intent = new Intent(this, CommentCommitCarpoolActivity.class);
                Bundle bundle = new Bundle();
                //typeId 1定制路线 2非定制路线；ownerId 车主id；requestId 订单id
                bundle.putInt("typeId", isCarRoute ? 2 : 1);
                bundle.putInt("ownerId", order.getUserId());
                bundle.putInt("requestId", order.getRequestId());
                // The values travel as a bundle under commentInfo, so the comment screen has to
                // read that bundle rather than plain extras.
                intent.putExtra("commentInfo", bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 乘客拒绝车主的邀请
     */
    public void onEventMainThread(MsgEventCarPool.RefusedRequest event) {
        // Uses the request id carried by the event, not this screen's order, and always sends
        // status 3.
        updateOrderStatus(event.getRequestId(), 3);
    }

    /**
     * status is final so the OK listener can send it. Nothing is sent unless the user presses OK,
     * and the cancel button only closes the dialog.
     */
    private void cancelOrderAlter(final int status) {
        View view = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        AbDialogUtil.showDialogNoBack(view);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("确认要取消订单吗？");
        // The shared dialog layout has a content line that this confirmation leaves out.
        view.findViewById(R.id.tv_dialog_content).setVisibility(View.GONE);
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(OrderDetailsCarpoolActivity.this);
                updateOrderStatus(order.getRequestId(), status);
            }
        });
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(OrderDetailsCarpoolActivity.this);
            }
        });
    }

    //更新订单状态：取消、确认到达、拒绝邀请
    private void updateOrderStatus(int requestId, int status) {
        AbRequestParams params = new AbRequestParams();
        params.put("requestId", String.valueOf(requestId));
        params.put("status", String.valueOf(status));
        // Cancel, arrival and refusal all go through this one request and differ only in the
        // status value.
        post("http://203.0.113.10:9999/changyoupinche/pinche/updateorderstatus", params);
    }

    //车主取消邀请
    private void cancelRequest() {
        AbRequestParams params = new AbRequestParams();
        params.put("requestId", String.valueOf(order.getRequestId()));
        // Withdrawing an invitation needs only the request id, with no status value.
        post("http://203.0.113.10:9999/changyoupinche/pinche/carcancelrequestcustom", params);
    }

    //删除订单
    private void delOrder() {
        AbRequestParams params = new AbRequestParams();
        // Deletion is keyed by order number rather than request id.
        params.put("orderNumber", order.getOrderNumber());
        post("http://203.0.113.10:9999/changyoupinche/pinche/delcustomorder", params);
    }

    /**
     * 提交操作；成功后刷新两个订单列表并关闭
     */
    private void post(String url, AbRequestParams params) {
        // The wait dialog opens in onStart and closes in onFinish. The isShowing checks stop it
        // from being shown twice or dismissed when it is not showing.
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                // A reply that does not parse into a BaseBean is dropped with no toast, and the
                // screen stays open.
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(OrderDetailsCarpoolActivity.this, baseBean.getInfo());
                // Only a true status sends refresh events for lists 0 and 1 and closes the screen.
                // A false status just shows the server's message and leaves the screen open for
                // another try.
                if (baseBean.isStatus()) {
                    EventBus.getDefault().post(new MsgEventCarPool.RefreshFinishOrderList(0));
                    EventBus.getDefault().post(new MsgEventCarPool.RefreshFinishOrderList(1));
                    finish();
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
                // On a network failure, only a toast is shown and the screen stays open so the
                // user can retry.
                AbToastUtil.showToast(OrderDetailsCarpoolActivity.this, "网络异常，请检查网络.");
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
