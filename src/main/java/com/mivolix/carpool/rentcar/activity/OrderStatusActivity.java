/*
 * Shows one rental order and the actions its current status allows. onCreate binds the views, then
 * initDatas reads the order passed in the launching Intent, and initView hides every status panel
 * before showing the one that matches the order's status code 1 to 5. It also fills the car,
 * order-number and time fields that all statuses share. For status 1 it asks the server for the
 * current time and starts a countdown that disables paying and cancelling when the window runs
 * out. Clicks open other screens, dial a number, or post to the server to comment on, cancel or
 * delete the order; each successful post broadcasts a list-refresh event and closes this screen.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.commit.CommitComment;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.bean.result.GetSystemTimeResult;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.Constant;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 订单状态
 */
public class OrderStatusActivity extends AppCompatActivity implements RatingBar
        .OnRatingBarChangeListener {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;                               //返回按钮
    @BindView(R.id.tv_head_title)
    TextView tvTitle;                               //标题
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;                           //右按钮

    @BindView(R.id.ll_order_status_time)
    LinearLayout llTime;                            //剩余时间View
    @BindView(R.id.tv_order_status_order_sheng_yu_time)
    TextView tvShengYuTime;                         //剩余时间
    @BindView(R.id.ll_order_status_pay_or_cancel_button)
    LinearLayout llPayOrCancel;                     //包含付款已经取消订单按钮布局
    @BindView(R.id.btn_order_status_cancel_order_no_pay)
    Button btnCancelOrderNoPay;                     //取消订单按钮（未付款）
    @BindView(R.id.btn_order_status_pay)
    Button btnPay;                                  //付款

    @BindView(R.id.ll_order_status_get_car)
    LinearLayout llGetCar;                          //取车须知等布局
    @BindView(R.id.iv_order_status_get_car_map)
    ImageView ivGetCarMap;                          //取车地图
    @BindView(R.id.tv_order_status_get_car_address)
    TextView tvGetCarAddress;                       //取车地址
    @BindView(R.id.tv_order_status_get_car_notice)
    TextView tvGetCarNotice;                        //取车须知
    @BindView(R.id.tv_order_status_get_car_zhengjian)
    TextView tvGetCarZhengJian;                     //取车所需证件
    @BindView(R.id.btn_order_status_cancel_order)
    Button btnCancelOrder;                          //取消订单按钮（已付款）

    @BindView(R.id.ll_order_status_use_question)
    LinearLayout llUseQuestion;                     //使用须知相关View
    @BindView(R.id.iv_order_status_car_img)
    ImageView ivCarImg;                             //车辆图片
    @BindView(R.id.tv_order_status_car_name)
    TextView tvCarName;                             //车辆名称
    @BindView(R.id.tv_order_status_car_type)
    TextView tvCarType;                             //车辆类型
    @BindView(R.id.tv_order_status_order_num)
    TextView tvOrderNum;                            //订单编号
    @BindView(R.id.tv_order_status_total_time)
    TextView tvTotalTime;                           //订单总时间
    @BindView(R.id.btn_order_status_xu_zu)
    Button btnXuZu;                                 //续租按钮

    @BindView(R.id.ll_order_status_comment)
    LinearLayout llComment;                         //评价布局
    @BindView(R.id.et_order_status_comment_car)
    EditText etCommentCar;                          //对车辆评价输入框
    @BindView(R.id.et_order_status_comment_platform)
    EditText etCommentPlatform;                     //对平台评价输入框
    @BindView(R.id.rb_order_status_car)
    RatingBar rbCar;                                // 对车辆评价的评分
    @BindView(R.id.rb_order_status_platform)
    RatingBar rbPlatform;                           // 对平台评价的评分
    @BindView(R.id.tv_order_status_comment_hint)
    TextView tvCommentHint;                         //评价提示
    @BindView(R.id.btn_order_status_comment_order)
    Button btnCommentOrder;                         //评价按钮

    @BindView(R.id.ll_order_status_welcome)
    LinearLayout llWelcome;                          //订单完成加以欢迎
    @BindView(R.id.btn_order_status_call_platform)
    Button btnCallPlatform;                         //联系平台按钮
    @BindView(R.id.btn_order_status_del_order)
    Button btnDelOrder;                             //删除订单

    @BindView(R.id.iv_order_status_order_status)
    ImageView ivOrderStatusProgress;                //订单各个状态进度图片
    @BindView(R.id.btn_order_status_call_platform1)
    Button btnCallPlatform1;                        //用车须知联系平台按钮
    @BindView(R.id.btn_order_status_call_owner)
    Button btnCallOwner;                            //联系车主

    /**
     * Status code copied from orderInfo in initDatas; initView picks which panels to show from its
     * value.
     */
    private int index;
    /**
     * The order handed in under the "orderInfo" extra; nearly every method reads it, and it is
     * forwarded as is to the pay and details screens.
     */
    private CommitOrderResult.DataEntity orderInfo;
    /**
     * Payment countdown; it stays null unless the status is 1 and time remains, and onDestroy
     * cancels it.
     */
    private TimeCount time;
    private MyApplication application;
    private AbImageLoader mAbImageLoader = null;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Scores sent with a comment start at 5 and change only when onRatingChanged fires, so a bar
     * the user never touches submits 5.
     */
    private int rbCarCount = 5;
    private int rbPlatformCount = 5;
    /**
     * Milliseconds set by getSystemTime's callbacks just before initNoPayDatas reads it; it falls
     * back to the device clock when the server gives no usable value.
     */
    private long systemTime;                        //系统时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        ButterKnife.bind(this);

        application = MyApplication.getAapplication();
        // Registers this activity with the application object obtained on the previous line.
        application.addCommitOrderActivity(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mAbImageLoader = AbImageLoader.getInstance(this);

        tvTitle.setText("订单状态");
        tvHeadRight.setText("订单信息");
        tvHeadRight.setVisibility(View.VISIBLE);

        // initDatas must run first, because initView reads index and orderInfo, which are unset
        // until initDatas assigns them.
        initDatas();
        initView();
    }

    // 获取数据
    private void initDatas() {
        // The launching Intent must carry a serializable order under "orderInfo"; without it
        // orderInfo is null and the next line throws.
        orderInfo = (CommitOrderResult.DataEntity) getIntent().getSerializableExtra("orderInfo");
        index = orderInfo.getOrderStauts();
    }

    // 初始化界面
    private void initView() {
        // Clearing every panel first means only the branch for the current status shows anything.
        // A status outside 1 to 5 leaves all status panels hidden, while the shared fields below
        // are still filled.
        hideLayou();
        if (index == 1) {
            llTime.setVisibility(View.VISIBLE);
            llPayOrCancel.setVisibility(View.VISIBLE);
            ivOrderStatusProgress.setImageResource(R.mipmap.ic_progress1);
            // The countdown cannot start here because getSystemTime is asynchronous; it calls
            // initNoPayDatas only once the request succeeds or fails.
            getSystemTime();
        } else if (index == 2) {
            llGetCar.setVisibility(View.VISIBLE);
            btnCancelOrder.setVisibility(View.VISIBLE);
            ivOrderStatusProgress.setImageResource(R.mipmap.ic_progress2);
        } else if (index == 3) {
            llUseQuestion.setVisibility(View.VISIBLE);
            btnXuZu.setVisibility(View.VISIBLE);
            ivOrderStatusProgress.setImageResource(R.mipmap.ic_progress3);
        } else if (index == 4) {
            llComment.setVisibility(View.VISIBLE);
            btnCommentOrder.setVisibility(View.VISIBLE);
            ivOrderStatusProgress.setImageResource(R.mipmap.ic_progress4);

            // The rating listeners are registered only in this branch, so rbCarCount and
            // rbPlatformCount keep their default of 5 in every other status.
            rbCar.setOnRatingBarChangeListener(this);
            rbPlatform.setOnRatingBarChangeListener(this);

            // This local index shadows the status field and holds the position of the duration
            // phrase inside the trimmed hint text.
            int index = tvCommentHint.getText().toString().trim().indexOf("40分钟");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#4ABFFB"));
            SpannableStringBuilder style = new SpannableStringBuilder(tvCommentHint.getText()
                    .toString().trim());
            // The first span colours only the first character; the second covers exactly the
            // phrase found above, from index to index plus its length.
            style.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(blueSpan, index, index + "40分钟".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentHint.setText(style);
        } else if (index == 5) {
            llWelcome.setVisibility(View.VISIBLE);
            btnDelOrder.setVisibility(View.VISIBLE);
            ivOrderStatusProgress.setImageResource(R.mipmap.ic_progress5);
        }

        // The pickup address and map path come from shared preferences, not from orderInfo; the
        // map click handler reads the same "getCarMap" key.
        String getcaraddress = AbSharedUtil.getString(this, "getcaraddress");
        String getcarmap = AbSharedUtil.getString(this, "getCarMap");

        tvGetCarAddress.setText(getcaraddress);
        tvOrderNum.setText("订单编号：" + orderInfo.getOrderNumber());
        // The image URL is the server base plus the relative path stored in the order; 120 and 80
        // are passed as the loader's size arguments.
        mAbImageLoader.display(ivCarImg, "http://203.0.113.10:8888/" + orderInfo.getCarImage1(), 120, 80);
        tvCarName.setText(orderInfo.getCarName());
        // getCarTrans must be a valid index into Constant.carTrans, or the array access throws.
        tvCarType.setText(orderInfo.getOutput() + Constant.carTrans[orderInfo.getCarTrans()] + " | 乘坐" +
                orderInfo.getLoadPeopleCount() + "人");
        // substring(5) drops the first five characters of each time string, so both strings must
        // be at least that long. The duration follows on a new line after the marker "共".
        tvTotalTime.setText(orderInfo.getTakeTime().substring(5) + "~" + orderInfo.getRepayTime()
                .substring(5) + "\n共" + orderInfo.getDuration());
        mAbImageLoader.display(this, ivGetCarMap, getcarmap);

        // Colours everything after the "共" marker. For text "A~B\n共3天", indexOf finds the marker
        // at position k, and the span runs from k+1 to the end, so only "3天" changes colour.
        String totalTimeStr = tvTotalTime.getText().toString().trim();
        int totalTimeindex = totalTimeStr.indexOf("共");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
        SpannableStringBuilder style = new SpannableStringBuilder(tvTotalTime.getText().toString()
                .trim());
        style.setSpan(blueSpan, totalTimeindex + 1, totalTimeStr.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalTime.setText(style);
    }

    //  订单未付款时判断订单是否超时
    private void initNoPayDatas() {
        // Converts the order's signTime to epoch milliseconds with the given pattern; the payment
        // window is 45 × 60 × 1000 = 2,700,000 ms from that moment.
        long orderTime = AbDateUtil.stringToLong(orderInfo.getSignTime(), "yyyy-MM-dd HH:mm:ss");
        long chaZhi = systemTime - orderTime;

        // Example: an order signed 10 minutes before systemTime gives chaZhi 600,000, leaving
        // 2,100,000 ms, so the first tick shows 35:00. A signTime later than systemTime makes
        // chaZhi negative, and the remaining time exceeds 45 minutes.
        if (chaZhi < 45 * 60 * 1000) {
            long shengYuTime = 45 * 60 * 1000 - chaZhi;
            time = new TimeCount(shengYuTime, 1000);
            time.start();
        } else {
            // The window is already used up, so the screen goes straight to the same end state
            // that TimeCount.onFinish produces.
            tvShengYuTime.setText("已过期");
            btnPay.setEnabled(false);
            btnCancelOrderNoPay.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from ticking on after the activity is gone and writing to its
        // views.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    // 隐藏所有布局
    private void hideLayou() {
        // Only the status panels and their buttons are reset; the progress image and order fields
        // are set later by initView.
        llTime.setVisibility(View.GONE);
        llPayOrCancel.setVisibility(View.GONE);

        llGetCar.setVisibility(View.GONE);
        btnCancelOrder.setVisibility(View.GONE);

        llUseQuestion.setVisibility(View.GONE);
        btnXuZu.setVisibility(View.GONE);

        llComment.setVisibility(View.GONE);
        btnCommentOrder.setVisibility(View.GONE);

        llWelcome.setVisibility(View.GONE);
        btnDelOrder.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_order_status_get_car_map, R.id.btn_order_status_cancel_order_no_pay, R.id
            .btn_order_status_pay, R.id.btn_order_status_cancel_order, R.id.btn_order_status_xu_zu,
            R.id.btn_order_status_comment_order, R.id.btn_order_status_del_order, R.id
            .btn_order_status_call_platform, R.id.iv_head_back, R.id.tv_head_right, R.id
            .btn_order_status_call_owner, R.id.btn_order_status_call_platform1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_status_get_car_map:                  //取车地图

                // The map viewer gets a one-item list built from the same preference key initView
                // used, and opens at position 0.
                ArrayList<String> imageList = new ArrayList<>();
                String path3 = AbSharedUtil.getString(this, "getCarMap");
                imageList.add(path3);
                imageBrower(0, imageList);
                break;
            case R.id.btn_order_status_call_owner:                  //联系车主

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderInfo
                        .getCarOwnerTel()));
                startActivity(intent1);
                break;
            // Both platform buttons fall through to the same code and dial the number stored under
            // "tel".
            case R.id.btn_order_status_call_platform1:                  //联系平台
            case R.id.btn_order_status_call_platform:

                String tel = AbSharedUtil.getString(this, "tel");
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent2);
                break;
            case R.id.btn_order_status_cancel_order_no_pay:         //取消订单（未付款）

                // The empty second argument is what makes the dialog hide its body and route
                // confirmation to delNoPayOrder.
                cancelOrderAlter("确认要取消订单吗？", "");
                break;
            case R.id.btn_order_status_pay:

                Intent intent3 = new Intent(OrderStatusActivity.this, MyPayActivity.class);
                intent3.putExtra("orderInfo", orderInfo);
                startActivity(intent3);
                break;
            case R.id.btn_order_status_cancel_order:                //取消订单（已付款）

                // A non-empty notice routes confirmation to delRentFinishOrder("6"), and its "80元"
                // part is highlighted in the dialog.
                String str = "以预约取车时间为标准，24小时以前取消订单，不属于违约；24小时以内取消订单，收取80元违约金。";

                cancelOrderAlter("确认要取消订单吗？", str);
                break;
            case R.id.btn_order_status_xu_zu:                       //续租

                // Renewing opens the car details screen with a source marker and the car id, then
                // finishes this screen so Back does not return here.
                Intent intent4 = new Intent(OrderStatusActivity.this, UserCarDetailsActivity.class);
                intent4.putExtra("from", "orderstatus");
                intent4.putExtra("carId", orderInfo.getCarId());
                startActivity(intent4);
                finish();
                break;
            case R.id.btn_order_status_comment_order:               //提交评价

                String commentCar = etCommentCar.getText().toString().trim();
                String commentPlatform = etCommentPlatform.getText().toString().trim();
                // Both texts are required after trimming, and only the first missing one is
                // reported.
                if (AbStrUtil.isEmpty(commentCar)) {
                    AbToastUtil.showToast(this, "请填写对车辆的评价");
                } else if (AbStrUtil.isEmpty(commentPlatform)) {
                    AbToastUtil.showToast(this, "请填写对平台的评价");
                } else {
                    CommitComment commitComment = new CommitComment();
                    commitComment.setCarId(orderInfo.getCarId());
                    commitComment.setCommentContent1(commentCar);
                    commitComment.setCommentContent2(commentPlatform);
                    commitComment.setCommentScore1(rbCarCount);
                    commitComment.setCommentScore2(rbPlatformCount);
                    // The comment timestamp comes from the device clock, not from the fetched
                    // systemTime.
                    commitComment.setCommentTime(AbDateUtil.getCurrentDate("yyyy-MM-dd " +
                            "HH:mm:ss"));
                    commitComment.setOrderId(orderInfo.getOrderId());
                    commitComment.setUserId(MyInfo.getUserId());

                    // orderId here holds the whole CommitComment serialized to JSON;
                    // commitOrderComment sends it as one form field.
                    String orderId = AbJsonUtil.toJson(commitComment);
                    commitOrderComment(orderId);
                }
                break;
            case R.id.btn_order_status_del_order:                   //删除订单

                // Sends status "8"; on success delRentFinishOrder posts RefreshRentOrderList(1).
                delRentFinishOrder("8");
                break;
            case R.id.iv_head_back:

                finish();
                break;
            case R.id.tv_head_right:                                //订单信息

                // The details screen receives the same order object that this screen was started
                // with.
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("orderInfo", orderInfo);
                startActivity(intent);
                break;
        }
    }

    /**
     * 启动ImagePagerActivity加载图片
     *
     * @param position 位置
     * @param imageUrl 图片集合
     */
    protected void imageBrower(int position, ArrayList<String> imageUrl) {
        // The viewer reads the list and start position under these two extra keys.
        // overridePendingTransition must follow startActivity; passing 0 gives the outgoing screen
        // no animation.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrl);
        intent.putExtra("image_index", position);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, 0);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Any bar other than the car bar updates the platform score. The cast truncates, so a
        // rating of 3.5 is stored as 3.
        if (ratingBar.getId() == R.id.rb_order_status_car) {
            rbCarCount = (int) rating;
        } else {
            rbPlatformCount = (int) rating;
        }
    }

    /**
     * 取消订单确认对话框
     *
     * @param str1 弹框标题
     * @param str2 弹框内容
     */
    private void cancelOrderAlter(String str1, String str2) {
        // A final copy lets the anonymous confirm listener below read the content string.
        final String contentStr = str2;
        View contentView = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        AbDialogUtil.showDialogNoBack(contentView);
        TextView title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        title.setText(str1);
        TextView content = (TextView) contentView.findViewById(R.id.tv_dialog_content);
        // An empty content string hides the dialog body entirely, leaving only the title and
        // buttons.
        if (AbStrUtil.isEmpty(contentStr)) {
            content.setVisibility(View.GONE);
        } else {
            content.setText(contentStr);
        }

        // Only the paid-order notice contains "80元". The span's position is found in the trimmed
        // displayed text and covers just that phrase.
        if (str2.contains("80元")) {
            int index = content.getText().toString().trim().indexOf("80元");
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
            SpannableStringBuilder style = new SpannableStringBuilder(content.getText()
                    .toString().trim());
            style.setSpan(blueSpan, index, index + "80元".length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(style);
        }

        Button ok = (Button) contentView.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(OrderStatusActivity.this);
                // Whether the content string is empty decides which server call confirmation
                // triggers; the dialog is removed first in both cases.
                if (AbStrUtil.isEmpty(contentStr)) {

                    delNoPayOrder();
                } else {
                    // Status "6" is sent for this path, and success posts RefreshRentOrderList(0).
                    delRentFinishOrder("6");
                }
            }
        });

        Button cancel = (Button) contentView.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(OrderStatusActivity.this);
            }
        });
    }

    /**
     * 获取系统时间
     */
    private void getSystemTime() {
        // Whichever callback fires sets systemTime and then calls initNoPayDatas, so a failed
        // request still starts the countdown, using the device clock.
        mAbHttpUtil.get("http://203.0.113.10:8888/changyouzuche/zuche/getsystemtime", new
                AbStringHttpResponseListener() {
                    @Override
                    public void onFailure(int arg0, String arg1, Throwable arg2) {
                        systemTime = System.currentTimeMillis();
                        initNoPayDatas();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int arg0, String content) {
                        System.out.println("========getsystemtime===========" + content);
                        GetSystemTimeResult getSystemTimeResult = (GetSystemTimeResult)
                                AbJsonUtil.fromJson(content, GetSystemTimeResult.class);
                        // An unparsable body, or a result whose status is false, falls back to the
                        // device clock instead of leaving systemTime at 0.
                        if (getSystemTimeResult != null && getSystemTimeResult.isStatus()) {
                            systemTime = getSystemTimeResult.getData();
                        } else {
                            systemTime = System.currentTimeMillis();
                        }
                        initNoPayDatas();

                    }
                });
    }

    /**
     * 提交对车辆以及平台的评价
     *
     * @param orderDatas 评价信息的json
     */
    private void commitOrderComment(String orderDatas) {

        AbRequestParams params = new AbRequestParams();
        // The whole comment travels as a single JSON string in the "gsonStr" form field.
        params.put("gsonStr", orderDatas);
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/addcomment", params, new
                AbStringHttpResponseListener() {

                    @Override
                    public void onFailure(int arg0, String arg1, Throwable arg2) {
                        AbToastUtil.showToast(OrderStatusActivity.this, "提交评价失败");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int arg0, String content) {
                        System.out.println("========commit order comment===========" + content);
                        BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean
                                .class);
                        // An unparsable or unsuccessful response shows nothing and leaves the
                        // screen open; only a network failure shows the failure toast.
                        if (baseBean != null && baseBean.isStatus()) {

                            // The list refresh is posted before finish so that the list screen
                            // receives the event.
                            EventBus.getDefault().post(new MsgEvent.RefreshRentOrderList(1));
                            AbToastUtil.showToast(OrderStatusActivity.this, "提交评价成功");
                            finish();
                        }
                    }

                });
    }

    /**
     * 更新订单状态（取消或删除订单）
     */
    private void delRentFinishOrder(final String status) {
        AbRequestParams params = new AbRequestParams();
        // Identifies the order by its number, unlike delNoPayOrder, which sends orderId.
        params.put("orderNumber", orderInfo.getOrderNumber());
        params.put("orderStatus", status);

        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/updateOrderStatus", params, new
                AbStringHttpResponseListener() {
                    @Override
                    public void onFailure(int arg0, String arg1, Throwable arg2) {
                        AbToastUtil.showToast(OrderStatusActivity.this, "操作失败");

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int arg0, String content) {
                        System.out.println("========del order ===========" + content);
                        BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean
                                .class);
                        if (baseBean != null && baseBean.isStatus()) {
                            // The refresh value depends on the status sent. Any status other than
                            // "6" or "8" posts no event but still shows the toast and finishes.
                            if ("6".equals(status)) {

                                EventBus.getDefault().post(new MsgEvent.RefreshRentOrderList(0));
                            } else if ("8".equals(status)) {

                                EventBus.getDefault().post(new MsgEvent.RefreshRentOrderList(1));
                            }
                            AbToastUtil.showToast(OrderStatusActivity.this, "操作成功");
                            finish();
                        }
                    }

                });
    }

    /**
     * 删除未付款订单
     */
    private void delNoPayOrder() {
        AbRequestParams params = new AbRequestParams();
        // The numeric order id is sent as a string form parameter.
        params.put("orderId", String.valueOf(orderInfo.getOrderId()));

        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/deleteOrder", params, new
                AbStringHttpResponseListener() {
                    @Override
                    public void onFailure(int arg0, String arg1, Throwable arg2) {
                        AbToastUtil.showToast(OrderStatusActivity.this, "取消订单失败");

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int arg0, String content) {
                        System.out.println("========del no pay order ===========" + content);
                        BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean
                                .class);
                        // As in the other posts, an unsuccessful response is silent and keeps the
                        // screen open.
                        if (baseBean != null && baseBean.isStatus()) {
                            EventBus.getDefault().post(new MsgEvent.RefreshRentOrderList(0));
                            AbToastUtil.showToast(OrderStatusActivity.this, "取消订单成功");
                            finish();
                        }
                    }

                });
    }

    /**
     * A non-static inner class, so its callbacks write directly to the activity's countdown text
     * and payment buttons.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Matches the expired branch of initNoPayDatas, so the end state is the same whether
            // time ran out before or during display.
            tvShengYuTime.setText("已过期");
            btnPay.setEnabled(false);
            btnCancelOrderNoPay.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            // Splits the remaining milliseconds into whole minutes and seconds. Example: 125,400
            // gives mm = 2 and ss = 5, shown as "02:05".
            long mm = millisUntilFinished / 60000;
            long ss = (millisUntilFinished % 60000) / 1000;
            String m = "";
            String s = "";

            // Values under 10 get a leading zero so both fields show at least two digits.
            if (mm < 10) {
                m = "0" + mm;
            } else {
                m = mm + "";
            }

            if (ss < 10) {
                s = "0" + ss;
            } else {
                s = ss + "";
            }

            tvShengYuTime.setText(m + ":" + s);
        }
    }

}
