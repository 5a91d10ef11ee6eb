/*
 * Shows the details of one rental car and lets the user start an order for it. onCreate binds the
 * views, then initDatas picks the car and fills the header, the specs grid, the comments, the
 * price and the image pager. The car comes from a serializable intent extra, or, when the screen
 * is opened from order status, from a match on carId in a cached car list; if no car is found the
 * screen closes before anything else runs. initDatePick then sets up a read-only calendar with the
 * per-date prices that initDatas collected, and getNoRentDate fetches the unavailable and booked
 * dates and marks them on it. A single click handler routes to the image browser, the comment
 * list, the rules dialog, or the login check and commitment dialog that come before
 * CommitOrderActivity.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.datepicker.bizs.calendars.DPCManager;
import cn.aigestudio.datepicker.bizs.decors.DPDecor;
import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.image.AbImageLoader;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.adapter.CarCommentAdapter;
import com.mivolix.carpool.rentcar.adapter.CarPeiZhiAdapter;
import com.mivolix.carpool.rentcar.bean.nativebean.CarAllocation;
import com.mivolix.carpool.rentcar.bean.nativebean.CarPeiZhi;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;
import com.mivolix.carpool.rentcar.bean.result.GetNoRentDateResult;
import com.mivolix.carpool.rentcar.bean.result.GetSystemInfoResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.global.Constant;
import com.mivolix.carpool.rentcar.global.MyApplication;
import com.mivolix.carpool.rentcar.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Also serves as the pager's page-change listener, so the "n / total" counter follows the swiped
 * image.
 */
