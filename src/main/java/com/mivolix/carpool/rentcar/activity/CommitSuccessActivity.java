/*
 * Shows the confirmation for a just-submitted rental order read from the launching intent, and
 * lets the user leave. onCreate binds the views, fills them in initDatas from the "orderInfo"
 * extra, and colours two phrases of the hint in initEvents. Both click paths post
 * HomeFragmentGoTo(1) on the default EventBus and then finish; the item row also forwards the same
 * order to OrderStatusActivity.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.image.AbImageLoader;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;

import de.greenrobot.event.EventBus;

public class CommitSuccessActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.iv_commit_success_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_commit_success_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_commit_success_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_commit_success_hint)
    TextView tvHint;
    @BindView(R.id.tv_commit_success_name)
    TextView tvCarName;
    @BindView(R.id.tv_commit_success_time)
    TextView tvCarTime;
    @BindView(R.id.tv_commit_success_days)
    TextView tvDays;
    @BindView(R.id.ll_commit_success_item)
    LinearLayout llItem;

    /**
     * Obtained in onCreate before initDatas runs, because initDatas uses it to load the car image.
     */
    private AbImageLoader mAbImageLoader = null;

    private CommitOrderResult.DataEntity orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success);
        // Must follow setContentView, since binding looks the ids up in the content view.
        ButterKnife.bind(this);

        mAbImageLoader = AbImageLoader.getInstance(this);

        tvTitle.setText("提交成功");

        initDatas();
        initEvents();
    }

    private void initDatas() {
        // The launching intent must carry a CommitOrderResult.DataEntity under "orderInfo";
        // without it the next line throws NullPointerException.
        orderInfo = (CommitOrderResult.DataEntity) getIntent().getSerializableExtra("orderInfo");

        tvOrderNum.setText("订单编号：" + orderInfo.getOrderNumber());
        tvCarName.setText(orderInfo.getCarName());
        // The int cast drops any fractional part, so a cost of 299.9 shows as 299.
        tvTotalFee.setText("￥" + (int)orderInfo.getAllCost());
        // substring(5) removes the first five characters of each time; a string shorter than five
        // characters throws StringIndexOutOfBoundsException.
        tvCarTime.setText(orderInfo.getTakeTime().substring(5) + "~" + orderInfo.getRepayTime().substring(5));
        tvDays.setText("共" + orderInfo.getDuration());

        // The image path from the order is appended to a fixed server base and loaded at 120 by
        // 80.
        mAbImageLoader.display(ivCarImg, "http://203.0.113.10:8888/" + orderInfo.getCarImage1(), 120, 80);
    }

    private void initEvents() {
        // Indices are taken on the trimmed text, and the builder below is built from the same
        // trimmed text, so they line up. Each phrase must be present, because indexOf returns -1
        // when it is missing and setSpan rejects a negative start.
        int index = tvHint.getText().toString().trim().indexOf("45分钟");
        int index1 = tvHint.getText().toString().trim().indexOf("40分钟");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.parseColor("#F7A302"));
        SpannableStringBuilder ssb = new SpannableStringBuilder(tvHint.getText().toString().trim());
        // Each phrase is four chars long, so a match at index 10 is coloured from 10 to 14 with
        // the end exclusive. Two span objects are needed because one span instance can mark only
        // one range.
        ssb.setSpan(blueSpan, index, index + "45分钟".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(blueSpan1, index1, index1 + "40分钟".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setText(ssb);
    }

    @OnClick({R.id.iv_head_back, R.id.ll_commit_success_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                EventBus.getDefault().post(new MsgEvent.HomeFragmentGoTo(1));
                finish();
                break;
            case R.id.ll_commit_success_item:
                EventBus.getDefault().post(new MsgEvent.HomeFragmentGoTo(1));
                // Unlike the back path, this one opens OrderStatusActivity before finishing, so
                // the status screen takes this screen's place.
                Intent intent = new Intent(CommitSuccessActivity.this, OrderStatusActivity.class);
                // Passes on the same order object under the same "orderInfo" key it arrived with.
                intent.putExtra("orderInfo", orderInfo);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
