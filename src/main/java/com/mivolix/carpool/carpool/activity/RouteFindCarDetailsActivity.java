/*
 * Shows one driver route passed in by the caller, lets a passenger choose how many seats to book,
 * prices the trip and submits a carpool order. onCreate binds the views, sets up the shared
 * helpers and then calls initdatas, which reads the route from the launching Intent and fills the
 * screen. Every later handler reads that same entity, so it must be set before any click arrives.
 * onResume reloads the stored waiting address each time the screen returns to the front. The seat
 * buttons in onClick keep pinCount, carFee, baoXianFee and totalFee in step, and the submit branch
 * sends those same fields through commitOrder, which opens the payment-type screen on success.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbMathUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.CommitOrderCarpoolResult;
import com.mivolix.carpool.carpool.bean.result.OwnerRouteResult;
import com.mivolix.carpool.rentcar.bean.commit.CustomCommitOrder;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.global.MyApplication;

/**
 * 拼车详情
 */
public class RouteFindCarDetailsActivity extends AppCompatActivity{
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.iv_carpool_route_car_details_img)
    ImageView ivImg;
    @BindView(R.id.tv_carpool_route_car_details_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_carpool_route_car_details_owner_tel)
    TextView tvOwnerTel;
    @BindView(R.id.tv_carpool_route_car_details_owner_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_carpool_route_car_details_owner_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_carpool_route_car_details_owner_look_history)
    TextView tvLookHistory;
    @BindView(R.id.tv_carpool_route_find_car_start_add)
    TextView tvStartAdd;
    @BindView(R.id.tv_carpool_route_find_car_end_add)
    TextView tvEndAdd;
    @BindView(R.id.tv_carpool_route_find_car_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_carpool_route_find_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_carpool_route_find_car_count)
    TextView tvShengYuCount;
    @BindView(R.id.tv_carpool_route_find_car_ping_count)
    TextView tvPingCount;
    @BindView(R.id.tv_carpool_route_find_car_fee)
    TextView tvCarFee;
    @BindView(R.id.tv_carpool_route_find_car_baoxian_fee)
    TextView tvBaoXianFee;
    @BindView(R.id.tv_carpool_route_find_car_wait_add)
    TextView tvWaitAdd;
    @BindView(R.id.tv_carpool_route_find_car_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.btn_carpool_route_find_car_commit)
    Button btnCommit;
    @BindView(R.id.ib_carpool_route_find_car_left)
    ImageButton ibLeft;
    @BindView(R.id.ib_carpool_route_find_car_right)
    ImageButton ibRight;

    @BindView(R.id.ll_carpool_route_find_car_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_carpool_route_car_details_owner_time_hint)
    LinearLayout llStartTimeHint;
    @BindView(R.id.ll_carpool_route_find_car_wait_add)
    LinearLayout llWaitAdd;
    @BindView(R.id.ll_carpool_route_find_car_baoxian_fee)
    LinearLayout llSafeFee;

    /**
     * Shown while an order request runs and dismissed when it finishes.
     */
    private WaitDialog mWaitDialog;
    private MyApplication application;
    private boolean isBack = false;
    //图片
    private AbImageLoader mAbImageLoader = null;
    //网路请求
    private AbHttpUtil mAbHttpUtil = null;
    //乘坐人数
    private int pinCount = 1;
    //实体类
    private OwnerRouteResult.DataEntity entity;
    //出行费用
    private double carFee =0.0;
    //保险费用
    private double baoXianFee =0.0;
    //总金额
    private double totalFee =0.0;
    //等车地址
    private String address = "";
    //等车地址Id
    private int addressId = 0;

    //提交按钮设置
    private boolean isCommit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks up every
        // view in the inflated layout and fails on any required view it cannot find.
        setContentView(R.layout.activity_route_find_car_details);
        //注解
        ButterKnife.bind(this);

        //获取全局application
        application = MyApplication.getInstance();
        application.addCarpoolPayActivity(this);

        //初始化等待框
        mWaitDialog=new WaitDialog(this);

        //初始化网络框架
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        //初始化图片框架
        mAbImageLoader = AbImageLoader.getInstance(this);

        tvTitle.setText("拼车详情");

        // initdatas runs last because it writes to the bound views and uses the image loader set
        // up above.
        initdatas();
    }

    /**
     * 初始化数据
     */
    private void initdatas() {
        // The "routeInfo" extra is required: entity is dereferenced straight away, so a launch
        // without it throws NullPointerException.
        Intent intent =getIntent();
        entity = (OwnerRouteResult.DataEntity) intent.getSerializableExtra("routeInfo");
        isBack = intent.getBooleanExtra("isBack",false);
        // The route's car image path is appended to the server base address and loaded at 80 by
        // 80.
        String headUrl = "http://203.0.113.10:9999/" + entity.getCarImage();
        mAbImageLoader.display(ivImg, headUrl, 80, 80);
        // Minus starts disabled because pinCount starts at 1; plus is also disabled when only one
        // seat remains, since that seat is already counted.
        ibLeft.setEnabled(false);
        if(entity.getRemainSeat()==1)
            ibRight.setEnabled(false);
        tvStartAdd.setText(entity.getOriginCar());
        tvEndAdd.setText(entity.getTerminiCar());
        tvOrderCount.setText("已接" + entity.getFinishOrderCount() + "单");
        tvCarName.setText(entity.getCarBrand_p());
        tvOwnerName.setText(entity.getName());
        // The phone number is shown only when isViewPhone is 1; any other value hides it.
        if(entity.getIsViewPhone()==1){
            //显示
            tvOwnerTel.setText("电话：" + entity.getUserAccount());
        }else{
            tvOwnerTel.setText("电话：保密");
        }

        // For a value shaped like yyyy-MM-dd HH:mm this drops the five-character year prefix and
        // gives MM月dd日HH:mm; a string shorter than five characters throws
        // StringIndexOutOfBoundsException.
        tvStartTime.setText(entity.getStartTime().substring(5).replace("-","月").replace(" ","日"));

        // The (int) cast truncates, so an advise price of 35.9 is shown as ￥35.
        tvCarPrice.setText("￥" +(int)entity.getAdvisePrice());
        tvShengYuCount.setText(""+entity.getRemainSeat());

        // Prices for the default single seat: insurance is safePrice times the travel fee, rounded
        // to one decimal place, and the total adds the two. Example: advisePrice 35 and safePrice
        // 0.02 give baoXianFee 0.7 and totalFee 35.7, shown as ￥35, ￥0.7 and ￥35.7.
        carFee = entity.getAdvisePrice();
        baoXianFee = AbMathUtil.round(entity.getSafePrice()*carFee,1).doubleValue();
        totalFee = carFee+baoXianFee;

        tvCarFee.setText("￥" + (int)carFee);
        tvBaoXianFee.setText("￥"+baoXianFee);
        tvTotalFee.setText("￥"+totalFee);

        // Level 3 routes show the hint row instead of the start-time row; every other level shows
        // the time.
        if(entity.getLevel()==3){
            llStartTime.setVisibility(View.GONE);
            llStartTimeHint.setVisibility(View.VISIBLE);
        }else {
            llStartTime.setVisibility(View.VISIBLE);
            llStartTimeHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a default address stored while another screen was in front
        // appears when the user comes back. addressId is updated even when the text is empty, in
        // which case the label keeps its old text; submit still refuses when addressId is 0.
        address = AbSharedUtil.getString(this,"defAddress");
        addressId = AbSharedUtil.getInt(this,"defAddId");
        if(!AbStrUtil.isEmpty(address)){
            tvWaitAdd.setText(address);//设置默认等车地址
        }
    }

    @OnClick({R.id.iv_head_back,R.id.tv_carpool_route_car_details_owner_look_history,R.id.ll_carpool_route_find_car_wait_add,R.id.btn_carpool_route_find_car_commit,R.id.ib_carpool_route_find_car_left,R.id.ib_carpool_route_find_car_right})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_head_back://回退
                finish();
                break;
            case R.id.tv_carpool_route_car_details_owner_look_history://查看评论
                Intent intent1 = new Intent(this,HistoryCommentListActivity.class);
                intent1.putExtra("toUserId",entity.getUserId());
                startActivity(intent1);
                break;
            case R.id.ib_carpool_route_find_car_left://减号
                // Minus acts only above one seat. Each seat change recomputes from the per-seat
                // price rather than from the previous total, so rounding never accumulates.
                // Example: with advisePrice 35 and safePrice 0.02, going from 2 seats to 1 moves
                // carFee from 70 to 35, baoXianFee from 1.4 to 0.7 and totalFee from 71.4 to 35.7.
                if(pinCount>1){
                    pinCount = pinCount-1;

                    carFee = AbMathUtil.round(entity.getAdvisePrice() * pinCount,1).doubleValue();
                    baoXianFee = AbMathUtil.round(entity.getSafePrice()*carFee,1).doubleValue();
                    totalFee = baoXianFee+carFee;

                    tvCarFee.setText("￥" +(int)carFee);
                    tvBaoXianFee.setText("￥" + baoXianFee);
                    tvTotalFee.setText("￥" + totalFee);
                    tvPingCount.setText(""+pinCount);
                    // Leaving the upper bound makes plus usable again; minus is disabled once the
                    // count is back at one seat.
                    ibRight.setEnabled(true);
                    if(pinCount==1)
                        ibLeft.setEnabled(false);
                }
                break;
            case R.id.ib_carpool_route_find_car_right://加号
                // Plus acts only below the remaining-seat count, so pinCount never exceeds it;
                // plus is disabled on reaching that count and minus is enabled.
                if(pinCount<entity.getRemainSeat()){
                    pinCount = pinCount+1;
                    tvPingCount.setText(""+pinCount);

                    carFee = AbMathUtil.round(entity.getAdvisePrice() * pinCount,1).doubleValue();
                    baoXianFee = AbMathUtil.round(entity.getSafePrice()*carFee,1).doubleValue();
                    totalFee = baoXianFee+carFee;

                    tvCarFee.setText("￥" + (int)carFee);
                    tvBaoXianFee.setText("￥" + baoXianFee);
                    tvTotalFee.setText("￥" + totalFee);
                    ibLeft.setEnabled(true);
                    if(pinCount==entity.getRemainSeat())
                        ibRight.setEnabled(false);
                }

                break;

            case R.id.ll_carpool_route_find_car_wait_add://选择等车地址
                // No result is requested here; onResume reads the stored address when this screen
                // returns.
                Intent intent = new Intent(this,SelectWaitCarAddressActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_carpool_route_find_car_commit://立即拼车
                // Submission is refused with a dialog unless the user's customer status is 2 and
                // the route belongs to someone else.
                if(MyInfo.getCustomStatus()!=2){
                    alterInfo("您还不是乘客身份，不能拼车。");
                    return;
                }
                if(entity.getUserId()==MyInfo.getUserId()){
                    alterInfo("不能拼自己的车");
                    return;
                }
                String waitAdd = tvWaitAdd.getText().toString().trim();
                // An order is built only when both the shown address text is non-empty and
                // addressId is non-zero.
                if(AbStrUtil.isEmpty(waitAdd)||addressId==0){
                    AbToastUtil.showToast(this,"请选择等车地址");
                }else{
                    //提交订单
                    if(isCommit){
                        isCommit=false;
                        // The order carries the current seat count, the fees last computed by the
                        // seat buttons and status 1, and it is serialised into a single JSON
                        // string.
                        CustomCommitOrder commitOrder = new CustomCommitOrder();
                        commitOrder.setAddressId(addressId);//地址id
                        commitOrder.setCarRouteId(entity.getCarRouteId());
                        commitOrder.setSafeFee(baoXianFee);
                        commitOrder.setTotalFee(totalFee);
                        commitOrder.setTravelFee(carFee);
                        commitOrder.setCustomId(MyInfo.getUserId());
                        commitOrder.setSeatCount(pinCount);
                        commitOrder.setStatus(1);
                        String gsonStr = AbJsonUtil.toJson(commitOrder);
                        commitOrder(gsonStr);
                    }else{
                        AbToastUtil.showToast(this,"订单提交中...");
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * 信息弹窗
     */
    private void alterInfo(String str) {
        // Shows a message in a dialog whose only OK button closes it.
        View dialogView = View.inflate(this,R.layout.dialog_rent_car_info,null);
        AbDialogUtil.showDialogNoBack(dialogView);

        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_dialog_content);
        tvContent.setText(str);
        Button ok = (Button) dialogView.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(RouteFindCarDetailsActivity.this);
            }
        });
    }

    /**
     * 支付弹窗
     */
    private void payAlter() {
        View dialogView = View.inflate(this,R.layout.dialog_go_pay_alter,null);
        AbDialogUtil.showDialogNoBack(dialogView);

        Button ok = (Button) dialogView.findViewById(R.id.btn_dialog_pay);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(RouteFindCarDetailsActivity.this);
                Intent intent = new Intent(RouteFindCarDetailsActivity.this,SelectPayTypeCarpoolActivity.class);
                startActivity(intent);
            }
        });
        Button cancel = (Button) dialogView.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(RouteFindCarDetailsActivity.this);
            }
        });
    }

    /**
     * 提交订单
     */
    private void commitOrder(String gsonStr) {
        // The whole order travels as one form parameter named "gsonStr" in a POST to the order
        // endpoint.
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", gsonStr);

        String url = "http://203.0.113.10:9999/changyoupinche/pinche/customaddorder";

        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("====="+"commitOrder"+"========="+content);

                // Only a parsed reply with a true status moves on to payment, carrying the
                // returned order number and the current total; a false status or an unparsable
                // body leaves the user on this screen with no message.
                CommitOrderCarpoolResult baseBean = (CommitOrderCarpoolResult) AbJsonUtil.fromJson(content, CommitOrderCarpoolResult.class);
                if (baseBean != null && baseBean.isStatus()){
                    Intent intent = new Intent(RouteFindCarDetailsActivity.this,SelectPayTypeCarpoolActivity.class);
                    intent.putExtra("orderNo",baseBean.getData());
                    intent.putExtra("totalFee",totalFee);
                    startActivity(intent);
                }
            }

            @Override
            public void onStart() {
                // The wait dialog is shown only if it is not already showing, and it is hidden
                // again in onFinish.
                if(mWaitDialog!=null&&!mWaitDialog.isShowing()){
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failure shows only a toast; resetting isCommit is left to onFinish.
                AbToastUtil.showToast(RouteFindCarDetailsActivity.this, "网络异常，请检查网络.");
            }
            @Override
            public void onFinish() {
                // Re-enables the submit branch and hides the wait dialog.
                isCommit =true;
                if(mWaitDialog!=null&&mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}