public class UserCarDetailsActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * The car being shown. Only initDatas sets it, and every later step, including the rent button
     * and the calendar, reads it, so it must be non-null once onCreate gets past initDatas.
     */
    private GetCarListResult.DataEntity carInfo;
    @BindView(R.id.gv_user_car_details_cat_type)
    MyGridView gvCatType;
    @BindView(R.id.lv_user_car_details_comment)
    ListView commentListView;
    @BindView(R.id.iv_user_car_details_map)
    ImageView ivGerCarAddress;
    @BindView(R.id.tv_user_car_details_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.main_dp)
    DatePicker picker;
    @BindView(R.id.tv_user_car_details_user_car_notice)
    TextView tvUseCarNotice;
    @BindView(R.id.btn_user_car_details_rent_car)
    Button btnRentCar;
    @BindView(R.id.tv_user_car_details_price)
    TextView tvPrice;
    @BindView(R.id.btn_user_car_details_look_all_comment)
    Button btnLookAllComment;
    @BindView(R.id.ll_user_car_details_all_description)
    LinearLayout llAllDescription;
    @BindView(R.id.tv_user_car_details_car_description)
    TextView tvCarDescription;
    @BindView(R.id.iv_user_car_details_description_arrows)
    ImageView ivDescriptionArrows;
    @BindView(R.id.viewpager_user_car_details)
    ViewPager mViewpager;
    /**
     * One pre-built view per item image, indexed by pager position. The pager adapter adds and
     * removes these same instances instead of creating new ones.
     */
    private ImageView[] mImageViews;
    private int[] imgIdArray;
    private CarPeiZhiAdapter adapter;
     /**
      * Entries from the last successful unavailable-dates response.
      */
     private List<GetNoRentDateResult.DataEntity> data;
     private MyApplication application;
    @BindView(R.id.ll_user_car_details_regulation)
    LinearLayout llRegulation;

    private AbHttpUtil mAbHttpUtil = null;
    private AbImageLoader mAbImageLoader = null;
    @BindView(R.id.iv_user_car_details_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_user_car_details_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_car_details_order_count)
    TextView tvGetOrderCount;
    @BindView(R.id.tv_user_car_details_haopingdu)
    TextView tvHaoPingDu;
    @BindView(R.id.rb_user_car_details_total_score)
    RatingBar rbTotalScore;
    @BindView(R.id.tv_user_car_details_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_user_car_details_more_server)
    TextView tvMoreServer;
    @BindView(R.id.tv_user_car_details_imgs_count)
    TextView tvImgsCount;
    @BindView(R.id.tv_user_car_details_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_user_car_details_score)
    TextView tvCommentScore;
    private CarCommentAdapter commentAdapter;
    @BindView(R.id.tv_user_car_details_renzheng_stutas)
    TextView tvRenzhengStutas;
    @BindView(R.id.iv_user_car_details_back)
    ImageView ivBack;
    @BindView(R.id.line_user_car_details_comment)
    View line;
    private WaitDialog mWaitDialog;
    /**
     * Full image URLs in the same order as mImageViews, so a pager position doubles as the start
     * index in the image browser.
     */
    private ArrayList<String> imgs;
    /**
     * Trade rule text from the cached system info. It stays null when that cache does not parse or
     * its status is false, and the rules dialog shows it as it is.
     */
    private String guiZe;
    private CarPeiZhi shiBean;
    /**
     * Per-date price overrides keyed by the date string from the car's price list. initDatas fills
     * this map and initDatePick hands it to the calendar, so that order of calls matters.
     */
    private HashMap<String, Double> teShuPrice = new HashMap<>();
    /**
     * Whether the description is expanded right now; the description row toggles it.
     */
    boolean isAllDesc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_car_details);
        ButterKnife.bind(this);

        mWaitDialog = new WaitDialog(this);

        application = MyApplication.getAapplication();
        application.addCommitOrderActivity(UserCarDetailsActivity.this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mAbImageLoader=AbImageLoader.getInstance(this);
        commentListView.setFocusable(false);
        // initDatas must run first because it sets carInfo and fills teShuPrice, and initDatePick
        // reads both. When no car is found it finishes the activity and leaves carInfo null, and
        // the check below then stops the rest of setup.
        initDatas();
        if (carInfo == null) {
            return;
        }
        initDatePick();
        initCarImgs();
        // The dates are fetched only after the calendar is set up, because the response handler
        // draws onto the picker.
        getNoRentDate(carInfo.getCarId());
    }

    private void initCarImgs() {
    }

    private void initDatePick() {
        picker.setPriceDisplay(true);
        // Prices are drawn on dates across two months and date picking is disabled, so the
        // calendar only displays availability and prices.
        picker.setPriceDisplayMonthCount(2);
        picker.setMode(DPMode.SINGLE);
        picker.setDatePickeEnable(false);
        // Dates in teShuPrice show their own price; every other date falls back to the car's day
        // price.
        picker.setDatePickeTeShuPrices(teShuPrice);
        picker.setDatePickePrice(carInfo.getDayPrice());
        // Calendar.MONTH is zero-based, so one is added: in March it returns 2, and the picker
        // opens on month 3 of the current year.
        picker.setDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    private void initDatas() {
        List<CarAllocation> carAllocations=new ArrayList<>();
        // When the screen is opened from order status, only a car id arrives, so the car is looked
        // up in the car list JSON cached in shared preferences. A missing id defaults to 0. In
        // every other case the full car object arrives as a serializable extra.
        if ("orderstatus".equals(getIntent().getStringExtra("from"))) {
            String allCarListJson = AbSharedUtil.getString(UserCarDetailsActivity.this, "allCarList");
            if (!AbStrUtil.isEmpty(allCarListJson)) {
                GetCarListResult baseBean = AbJsonUtil.fromJson(allCarListJson, GetCarListResult.class);
                if (baseBean.isStatus()) {
                    for (GetCarListResult.DataEntity dataEntity : baseBean.getData()) {
                        if(dataEntity.getCarId()==getIntent().getIntExtra("carId",0)){
                            carInfo=dataEntity;
                            break;
                        }
                    }
                }
            }
        } else {
            carInfo = (GetCarListResult.DataEntity) getIntent().getSerializableExtra("carInfo");
        }
        // Every later line in this method reads carInfo without a check, so the screen closes if
        // neither branch above set it.
        if (carInfo == null) {
            finish();
            return;
        }
        // Car status 0 greys out and disables the rent button here, and onClick checks the same
        // status again.
        if (carInfo.getCarStatus() == 0) {
            btnRentCar.setText("该车已下架,暂不可租");
            btnRentCar.setEnabled(false);
            btnRentCar.setBackgroundResource(R.drawable.rect_btn_gray_bg);
        } else {
            btnRentCar.setText("立刻租用");
            btnRentCar.setEnabled(true);
            btnRentCar.setBackgroundResource(R.drawable.selector_ll_org_bg);
        }
        // The pickup address image, the address text and the trade rule all come from the first
        // entry of the cached system info. If that cache does not parse or its status is false,
        // these views keep their layout defaults and guiZe stays null.
        String sys = AbSharedUtil.getString(UserCarDetailsActivity.this, "systeminfo");
        GetSystemInfoResult info = AbJsonUtil.fromJson(sys, GetSystemInfoResult.class);
        if (info != null && info.isStatus()) {
            mAbImageLoader.display(UserCarDetailsActivity.this,ivGerCarAddress,"http://203.0.113.10:8888/"+info.getData().get(0).getGetCarAddressImage());
            tvGetCarAddress.setText(info.getData().get(0).getGetCarAddress());
            guiZe = info.getData().get(0).getTradeRule();
        }
        // Each price list entry overrides the day price for its date; if a date repeats, the later
        // entry's price wins.
        for (GetCarListResult.DataEntity.CarPricelistEntity entity : carInfo.getCarPricelist()) {
            teShuPrice.put(entity.getDateTime(), entity.getPrice());
        }
        if (carInfo != null) {
            tvCarName.setText(carInfo.getCarName());
            mAbImageLoader.display(ivUserHeader,"http://203.0.113.10:8888/"+carInfo.getPicture(),80,80,true);
            tvUserName.setText(carInfo.getNickName());
            tvGetOrderCount.setText(carInfo.getAcceptOrderCount() + "");
            tvHaoPingDu.setText(carInfo.getCommentRate() + "％");
            tvCommentCount.setText((carInfo.getCommentlist() == null ? 0 : carInfo.getCommentlist().size()) + "条车友评价");
            // The comment rate, shown above with a percent sign, is divided by 20 in integer
            // arithmetic, so 95 gives 4 for both the score text and the rating bar progress.
            tvCommentScore.setText(carInfo.getCommentRate() / 20 + "分");
            rbTotalScore.setProgress(carInfo.getCommentRate() / 20);
            tvCarDescription.setText(carInfo.getCarDesc());
            tvUseCarNotice.setText(carInfo.getCarRentKnow());
            // A zero price falls back to the day price, and the cast drops any fraction, so 199.5
            // displays as ￥199.
            if (carInfo.getPrice() == 0) {
                tvPrice.setText("￥" + (int)carInfo.getDayPrice() + "/今日");
            } else {
                tvPrice.setText("￥" + (int)carInfo.getPrice() + "/今日");
            }
            // The specs grid gets displacement and transmission only when they have text. It
            // always gets age, seats and mileage, and it gets GPS only when isGps is 1; each entry
            // pairs its text with an icon name.
            if(!AbStrUtil.isEmpty(carInfo.getOutput())) {
                CarAllocation carAllocation = new CarAllocation();
                carAllocation.setContent(carInfo.getOutput());
                carAllocation.setIcon("ic_pailiang");
                carAllocations.add(carAllocation);
            }
            // The transmission code is used as an index into Constant.carTrans to get its label.
            if (!AbStrUtil.isEmpty(Constant.carTrans[carInfo.getCarTrans()])){
                CarAllocation carAllocation = new CarAllocation();
                carAllocation.setContent(Constant.carTrans[carInfo.getCarTrans()]);
                carAllocation.setIcon("ic_shoudong_zidong");
                carAllocations.add(carAllocation);
            }
            CarAllocation carAllocation1 = new CarAllocation();
            carAllocation1.setContent(carInfo.getCarAge()+"年车龄");
            carAllocation1.setIcon("ic_che_age");
            carAllocations.add(carAllocation1);
            CarAllocation loadCount=new CarAllocation();
            loadCount.setContent("可载"+carInfo.getLoadPeopleCount()+"人");
            loadCount.setIcon("ic_chengke_count");
            carAllocations.add(loadCount);
            CarAllocation liCheng = new CarAllocation();
            liCheng.setContent(carInfo.getMileage()+"公里");
            liCheng.setIcon("ic_hangcheng");
            carAllocations.add(liCheng);
            if(carInfo.getIsGps()==1){
                CarAllocation isGps=new CarAllocation();
                isGps.setContent("GPS");
                isGps.setIcon("ic_gps");
                carAllocations.add(isGps);
            }
        }
        adapter = new CarPeiZhiAdapter(this, carAllocations);
        gvCatType.setAdapter(adapter);
        // With no comments, the list, the see-all button and its divider line are hidden together.
        if(carInfo.getCommentlist()==null||carInfo.getCommentlist().size()==0){
            commentListView.setVisibility(View.GONE);
            btnLookAllComment.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else {
            commentAdapter = new CarCommentAdapter(this,carInfo.getCommentlist());
            commentListView.setAdapter(commentAdapter);
        }
        //设置Adapter
        int imageCount = carInfo.getItemImage() == null ? 0 : carInfo.getItemImage().size();
        mImageViews = new ImageView[imageCount];
        imgs = new ArrayList<>();
        for (int i = 0; i < imageCount; i++) {
            ImageView iv = new ImageView(this);
            final int position = i;
            iv.setImageResource(R.mipmap.che45);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageViews[i] = iv;
            iv.setTag(carInfo.getItemImage().get(position));
            mAbImageLoader.display(iv, "http://203.0.113.10:8888/"+carInfo.getItemImage().get(position));
            imgs.add("http://203.0.113.10:8888/" + carInfo.getItemImage().get(i));
        }
        // The counter starts on the first image, for example "1 / 4" for four images.
        tvImgsCount.setText("1 / " + imageCount);
        // The adapter counts the same image list that sized mImageViews, so every position it asks
        // for has a view.
        mViewpager.setAdapter(new MyAdapter(carInfo.getItemImage()));
        mViewpager.addOnPageChangeListener(this);
    }

    /**
     * Opens the full-screen image viewer on the given list, starting at position. Callers pass
     * either the car's image URLs or a single map image.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, 0);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are zero-based, so the third of five images shows "3 / 5".
        if(carInfo.getItemImage()!=null&&carInfo.getItemImage().size()>0) {
            tvImgsCount.setText(position + 1 + " / " + carInfo.getItemImage().size());
        }else {
            tvImgsCount.setText("1 / 1");
        }
    }

    /**
     * Pages the pre-built image views by position; it keeps its own list only for counting.
     */
    public class MyAdapter extends PagerAdapter {

        private List<String> list;

        public MyAdapter(List<String> imageItem) {
            this.list = imageItem;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }

        /**
         * Removes that position's view from the pager while the array keeps it, so instantiateItem
         * can add the same instance back later.
         */
        @Override
        public void destroyItem(View container, int position,
                                Object object) {
            ((ViewPager) container).removeView(mImageViews[position]);
        }

        /**
         * Adds the pre-built view at child index 0 and wires it to open the image browser at this
         * position; the view is returned as the page key.
         */
        @Override
        public Object instantiateItem(View container, final int position) {
            ((ViewPager) container).addView(mImageViews[position], 0);

            mImageViews[position].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageBrower(position, imgs);
                }
            });
            return mImageViews[position];
        }

    }


    /**
     * One click handler for the back icon, rules row, rent button, description row, map image and
     * see-all-comments button, dispatched by view id.
     */
    @OnClick({R.id.iv_user_car_details_back, R.id.ll_user_car_details_regulation, R.id.btn_user_car_details_rent_car, R.id.ll_user_car_details_all_description, R.id.iv_user_car_details_map, R.id.btn_user_car_details_look_all_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_car_details_back:
                finish();
                break;
            case R.id.btn_user_car_details_look_all_comment:
                Intent intent = new Intent(UserCarDetailsActivity.this, AllCarCommentActivity.class);
                // The comment list is passed as a serializable extra; this button is hidden when
                // there are no comments.
                intent.putExtra("carComment", (Serializable)carInfo.getCommentlist() );
                startActivity(intent);
                break;
            case R.id.iv_user_car_details_map:
                // The map is browsed as a one-image list from the URL cached under "getCarMap" in
                // shared preferences, not from the address image URL built in initDatas.
                ArrayList<String > imgs=new ArrayList<>();
                String img = AbSharedUtil.getString(UserCarDetailsActivity.this,"getCarMap");
                imgs.add(img);
                imageBrower(0,imgs);
                break;
            case R.id.ll_user_car_details_all_description:
                // Expanding allows up to 100 lines and turns the arrow up; collapsing goes back to
                // one line with the arrow down.
                if (!isAllDesc) {
                    tvCarDescription.setMaxLines(100);
                    ivDescriptionArrows.setImageResource(R.mipmap.ic_arrows_up);
                    isAllDesc = true;
                } else {
                    tvCarDescription.setMaxLines(1);
                    ivDescriptionArrows.setImageResource(R.mipmap.ic_arrows_down);
                    isAllDesc = false;
                }
                break;
            case R.id.ll_user_car_details_regulation:
                useRegulation(guiZe);
                break;

            case R.id.btn_user_car_details_rent_car:
                // A user id of 0 counts as logged out, so the login screen opens and nothing else
                // happens.
                if(MyInfo.getUserId()==0){
                    Intent intentLogin = new Intent(UserCarDetailsActivity.this, RentCarLoginActivity.class);
                    startActivity(intentLogin);
                    return;
                }
                // The status is checked again here, and a toast is shown for status 0. For any
                // other status the user must accept the care commitment before the order screen
                // opens.
                if (carInfo.getCarStatus() == 0) {
                    AbToastUtil.showToast(this, "该车辆暂不可租,您可以查看其它车辆");
                } else {
                    String content = "我郑重承诺：爱护所租车辆，不野蛮驾驶、不违章驾驶；" +
                            "不随意毁坏车辆；尊重并执行车主提示；" +
                            "保持车辆整洁卫生；同时自愿承担因我使用原因造成的一切后果";
                    setDownCarAlter("爱护租车车辆承诺",content );
                }
                break;
        }
    }

    /**
     * 显示租车承诺对话框，确认后进入下单页面
     */
    private void setDownCarAlter(String title, String content) {
        // The dialog is shown first and then filled through the inflated view's own lookups; empty
        // content hides the body text.
        View view = View.inflate(this, R.layout.dialog_setting_no_rent_date, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title_no_rent_date);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content_no_rent_date);
        if (AbStrUtil.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok_no_rent_date);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming passes the whole car as an extra to the order screen and then removes
                // the dialog; cancel only removes it.
                Intent intent = new Intent(UserCarDetailsActivity.this, CommitOrderActivity.class);
                intent.putExtra("carInfo", carInfo);
                startActivity(intent);
                AbDialogUtil.removeDialog(UserCarDetailsActivity.this);
            }
        });

        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel_no_rent_date);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(UserCarDetailsActivity.this);
            }
        });
    }

    /**
     * Shows the trade rule text in a dialog whose single button closes it.
     */
    private void useRegulation(String regulation) {
        View view = View.inflate(this, R.layout.dialog_rent_car_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("交易规则");
        tvTitle.setTextColor(getResources().getColor(R.color.text_color));

        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(regulation);
        //高亮显示“80元”
        if(regulation != null && regulation.contains("80元")) {
            int index = tvContent.getText().toString().trim().indexOf("80元");
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
            SpannableStringBuilder builder = new SpannableStringBuilder(tvContent.getText().toString().trim());
            builder.setSpan(blueSpan, index, index + "80元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(builder);
        }

        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(UserCarDetailsActivity.this);
            }
        });

    }

    /**
     * Posts the car id and turns the response into calendar markings; the wait dialog covers the
     * request from onStart to onFinish.
     */
    private void getNoRentDate(int carId) {
        AbRequestParams params = new AbRequestParams();
        params.put("carId", String.valueOf(carId));
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getcaruselist", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The raw response is cached under "noRentDate" before parsing, whether or not it
                // parses.
                AbSharedUtil.putString(UserCarDetailsActivity.this,"noRentDate",content);
                System.out.println("========get no rent date==========="+content);
                GetNoRentDateResult baseBean = AbJsonUtil.fromJson(content, GetNoRentDateResult.class);
                HashMap<String,String> noRentTmp=new HashMap<String, String>();
                HashMap<String,String> rentedTmp=new HashMap<String, String>();
                if (baseBean != null && baseBean.isStatus()) {
                    data = baseBean.getData();
                    List<String> tmp = new ArrayList<>();
                    if(data!=null) {
                        for (GetNoRentDateResult.DataEntity date : data) {
                            // Type 0 dates go into the not-rentable map and every other type into
                            // the rented map, keyed by date so that a repeated date keeps its last
                            // label. Either way, each date is also collected for the background
                            // decor.
                            if (date.getType() == 0) {
                                noRentTmp.put(date.getDateTime(), "不可租");
                            } else {
                                rentedTmp.put(date.getDateTime(), "已租");
                            }
                            tmp.add(date.getDateTime());
                        }
                    }

                    // Every collected date gets a light grey filled background through the shared
                    // DPCManager instance and this decor.
                    DPCManager.getInstance().setDecorBG(tmp);
                    picker.setDPDecor(new DPDecor() {
                        @Override
                        public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                            paint.setColor(Color.LTGRAY);
                            canvas.drawRect(rect, paint);
                        }
                    });
                }
                // Both maps are set even when parsing fails or the status is false; in that case
                // both are empty and no date is marked.
                picker.setNoRentDate(noRentTmp);
                picker.setRentedDate(rentedTmp);
            }


            @Override
            public void onStart() {
                // The isShowing checks keep a repeated start or finish from showing or dismissing
                // the dialog twice.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // On failure only a toast appears, and the calendar gets no unavailable-date
                // markings from this request.
                AbToastUtil.showToast(UserCarDetailsActivity.this, "获取不可租日期失败");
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
