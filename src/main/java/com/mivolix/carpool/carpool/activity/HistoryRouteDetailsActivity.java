/*
 * Shows one past carpool route passed in through the Intent, either an owner route or a custom
 * route, and lets the user delete it or republish it. initDatas picks the route kind, fills the
 * bound views and sets customOrOwner, and the click handler later reads that flag. Both server
 * calls share the same pattern: they post routeId and a numeric type through AbHttpUtil, show the
 * wait dialog while running, and toast on network failure. A successful delete broadcasts a
 * refresh event over EventBus and closes the screen; a successful republish opens the matching
 * publish screen with the returned data and closes this one.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.CustomHistoryRoute;
import com.mivolix.carpool.carpool.bean.result.OneKeyPublishRoute;
import com.mivolix.carpool.carpool.bean.result.OwnerHistoryRoute;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import java.util.Calendar;

import de.greenrobot.event.EventBus;

/**
 * 历史线路详情
 */
public class HistoryRouteDetailsActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_carpool_history_route_details_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_carpool_history_route_details_start_add)
    TextView tvStartAdd;
    @BindView(R.id.tv_carpool_history_route_details_end_add)
    TextView tvEndAdd;
    @BindView(R.id.tv_carpool_history_route_details_ren_count)
    TextView tvRenCount;
    @BindView(R.id.tv_carpool_history_route_details_ren_num)
    TextView tvRenNum;
    @BindView(R.id.tv_carpool_history_route_details_ren)
    TextView tvRen;
    @BindView(R.id.tv_carpool_history_route_details_bao_xian_fee)
    TextView tvBaoXianFee;
    @BindView(R.id.tv_carpool_history_route_details_price)
    TextView tvPrice;
    @BindView(R.id.tv_carpool_history_route_details_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.btn_carpool_history_route_details_publish)
    Button btnPublish;
    @BindView(R.id.tv_fee_type)
    TextView tvFeeType;//费用类型
    @BindView(R.id.tv_carpool_history_route_details_total_safe)
    TextView tvTotalSafe;//总保险
    @BindView(R.id.iv_head_msg)
    ImageView ivDel;//删除
    private WaitDialog mWaitDialog;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Drives both onClick and the delete dialog; note the server type sent later is the reverse of
     * this value, 2 for a custom route and 1 for an owner route.
     */
    private int customOrOwner = 1;//1是自定义线路，2是车主线路
    /**
     * At most one of these two is used: initDatas checks ownerRoute first, so if both extras were
     * sent the owner route wins.
     */
    private OwnerHistoryRoute.DataEntity ownerRoute;
    private CustomHistoryRoute.DataEntity customRoute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_route_details);
        // Binding must happen before initDatas, which writes to the bound TextViews.
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        initDatas();
        tvTitle.setText("历史发布线路");
        ivDel.setVisibility(View.VISIBLE);
        ivDel.setImageResource(R.mipmap.ic_header_del);
    }

    /**
     * 根据传递过来的数据初始化界面
     */
    private void initDatas() {
        // Both extras are read as Serializable; the publish and delete handlers later dereference
        // whichever route this method selected, so the screen expects one of the two extras.
        ownerRoute = (OwnerHistoryRoute.DataEntity) getIntent().getSerializableExtra("ownerRoute");
        customRoute = (CustomHistoryRoute.DataEntity) getIntent().getSerializableExtra("customRoute");
        if (ownerRoute != null) {
            customOrOwner = 2;
            tvFeeType.setText("单价");
            tvRenNum.setText("座位数");
            tvRen.setText("座");
            tvStartTime.setText(ownerRoute.getStartTime());
            tvStartAdd.setText(ownerRoute.getOriginCar());
            tvEndAdd.setText(ownerRoute.getTerminiCar());
            // Appending "" turns the int into a String so the CharSequence overload of setText
            // runs instead of the one that treats an int as a resource id.
            tvRenCount.setText(ownerRoute.getTotalSeat() + "");
            tvTotalFee.setText("￥" + ownerRoute.getAdvisePrice());
            tvTotalSafe.setText("/座");
            // For levels 1 and 2 only a single time is shown: a start time "yyyy-MM-dd HH:mm"
            // loses its first five characters and becomes "MM月dd日HH:mm".
            if (ownerRoute.getLevel() == 1 || ownerRoute.getLevel() == 2) {
                tvStartTime.setText(ownerRoute.getStartTime().substring(5).replace("-","月").replace(" ","日"));
            } else {
                tvStartTime.setText(ownerRoute.getStartTime().substring(5, 11).replace("-","月").replace(" ","日")+"-"+AbDateUtil.getStringByOffset((ownerRoute.getStartTime()+":00"), "yyyy-MM-dd HH:mm:ss", Calendar.DATE, 4).substring(5, 11).replace("-","月").replace(" ","日"));
                // The text shown is a date range: characters five to eleven of each time give
                // "MM-dd ", which the replaces turn into "MM月dd日", so start and end appear as
                // "MM月dd日-MM月dd日".
                tvStartTime.setText(ownerRoute.getStartTime().substring(5, 11).replace("-","月").replace(" ","日")+"-"+ ownerRoute.getEndTime().substring(5, 11).replace("-","月").replace(" ","日"));

            }
        } else if (customRoute != null) {
            customOrOwner = 1;
            tvFeeType.setText("总价");
            tvStartTime.setText(customRoute.getStartTime());
            tvStartAdd.setText(customRoute.getOriginCustom());
            tvEndAdd.setText(customRoute.getTerminiCustom());
            tvRenCount.setText(customRoute.getTotalPeople() + "");
            tvTotalFee.setText("￥" + customRoute.getTotalFee());
            // The insurance part is total fee minus travel fee rounded to one decimal, e.g. total
            // 52.5 and travel 50 give "(含2.5元保险)".
            tvTotalSafe.setText("(含" + AbMathUtil.round((customRoute.getTotalFee() - customRoute.getTravelFee()), 1) + "元保险)");
            if (customRoute.getLevel() == 1 || customRoute.getLevel() == 2) {
                // Same single-time formatting as for an owner route.
                tvStartTime.setText(customRoute.getStartTime().substring(5).replace("-","月").replace(" ","日"));
            } else {
                tvStartTime.setText(customRoute.getStartTime().substring(5, 11).replace("-","月").replace(" ","日")+"-"+AbDateUtil.getStringByOffset((customRoute.getStartTime()+":00"), "yyyy-MM-dd HH:mm:ss", Calendar.DATE, 4).substring(5, 11).replace("-","月").replace(" ","日"));
                tvStartTime.setText(customRoute.getStartTime().substring(5, 11).replace("-","月").replace(" ","日")+"-"+customRoute.getEndTime().substring(5, 11).replace("-","月").replace(" ","日"));
            }
        }
    }

    /**
     * One handler serves the back arrow, the publish button and the header icon, which this screen
     * shows as a delete icon.
     */
    @OnClick({R.id.iv_head_back, R.id.btn_carpool_history_route_details_publish,R.id.iv_head_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                this.finish();
                break;
            case R.id.iv_head_msg:
                delRouteAlter("提示","您确定删除改线路吗？");
                break;
            case R.id.btn_carpool_history_route_details_publish:
                // The type argument is swapped relative to customOrOwner: a custom route is sent
                // as type 2 and an owner route as type 1; getPublishInfo relies on this to choose
                // the next screen.
                if (customOrOwner==1){
                    getPublishInfo(customRoute.getCustomRouteId(),2);
                }else if (customOrOwner==2){
                    getPublishInfo(ownerRoute.getCarRouteId(),1);
                }
                break;
        }
    }

    /**
     * Builds a confirm dialog from a custom layout; nothing is deleted until the OK button is
     * pressed.
     */
    private void delRouteAlter(String title, String message) {
        //加载自定义布局
        View view = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        //在屏幕中间显示Dialog
        AbDialogUtil.showDialogNoBack(view);
        //标题
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        // This local tvTitle is the dialog's title view and hides the header field of the same
        // name inside this method.
        tvTitle.setText(title);
        //内容
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        // An empty message hides the content view entirely rather than showing a blank line.
        if (AbStrUtil.isEmpty(message))
            tvContent.setVisibility(View.GONE);
        else
            tvContent.setText(message);
        //确定按钮
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //移除Dialog
                AbDialogUtil.removeDialog(HistoryRouteDetailsActivity.this);
                // Uses the same swapped type mapping as the publish button.
                if (customOrOwner==1){
                    delHistoryRoute(customRoute.getCustomRouteId(),2);
                }else if (customOrOwner==2){
                    delHistoryRoute(ownerRoute.getCarRouteId(),1);
                }
            }
        });
        //取消按钮
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //移除Dialog
                AbDialogUtil.removeDialog(HistoryRouteDetailsActivity.this);
            }
        });
    }

    /**
     * 删除历史记录线路
     */
    private void delHistoryRoute(int routeId,final int type) {
        // Sends the route id and type as string form fields to the delete endpoint.
        AbRequestParams params = new AbRequestParams();
        params.put("routeId", String.valueOf(routeId));
        params.put("type", String.valueOf(type));

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/deletehisroute", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====ownerRequestCustom=========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                // If the response cannot be parsed the method returns silently, with no toast and
                // the screen left open.
                if (baseBean == null) {
                    return;
                }
                // Only a true status triggers the refresh event and closes the screen; the event
                // carries 0 for a custom route (type 2) and 1 for an owner route.
                if (baseBean.isStatus()) {
                    if (type==2) {
                        EventBus.getDefault().post(new MsgEventCarPool.RefreshHistoryRoute(0));
                    }else {
                        EventBus.getDefault().post(new MsgEventCarPool.RefreshHistoryRoute(1));
                    }
                    HistoryRouteDetailsActivity.this.finish();
                }
                // The server's info text is toasted whether the delete succeeded or not.
                AbToastUtil.showToast(HistoryRouteDetailsActivity.this, baseBean.getInfo());
            }

            @Override
            public void onStart() {
                // The guard stops a second show while the dialog is already visible; onFinish
                // dismisses it after success or failure.
                if (mWaitDialog != null && !mWaitDialog.isShowing())
                    mWaitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(HistoryRouteDetailsActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
        });
    }
    /**
     * 一键发布，获取信息
     */
    private void getPublishInfo(int routeId,final int type) {
        AbRequestParams params = new AbRequestParams();
        params.put("routeId", String.valueOf(routeId));
        params.put("type", String.valueOf(type));

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/easypush", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====getPublishInfo=========" + content);
                // The response is parsed as OneKeyPublishRoute, whose data is passed on as the
                // "routeInfos" extra.
                OneKeyPublishRoute baseBean = (OneKeyPublishRoute) AbJsonUtil.fromJson(content, OneKeyPublishRoute.class);
                if (baseBean == null) {
                    return;
                }
                if (baseBean.isStatus()) {
                    // Type 2 means a custom route, so the renter publish screen gets the server
                    // data plus the original customRoute; otherwise the owner publish screen gets
                    // ownerRoute.
                    if (type==2) {
                        Intent intent = new Intent(HistoryRouteDetailsActivity.this, RenterPublishRouteActivity.class);
                        intent.putExtra("routeInfos",baseBean.getData());
                        intent.putExtra("customRoute",customRoute);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(HistoryRouteDetailsActivity.this, OwnerPublishRouteActivity.class);
                       intent.putExtra("routeInfos",baseBean.getData());
                        intent.putExtra("ownerRoute",ownerRoute);
                        startActivity(intent);
                    }
                    HistoryRouteDetailsActivity.this.finish();
                }else {
                    // When the status is false the screen stays open and the server's info text is
                    // toasted.
                    AbToastUtil.showToast(HistoryRouteDetailsActivity.this, baseBean.getInfo());
                }
            }

            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing())
                    mWaitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(HistoryRouteDetailsActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
        });
    }

}
