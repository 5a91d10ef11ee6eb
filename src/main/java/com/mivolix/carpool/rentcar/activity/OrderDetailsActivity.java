/*
 * Shows a submitted rental order's details and opens rule dialogs when info icons are tapped. The
 * order comes from the "orderInfo" serializable extra of the launching intent. onCreate inflates
 * the layout and lets Butter Knife fill the view fields and wire the clicks. Then initDatas fills
 * the text views from the order and from the system info JSON cached in shared preferences under
 * "systeminfo". onClick maps each bound view id to a title and text, and useRegulation builds and
 * shows the dialog from them. The trade rule shown from the regulation row comes from that cache,
 * so it stays null when the cache is empty or its status is false.
 */
package com.mivolix.carpool.rentcar.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.image.AbImageLoader;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.bean.result.GetSystemInfoResult;
import com.mivolix.carpool.rentcar.global.Constant;

/**
 * 功能：订单详情
 */

public class OrderDetailsActivity extends AppCompatActivity {

    /**
     * These view fields are assigned by the generated binding when ButterKnife.bind runs in
     * onCreate, and set back to null by its unbind, so they are only usable in between.
     */
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_details_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_order_details_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_order_details_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_order_details_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_order_details_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_order_details_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.ll_order_details_regulation)
    LinearLayout llRegulation;
    @BindView(R.id.tv_order_details_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.iv_order_details_youfei)
    ImageView ivYoufei;
    @BindView(R.id.iv_order_details_you_wei)
    TextView ivYouWei;
    @BindView(R.id.iv_order_details_zujin)
    ImageView ivZujin;
    @BindView(R.id.tv_order_details_zujin)
    TextView tvZujin;
    @BindView(R.id.iv_order_details_platform_feiyong)
    ImageView ivPlatformFee;
    @BindView(R.id.tv_order_details_platform_feiyong)
    TextView tvPlatformFee;
    @BindView(R.id.iv_order_details_yajin)
    ImageView ivYaJin;
    @BindView(R.id.tv_order_details_yajin)
    TextView tvYaJin;
    @BindView(R.id.iv_order_details_jiesong)
    ImageView ivJieSong;
    @BindView(R.id.tv_order_details_jiesong)
    TextView tvJieSong;
    @BindView(R.id.tv_order_details_fa_piao)
    TextView tvFaPiao;
    @BindView(R.id.tv_order_details_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_order_details_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_details_to_shop)
    TextView tvToShopHint;

    /**
     * Image下载器
     */
    private AbImageLoader mAbImageLoader = null;

    /**
     * The order passed in by the launching intent; set once in initDatas and read only there.
     */
    private CommitOrderResult.DataEntity orderInfo;

    /**
     * Trade rule text from the cached system info; it stays null if the cache is missing or
     * unsuccessful, and useRegulation then skips highlighting.
     */
    private String guiZe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must come after setContentView so the views exist, and before initDatas, which writes to
        // the bound fields.
        ButterKnife.bind(this);
        //获取实例
        mAbImageLoader = AbImageLoader.getInstance(this);
        tvTitle.setText("订单详情");
        initDatas();
    }

    private void initDatas() {
        // Precondition: the launching intent must carry a CommitOrderResult.DataEntity under
        // "orderInfo", because every following line dereferences it.
        orderInfo = (CommitOrderResult.DataEntity) getIntent().getSerializableExtra("orderInfo");
        tvOrderNum.setText("订单编号：" + orderInfo.getOrderNumber());
        // The image path is appended to a fixed server base URL and loaded into the car image at
        // the requested 120 by 80 size.
        mAbImageLoader.display(ivCarImg, "http://203.0.113.1:8888/" + orderInfo.getCarImage1(), 120, 80);
        tvCarName.setText(orderInfo.getCarName());
        // getCarTrans() is used directly as an index into Constant.carTrans, so it must fall
        // within that array's bounds.
        tvCarType.setText(orderInfo.getOutput() + Constant.carTrans[orderInfo.getCarTrans()]
                + " | " + "乘坐" + orderInfo.getLoadPeopleCount() + "人");
        // substring(5) drops the first five characters of each time string, so both the take and
        // repay times must be at least five characters long.
        tvGetCarTime.setText(orderInfo.getTakeTime().substring(5));
        tvBackCarTime.setText(orderInfo.getRepayTime().substring(5));
        // The int cast truncates rather than rounds, so a fee of 199.9 shows as "￥199"; the same
        // holds for the platform fee, deposit and total below.
        tvZujin.setText("￥" + (int) orderInfo.getRentFee());
        tvPlatformFee.setText("￥" + (int) orderInfo.getPlatServiceFee());
        tvYaJin.setText("￥" + (int) orderInfo.getForegift());
        tvTotalFee.setText("￥" + (int) orderInfo.getAllCost());

        // Type 1 shows Alipay and type 2 shows in-store cash or card payment. Any other value
        // shows unknown. The to-shop hint is made visible only for type 2.
        if (orderInfo.getType() == 1) {
            tvPayType.setText("支付宝");
            tvToShopHint.setVisibility(View.GONE);
        } else if (orderInfo.getType() == 2) {
            tvPayType.setText("到店现金/刷卡支付");
            tvToShopHint.setVisibility(View.VISIBLE);
        } else {
            tvPayType.setText("未知");
            tvToShopHint.setVisibility(View.GONE);
        }

        // Any non-zero flag, not just 1, shows yes; the invoice flag below follows the same rule.
        if (orderInfo.getIsTransfer() == 0) {
            tvJieSong.setText("否");
        } else {
            tvJieSong.setText("是");
        }
        if (orderInfo.getIsInVoice() == 0) {
            tvFaPiao.setText("否");
        } else {
            tvFaPiao.setText("是");
        }

        //取车地址和交易规则来自缓存的系统信息
        String sysinfo = AbSharedUtil.getString(this, "systeminfo");
        // Only the first entry of the returned data list is read, so the list must be non-empty
        // whenever status is true.
        GetSystemInfoResult info = AbJsonUtil.fromJson(sysinfo, GetSystemInfoResult.class);
        if (info != null && info.isStatus()) {
            tvGetCarAddress.setText(info.getData().get(0).getGetCarAddress());
            //交易规则
            guiZe = info.getData().get(0).getTradeRule();
        }

    }

    @OnClick({R.id.iv_head_back, R.id.ll_order_details_regulation, R.id.iv_order_details_youfei,
            R.id.iv_order_details_platform_feiyong, R.id.iv_order_details_zujin, R.id.iv_order_details_yajin,
            R.id.iv_order_details_jiesong})
    public void onClick(View view) {
        // Each case except back passes a title and text to useRegulation. The other cases use
        // fixed text, while the regulation row passes guiZe from the cache.
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;

            case R.id.ll_order_details_regulation:
                //查看交易规则
                useRegulation("交易规则", guiZe);
                break;

            case R.id.iv_order_details_youfei:
                String fuelRule = "原油位还车：取车时请拍照记录油表，建议采用加油跳枪方式（取车和还车时都加到油枪跳枪为止）。";
                useRegulation("油费计算方式", fuelRule);
                break;

            case R.id.iv_order_details_zujin:
                String rentRule = "车辆租金就是车主发布的租车价格，同时也是车主实际所得。车辆均已购买保险，所以不再额外收取保险费。";
                useRegulation("租金计算方式", rentRule);
                break;

            case R.id.iv_order_details_platform_feiyong:
                String platformRule = "此费用为软件平台收取，一般为车费的10%-15%左右。如果选择到店支付，会多收租车总价的3%作为诚意金。请谅解！";
                useRegulation("平台费用",platformRule);
                break;

            case R.id.iv_order_details_yajin:
                String depositRule = "5天内的短租收取1000元押金，包括车辆押金和违章押金，我们会在交车后15个工作日退还。大于5天的租车我们会适当增加押金，具体客服会和您确认。";
                useRegulation("押金计算方式",depositRule);
                break;

            case R.id.iv_order_details_jiesong:
                String shuttleRule = "平台提供敦煌火车站和飞机场接送服务。单趟10元/人、包车30元。租期超过5天免费接送。";
                useRegulation("接送车规则",shuttleRule);
                break;
        }
    }

    /**
     * 弹出规则说明对话框
     */
    private void useRegulation(String title, String content) {
        // A fresh dialog view is inflated on each call and shown before its texts are filled. That
        // still works because the same view object is edited afterwards.
        View view = View.inflate(this, R.layout.dialog_rent_car_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(getResources().getColor(R.color.text_color));
        TextView tvContent = (TextView) view
                .findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);
        // When the text contains "80元", its first occurrence is recolored with the parsed hex
        // color. None of the fixed texts in onClick contain it, so only the cached trade rule can
        // trigger this.
        if (content != null && content.contains("80元")) {
            // The index is taken from the trimmed text, and the builder is built from the same
            // trimmed text, so the span lands on the right characters even when content has
            // leading spaces.
            int index = tvContent.getText().toString().trim().indexOf("80元");
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(
                    Color.parseColor("#F7A302"));
            SpannableStringBuilder builder = new SpannableStringBuilder(tvContent
                    .getText().toString().trim());
            builder.setSpan(blueSpan, index, index + "80元".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(builder);
        }

        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button removes the dialog through AbDialogUtil, passing this activity.
                AbDialogUtil.removeDialog(OrderDetailsActivity.this);
            }
        });
    }
}
