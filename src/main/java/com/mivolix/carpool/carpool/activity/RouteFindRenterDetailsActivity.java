/*
 * Shows one passenger's carpool request, passed in as a serialized entity under "customRouteInfo",
 * and lets the current user, if a car owner, invite that passenger or withdraw the invitation.
 * onCreate binds the views, sets up the wait dialog and the shared HTTP and image helpers, then
 * initdatas fills every view from the entity. A tap on the invite button posts either an invite or
 * a cancel request, chosen by the entity's statusX. On success the callbacks flip statusX and the
 * button text, store the new request id and post a refresh event. The isRequest flag keeps at most
 * one request in flight.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.ab.image.AbImageLoader;
import com.ab.util.AbDateUtil;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbMathUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.commit.RequestCustom;
import com.mivolix.carpool.carpool.bean.result.CustomRouteListResult;
import com.mivolix.carpool.carpool.bean.result.RequestCustomResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import de.greenrobot.event.EventBus;

public class RouteFindRenterDetailsActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack; //返回箭头
    @BindView(R.id.tv_head_title)
    TextView tvTitle; //顶部title
    @BindView(R.id.iv_carpool_find_renter_photo)
    ImageView ivPhoto; //约车人照片
    @BindView(R.id.tv_carpool_find_renter_name)
    TextView tvName; //约车人名字
    @BindView(R.id.tv_carpool_find_renter_order_count)
    TextView tvOrderCount; //约车人拼车次数
    @BindView(R.id.iv_carpool_find_renter_call)
    ImageView ivCall; //打电话
    @BindView(R.id.tv_carpool_find_renter_start_add)
    TextView tvStartAdd; //约车人发车地点
    @BindView(R.id.tv_carpool_find_renter_end_add)
    TextView tvEndAdd; //约车人到达地点
    @BindView(R.id.tv_carpool_find_renter_start_time)
    TextView tvStartTime; //约车人将会发车时间
    @BindView(R.id.tv_carpool_find_renter_cheng_zuo_count)
    TextView tvChengZuoCount; //约车人需要乘坐的人数
    @BindView(R.id.tv_carpool_find_renter_price)
    TextView tvPrice; //约车人想拼车的钱
    @BindView(R.id.btn_carpool_find_renter_yao_qing)
    Button btnYaoQing; //邀请约车人
    @BindView(R.id.ll_carpool_find_renter_start_time)
    LinearLayout llStartTime; //发车时间
    @BindView(R.id.ll_carpool_find_renter_start_time_hint)
    LinearLayout llStartTimeHint; //发车时间提示
    @BindView(R.id.tv_carpool_find_total_safe)
    TextView tvTotalSafe; //总额包含的安全费
    private boolean isBack = false;

    private AbImageLoader mAbImageLoader = null; //网络图片
    private AbHttpUtil mAbHttpUtil = null;
    private WaitDialog mWaitDialog;
    /**
     * Set false just before an invite or cancel post and set back to true in that post's onFinish,
     * so taps made while a request is pending only show a toast.
     */
    private boolean isRequest = true; //是否可以进行请求

    /**
     * Set in initdatas from the intent; the request callbacks later change its statusX and
     * requestId, which decide what the next tap on the invite button sends.
     */
    private CustomRouteListResult.DataEntity entity; //拼车输入的所有信息(包括约车人的信息)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_find_renter_details);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mAbImageLoader = AbImageLoader.getInstance(this);
        tvTitle.setText("拼车详情");
        // Must run after the helpers above are created, because it uses the image loader at once
        // to load the photo.
        initdatas();
    }

    private void initdatas() {
        //获取传递过来的数据
        entity = (CustomRouteListResult.DataEntity) getIntent().getSerializableExtra("customRouteInfo");
        isBack = getIntent().getBooleanExtra("isBack",false);
        // The entity holds a relative photo path that is appended to the server base; the image is
        // requested at 80 by 80.
        mAbImageLoader.display(ivPhoto,"http://203.0.113.10:9999/" +entity.getPhotoImage(),80,80,true);
        tvStartAdd.setText(entity.getOriginCustom());
        tvEndAdd.setText(entity.getTerminiCustom());
        entity.setRequest(true);
        // statusX 0 means no invitation is pending, so the button offers to invite; any other
        // value offers to cancel.
        if(entity.getStatusX()==0){ //判断状态设置邀请按钮显示
            btnYaoQing.setText("一键邀请");
        }else {
            btnYaoQing.setText("取消邀请");
        }
        tvOrderCount.setText("已拼"+entity.getFinishPincheCount()+"单");
        tvName.setText(entity.getName());
        // For text shaped like year-MM-dd HH:mm, substring(5) drops the year and its dash, then
        // the remaining dash becomes 月 and the space becomes 日, giving MM月dd日HH:mm.
        tvStartTime.setText(entity.getStartTime().substring(5).replace("-","月").replace(" ","日"));
        tvPrice.setText("￥"+entity.getTotalFee());
        tvChengZuoCount.setText(entity.getTotalPeople()+"");
        //设置保险费用
        tvTotalSafe.setText("(含"+AbMathUtil.round((entity.getTotalFee()-entity.getTravelFee()),1)+"元保险)");
        // Level 3 replaces the start time row with the hint row; every other level shows the time
        // and hides the hint.
        if(entity.getLevel()==3){//等级为3时显示时间提示
            llStartTime.setVisibility(View.GONE);
            llStartTimeHint.setVisibility(View.VISIBLE);
        }else {
            llStartTime.setVisibility(View.VISIBLE);
            llStartTimeHint.setVisibility(View.GONE);
        }
    }
    /**
     * One handler for the three clickable views wired by the view binding; the invite branch
     * checks owner status, self-invite and a pending request, in that order, before posting
     * anything.
     */
    @OnClick({R.id.iv_head_back, R.id.iv_carpool_find_renter_call, R.id.btn_carpool_find_renter_yao_qing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.iv_carpool_find_renter_call:
                //打电话
                Intent intent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + entity.getUserAccount()));
                startActivity(intent);
                break;
            case R.id.btn_carpool_find_renter_yao_qing:
                if(MyInfo.getCarOwnerStatus() != 2){//不是车主不能邀请乘客
                    alterInfo("您还不是车主，不能邀请乘客。");
                    return;
                }
                if(entity.getUserId() == MyInfo.getUserId()){//如果请求用户和自己的id一样，则提示不能邀请自己
                    alterInfo("不能邀请自己");
                    return;
                }
                if(!isRequest){//如果请求已经发送，则不能操作，防止重复点击
                    AbToastUtil.showToast(this, "请求发送中...");
                    return;
                }
                // Cleared before either branch posts, and restored only in the onFinish of the
                // posted request.
                isRequest = false;
                if(entity.getStatusX()==0){//如果状态0，可邀请，走请求数据的方法
                    RequestCustom requestCustom = new RequestCustom();
                    requestCustom.setUserId(MyInfo.getUserId());//当前用户id
                    requestCustom.setCustomId(entity.getUserId());//被邀请人的id
                    requestCustom.setCustomRouteId(entity.getCustomRouteId());//路线id
                    requestCustom.setStatus(1);//车主邀请
                    // Same rounded insurance value that initdatas shows in tvTotalSafe, so the
                    // server gets what the user saw.
                    double safeFee=AbMathUtil.round((entity.getTotalFee()-entity.getTravelFee()), 1).doubleValue();
                    requestCustom.setSafeFee(safeFee);//每个用户安全费
                    requestCustom.setTotalFee(entity.getTotalFee());//每个用户总费用
                    requestCustom.setOrderTime(AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

                    String jsonData = AbJsonUtil.toJson(requestCustom);
                    ownerRequestCustom(jsonData);
                }else {//已邀请则取消请求
                    // requestId comes from the intent data or from a previous invite's success on
                    // this screen.
                    cancelOwnerRequestCustom(String.valueOf(entity.getRequestId()));
                }
                break;
        }

    }
    /**
     * 点击一键邀请之后的提示框
     */

    private void alterInfo(String info){
        View dialog = View.inflate(this, R.layout.dialog_rent_car_info,null);
        AbDialogUtil.showDialogNoBack(dialog);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_dialog_content);
        tvContent.setText(info);
        Button ok = (Button) dialog.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(RouteFindRenterDetailsActivity.this);
            }
        });
    }

    /**
     * 车主邀请拼车约车人
     */

    private void ownerRequestCustom(String jsonData) {
        // The whole RequestCustom object travels as one JSON string in the gsonStr form field.
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", jsonData);
        mAbHttpUtil.post("http://203.0.113.10:9999/carpoolapp/pinche/carrequestcustom", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // On failure nothing local changes: statusX and the button text stay as they were,
                // so the user can tap again once onFinish resets isRequest.
                AbToastUtil.showToast(RouteFindRenterDetailsActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====ownerRequestCustom=========" + content);
                // A null result or a false status is ignored, leaving the screen as it was.
                RequestCustomResult baseBean = AbJsonUtil.fromJson(content, RequestCustomResult.class);
                if(baseBean != null && baseBean.isStatus()){
                    btnYaoQing.setText("取消邀请");
                    // The local status and the new invitation's id are kept only after the server
                    // confirms. The next tap then cancels that invitation, and other screens
                    // refresh through the event.
                    entity.setStatusX(1);
                    entity.setRequestId(baseBean.getData());
                   EventBus.getDefault().post(new MsgEventCarPool.RefreshCustomRoute());

                }
            }

            // Resetting isRequest here rather than in onSuccess keeps the button usable after a
            // failed request as well.
            @Override
            public void onFinish() {
                isRequest = true;
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });

    }
    /**
     * 车主取消邀请
     */

    private void cancelOwnerRequestCustom(String requestID) {
        AbRequestParams params = new AbRequestParams();
        params.put("requestId", requestID );
        mAbHttpUtil.post("http://203.0.113.10:9999/carpoolapp/pinche/carcancelrequestcustom", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(RouteFindRenterDetailsActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====cancelOwnerRequestCustom=========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if(baseBean != null && baseBean.isStatus()){
                    btnYaoQing.setText("一键邀请");
                    // Back to 0 so the next tap sends a fresh invite; the old requestId stays
                    // until a new invite's success replaces it.
                    entity.setStatusX(0);
                    EventBus.getDefault().post(new MsgEventCarPool.RefreshCustomRoute());

                }
            }

            @Override
            public void onFinish() {
                // Same reset as in ownerRequestCustom, releasing the guard whatever the outcome.
                isRequest = true;
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}
