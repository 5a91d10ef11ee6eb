/*
 * Lets a user pick pickup and return times for a car passed in through the intent, prices the
 * rental and posts the order. On creation it reads cached no-rent dates and system info from
 * shared preferences, fills the car and deposit views, and refreshes system info over the network,
 * filling the views again when it arrives. Tapping a time row opens a month DatePicker; a picked
 * day opens SelectHourPop, whose callback OnDateTimeSet checks the time, stores it, and once both
 * ends are set recomputes duration and fees. The commit button reads those stored values, builds a
 * CommitOrder plus a per-day price list and posts both.
 */
package com.mivolix.carpool.rentcar.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.ab.util.AbDateUtil;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.commit.CommitOrder;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;
import com.mivolix.carpool.rentcar.bean.result.GetNoRentDateResult;
import com.mivolix.carpool.rentcar.bean.result.GetSystemInfoResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.Constant;
import com.mivolix.carpool.rentcar.global.MyApplication;
import com.mivolix.carpool.rentcar.popup.SelectHourPop;
import com.mivolix.carpool.rentcar.popup.SelectTimePop;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 提交订单页面
 */
public class CommitOrderActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,SelectHourPop.OnDateTimeSetListener{
	@BindView(R.id.tv_head_title)
	TextView tvTitle;
	@BindView(R.id.iv_head_back)
	ImageView ivBack;
	@BindView(R.id.iv_commit_order_img)
	ImageView ivCarImg;
	@BindView(R.id.tv_commit_order_name)
	TextView tvCarName;
	@BindView(R.id.tv_commit_order_type)
	TextView tvCarType;
	@BindView(R.id.iv_commit_order_get_car)
	ImageView ivGetCar;
	@BindView(R.id.tv_commit_order_get_car_date)
	TextView tvGetCarDate;
	@BindView(R.id.tv_commit_order_get_car_time)
	TextView tvGetCarTime;
	@BindView(R.id.ll_commit_order_get_car_time)
	LinearLayout llGetCarTime;
	@BindView(R.id.tv_commit_order_get_car_address)
	TextView tvGetCarAddress;
	@BindView(R.id.iv_commit_order_back_car)
	ImageView ivBackCar;
	@BindView(R.id.tv_commit_order_back_car_date)
	TextView tvBackCarDate;
	@BindView(R.id.tv_commit_order_back_car_time)
	TextView tvBackCarTime;
	@BindView(R.id.ll_commit_order_back_car_time)
	LinearLayout llBackCarTime;
	@BindView(R.id.tv_commit_order_days)
	TextView tvDays;
	@BindView(R.id.tv_commit_order_tian)
	TextView tvTian;
	@BindView(R.id.tv_commit_order_hours)
	TextView tvHours;
	@BindView(R.id.tv_commit_order_yajin)
	TextView tvYajin;
	@BindView(R.id.iv_commit_order_youfei)
	ImageView ivYoufei;
	@BindView(R.id.iv_commit_order_youfei_type)
	TextView tvYoufeiType;
	@BindView(R.id.tv_commit_order_zujin)
	TextView tvZujin;
	@BindView(R.id.iv_commit_order_zujin)
	ImageView ivZujin;
	@BindView(R.id.tv_commit_order_platform_feiyong)
	TextView tvPlatformFeiyong;
	@BindView(R.id.iv_commit_order_platform_feiyong)
	ImageView ivPlatformFeiyong;
	@BindView(R.id.tv_commit_order_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.iv_commit_order_yajin)
	ImageView ivYajin;
	@BindView(R.id.tb_commit_order_jiesong)
	ToggleButton tbJiesong;
	@BindView(R.id.iv_commit_order_jiesong)
	ImageView ivJiesong;
	@BindView(R.id.tb_commit_order_fapiao)
	ToggleButton tbFapiao;
	@BindView(R.id.ll_commit_order_regulation)
	LinearLayout llRegulation;
	@BindView(R.id.btn_commit_order_commit)
	Button btnCommit;
	
	private SelectTimePop selectTimePop;
	/**
	 * Rent, platform fee and total are written only by priceCalculate and read when the order is
	 * submitted, so they hold the figures from the last complete time selection.
	 */
	private int rentPrice = 0;//租金总费用
	private int platforPrice = 0;//平台手续费
	private int totalPrice = 0;//总费用
	/**
	 * Duration text sent with the order, built in OnDateTimeSet as days plus optional hours, e.g.
	 * "2天" or "0天5小时".
	 */
	private String longTime = "";//时长
	/**
	 * Epoch millis of the chosen pickup time; 0 means not chosen yet, which the duration and
	 * submit checks rely on.
	 */
	private long getCarTime;//取车时间
	private long backCarTime;//还车时间
	/**
	 * Pickup time as formatted by getStringDate ("yyyy-MM-dd HH:mm"); stays null until a pickup
	 * time is accepted, and priceCalculate and the submit path split or trim it.
	 */
	private String getCarTimeStr;//取车时间
	private String backCarTimeStr;//还车时间
	/**
	 * Which end the current picker session edits; set by the row click before the dialog opens and
	 * read later in OnDateTimeSet.
	 */
	private boolean isGetCar = true;//true代表取车,false代表还车
	private GetCarListResult.DataEntity carInfo;//车辆信息
	private GetSystemInfoResult info;//系统信息
	private WaitDialog mWaitDialog = null;
	private MyApplication application;
	
	private AbHttpUtil mAbHttpUtil = null;
	private AbImageLoader mAbImageLoader = null;
	private String guiZe;
	/**
	 * Unavailable dates loaded from the cached "noRentDate" JSON; null when nothing is cached, in
	 * which case the picker shows no blocked days and the range check is skipped.
	 */
	private List<GetNoRentDateResult.DataEntity> data;
	/**
	 * 0/1 flags sent as isTransfer and isInVoice, flipped by the two toggle buttons in
	 * onCheckedChanged.
	 */
	private int needJieSong = 0;
	private int needFaPiao = 0;
	/**
	 * Date string to special daily price, filled from the car's price list; dates missing here
	 * fall back to the car's normal day price.
	 */
	private HashMap<String, Double> teShuPrice = new HashMap<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commit_order);
		ButterKnife.bind(this);
		// Registers this screen with the application so finishCommitOrderActivity can close it
		// after a submit or a server rejection.
		application = MyApplication.getAapplication();
		application.addCommitOrderActivity(this);
		mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mAbImageLoader = AbImageLoader.getInstance(this);
		tvTitle.setText("提交订单");
		// Starts an asynchronous fetch first; getCarDatas below fills the views from cached data
		// right away, and the fetch's success handler refills them later.
		getSystemInfo();
		getCarDatas();
		initViews();
		// Zeroes both times so the duration block and the submit check treat them as unset.
		initDatas();
		initEvents();
	}
	private void initEvents() {
		tbJiesong.setOnCheckedChangeListener(this);
		tbFapiao.setOnCheckedChangeListener(this);
	}
	//读取不可租日期、车辆信息和特殊日期价格
	private void getCarDatas(){
		String noRentDate = AbSharedUtil.getString(CommitOrderActivity.this, "noRentDate");
		GetNoRentDateResult getNoRentDateResult = (GetNoRentDateResult) AbJsonUtil.fromJson(noRentDate, GetNoRentDateResult.class);
		if(getNoRentDateResult != null){
			data = getNoRentDateResult.getData();
		}
		// The intent must carry the car under "carInfo"; the loop below and every later price
		// lookup dereference it.
		carInfo = (GetCarListResult.DataEntity) getIntent().getSerializableExtra("carInfo");
		for(GetCarListResult.DataEntity.CarPricelistEntity carPrice:carInfo.getCarPricelist()){
			// A later entry with the same date string overwrites an earlier one.
			teShuPrice.put(carPrice.getDateTime(), carPrice.getPrice());
		}
		initSystemDatas();
	}
	private void initSystemDatas() {
		String sysinfo = AbSharedUtil.getString(this, "systeminfo");
		info = (GetSystemInfoResult) AbJsonUtil.fromJson(sysinfo, GetSystemInfoResult.class);
		if(info != null){
			// Only a cached response flagged successful is used, and only its first data entry;
			// the deposit is shown as the starting total because rent and fee are still zero.
			if(info.isStatus()){
				tvGetCarAddress.setText(info.getData().get(0).getGetCarAddress());
				guiZe = info.getData().get(0).getTradeRule();
				tvYajin.setText("￥"+info.getData().get(0).getDeposit());
				tvTotalPrice.setText("￥"+info.getData().get(0).getDeposit());
			}
		}
		mAbImageLoader.display(CommitOrderActivity.this, ivCarImg, "http://203.0.113.1:8888/" + carInfo.getCarImage1());
		tvCarName.setText(carInfo.getCarName());
		// The transmission code from the car is used as an index into Constant.carTrans.
		tvCarType.setText(carInfo.getOutput()+Constant.carTrans[carInfo.getCarTrans()]+" | 乘坐"+carInfo.getLoadPeopleCount()+"人");
	}
	private void initDatas() {
		getCarTime = 0;
		backCarTime = 0;
	}
	private void initViews() {
		ivGetCar.setVisibility(View.VISIBLE);
		ivBackCar.setVisibility(View.VISIBLE);
		tvGetCarDate.setVisibility(View.GONE);
		tvGetCarTime.setVisibility(View.GONE);
		tvBackCarDate.setVisibility(View.GONE);
		tvBackCarTime.setVisibility(View.GONE);
		tvDays.setText("0");
		tvTian.setVisibility(View.VISIBLE);
		tvHours.setVisibility(View.GONE);
	}
	@OnClick({R.id.ll_commit_order_get_car_time,R.id.ll_commit_order_back_car_time,
		R.id.ll_commit_order_regulation,R.id.iv_commit_order_youfei
		,R.id.iv_commit_order_zujin,R.id.iv_commit_order_platform_feiyong
		,R.id.iv_commit_order_yajin,R.id.iv_commit_order_jiesong
		,R.id.btn_commit_order_commit,R.id.iv_head_back})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.ll_commit_order_get_car_time:
			// Marks the pickup end as the one being edited; the flag passed to the picker is false
			// for pickup and true for return.
			isGetCar = true;
			initGetOrBackCar(false);
			break;
		case R.id.ll_commit_order_back_car_time:
			isGetCar = false;
			// A return time can be chosen only after a pickup time, detected by the pickup date
			// view having text.
			String string = tvGetCarDate.getText().toString().trim();
			if(AbStrUtil.isEmpty(string)){
				AbToastUtil.showToast(this, "请选择取车时间");
			}else{
				initGetOrBackCar(true);
			}
			break;
		case R.id.ll_commit_order_regulation:
			useRegulation("交易规则",guiZe);
			break;
		case R.id.iv_commit_order_youfei:
			String content1 = "原油位还车：取车时请拍照记录油表，建议采用加油跳枪方式（取车和还车时都加到油枪跳枪为止）。";
			useRegulation("油费计算方式",content1);
			break;
		case R.id.iv_commit_order_zujin:
			String content2 = "车辆租金就是车主发布的租车价格，同时也是车主实际所得。车辆均已购买保险，所以不再额外收取保险费。";
			useRegulation("租金计算方式",content2);
			break;
		case R.id.iv_commit_order_platform_feiyong:
			String content3 = "此费用为软件平台收取，一般为车费的10%-15%左右。如果选择到店支付，会多收租车总价的3%作为诚意金。请谅解！";
			useRegulation("平台费用",content3);
			break;
		case R.id.iv_commit_order_yajin:
			String content4 = "5天内的短租收取1000元押金，包括车辆押金和违章押金，我们会在交车后15个工作日退还。大于5天的租车我们会适当增加押金，具体客服会和您确认。";
			useRegulation("押金计算方式",content4);
			break;
		case R.id.iv_commit_order_jiesong:
			String content5 = "平台提供敦煌火车站和飞机场接送服务。单趟10元/人、包车30元。租期超过5天免费接送。";
			useRegulation("接送车规则",content5);
			break;
		case R.id.btn_commit_order_commit:
			String tvBackTime = tvBackCarTime.getText().toString().trim();
			// An empty return-time view means no return time was accepted yet, so nothing is
			// submitted.
			if(AbStrUtil.isEmpty(tvBackTime)){
				AbToastUtil.showToast(this, "请选择时间");
			}else{
				if(getCarTime >= backCarTime){
					AbToastUtil.showToast(this, "还车时间应该大于取车时间");
				}else if(info == null){
					AbToastUtil.showToast(this, "获取系统信息失败,请稍后重试");
					getSystemInfo();
				}else{
					CommitOrder order = new CommitOrder();
					order.setUserId(MyInfo.getUserId());
					GetSystemInfoResult.DataEntity dataEntity = info.getData().get(0);
					order.setAllCost(totalPrice);
					order.setCarId(carInfo.getCarId());
					order.setDuration(longTime);//时长
					order.setForegift(dataEntity.getDeposit());
					order.setIsInVoice(needFaPiao);
					order.setIsTransfer(needJieSong);
					// Status 1 and type 0 are sent as fixed values for every order created here.
					order.setOrderStauts(1);
					order.setPlatServiceFee(platforPrice);
					order.setRentFee(rentPrice);
					order.setRepayTime(backCarTimeStr.trim());
					order.setTakeTime(getCarTimeStr.trim());
					order.setType(0);
					int offectDay = AbDateUtil.getOffectDay(getCarTimeStr, backCarTimeStr);
					offectDay++;
					for(int i=0;i<offectDay;i++){
						
					}
					List<String> list = new ArrayList<>();
					try {
						// The price list covers the dates between pickup and return as produced by
						// AbDateUtil.timeAreaToList; on a parse failure the list stays empty and
						// an empty price list is sent.
						list = AbDateUtil.timeAreaToList(getCarTimeStr, backCarTimeStr);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					List<Integer> priceList = new ArrayList<>();
					for(String time:list){
						Double price = teShuPrice.get(time);
						if(price != null){
							// Each day's price is truncated to an int, e.g. a special price of
							// 299.9 is sent as 299.
							priceList.add((int)price.doubleValue());
						}else{
							priceList.add((int) carInfo.getDayPrice());
						}
					}
					String json = AbJsonUtil.toJson(order);
					// Prices go as the list's toString form, e.g. "[300, 450]", next to the order
					// JSON.
					commitOrder(json,priceList.toString());
				}
			}
			break;
		case R.id.iv_head_back:
			finish();
			break;

		default:
			break;
		}
	}
	/**
	 * Builds and shows the day-picker dialog; the flag is handed unchanged to SelectHourPop, which
	 * reports the chosen time back through OnDateTimeSet.
	 */
	private void initGetOrBackCar(final boolean b){
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its content is set; the picker is attached to its window at
		// the end of this method.
		dialog.show();
		List<String> tmp = new ArrayList<>();
		final DatePicker picker = new DatePicker(this);
		HashMap<String, String> noRentTmp = new HashMap<>();
		HashMap<String, String> rentedTmp = new HashMap<>();
		if(data != null&&data != null){
			for(GetNoRentDateResult.DataEntity date:data){
				// Type 0 dates are labelled not rentable and every other type as already rented;
				// all of them are also collected for the gray background decor.
				if(date.getType() == 0){
					noRentTmp.put(date.getDateTime(), "不可租");
				}else{
					rentedTmp.put(date.getDateTime(), "已租");
				}
				tmp.add(date.getDateTime());
			}
		}
		picker.setNoRentDate(noRentTmp);
		picker.setRentedDate(rentedTmp);
		picker.setPriceDisplay(true);
		picker.setPriceDisplayMonthCount(2);
		picker.setMode(DPMode.SINGLE);
		/**
		 * 特殊日期的价格
		 */
		picker.setDatePickeTeShuPrices(teShuPrice);
		picker.setDatePickePrice(carInfo.getDayPrice());
		// Calendar.MONTH is zero-based, so one is added to open the picker on the current month.
		picker.setDate(Calendar.getInstance().get(Calendar.YEAR), (Calendar.getInstance().get(Calendar.MONTH)+1));
		picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
			@Override
			public void onDatePicked(String date) {
				// Choosing a day opens the hour popup anchored on the return row and closes the
				// date dialog; the final time arrives later in OnDateTimeSet.
				SelectHourPop selectTimePop = new SelectHourPop(CommitOrderActivity.this, llBackCarTime,date,b);
				selectTimePop.setOnDateTimeSetListener(CommitOrderActivity.this);
				dialog.dismiss();
			}
		});
		
        // Every unavailable date, whatever its type, is given the light gray background drawn by
        // the decor below.
        DPCManager.getInstance().setDecorBG(tmp);
        picker.setDPDecor(new DPDecor() {

            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(rect, paint);
            }

        });
        
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setContentView(picker, layoutParams);
		dialog.getWindow().setGravity(Gravity.CENTER);
	}
	/**
	 * Parses only a leading "yyyy-MM-dd" from the string; DateFormat.parse ignores trailing text
	 * such as " 10:30", so the result is local midnight of that day, and 0 if parsing fails.
	 */
	public static long getMillionSeconds(String date){
		long time = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			time = sdf.parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
	/**
	 * Expects "yyyy-MM-dd HH:mm"; the date view shows "MM-dd" and the time view "HH:mm". Picking a
	 * pickup time here also sets the return time to the same value.
	 */
	private void getTime(String time){
		if(!AbStrUtil.isEmpty(time)){
			String [] timeArray = time.split(" ");
			String [] date = timeArray[0].split("-");
			if(isGetCar){
				// Both times come from getMillionSeconds, so they are midnight values and the hour
				// part of the input does not change them.
				getCarTime = getMillionSeconds(time);
				ivGetCar.setVisibility(View.GONE);
				tvGetCarDate.setVisibility(View.VISIBLE);
				tvGetCarTime.setVisibility(View.VISIBLE);
				tvGetCarDate.setText(date[1]+"-"+date[2]);
				tvGetCarTime.setText(timeArray[1]);
				
				backCarTime = getMillionSeconds(time);
				ivBackCar.setVisibility(View.GONE);
				tvBackCarDate.setVisibility(View.VISIBLE);
				tvBackCarTime.setVisibility(View.VISIBLE);
				tvBackCarDate.setText(date[1]+"-"+date[2]);
				tvBackCarTime.setText(timeArray[1]);
			}else{
				backCarTime = getMillionSeconds(time);
				ivBackCar.setVisibility(View.GONE);
				tvBackCarDate.setVisibility(View.VISIBLE);
				tvBackCarTime.setVisibility(View.VISIBLE);
				tvBackCarDate.setText(date[1]+"-"+date[2]);
				tvBackCarTime.setText(timeArray[1]);
			}
		}
		if(getCarTime != 0 && backCarTime != 0){
			if(isGetCar || (!isGetCar && getCarTime < backCarTime)){
				int offectMinutes = AbDateUtil.getOffectMinutes(backCarTime, getCarTime);
				System.out.println("=======offectMinutes========="+offectMinutes);
				int times = 0;
				int hours = 0;
				// Minutes are rounded up to whole hours, e.g. 61 minutes gives 2 hours, 120 gives
				// 2.
				if(offectMinutes%60 == 0){
					hours = offectMinutes/60;
				}else{
					hours = offectMinutes/60+1;
				}
				// Above 24 hours, whole days are counted and a remainder of 6 or more hours
				// becomes one more day: 1450 minutes gives 25 hours, so 1 day 1 hour; 30 hours
				// gives 2 days.
				if(hours > 24){
					if(hours%24 == 0){
						times = hours/24;
						hours = 0;
					}else{
						times = hours/24;
						hours = hours % 24;
						if(hours >= 6){
							times = times+1;
							hours = 0;
						}
					}
				}else{
					// Up to 24 hours: 6 or more count as one day, otherwise zero days with the
					// hours kept, e.g. 24 hours gives 1 day and 4 hours gives 0 days 4 hours.
					if(hours >= 6){
						times = 1;
						hours = 0;
					}else{
						times = 0;
					}
				}
				if(hours == 0){
					tvDays.setText(times+"");
					tvTian.setVisibility(View.VISIBLE);
					tvHours.setVisibility(View.GONE);
				}else{
					tvDays.setText(times+"");
					tvTian.setVisibility(View.GONE);
					tvHours.setVisibility(View.VISIBLE);
					String time1 = "天"+hours+"小时";
					tvHours.setText(time1);
					ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
					SpannableStringBuilder ssb = new SpannableStringBuilder(tvHours.getText().toString().trim());
					// The span covers index 1 of "天N小时", the first digit of the hour count, e.g.
					// the "5" in "天5小时".
					ssb.setSpan(blueSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//2代表要染色的最后一个字符
					tvHours.setText(ssb);
				}
			}else{
				AbToastUtil.showToast(this, "还车时间应该大于取车时间");
			}
		}
	}
	/**
	 * 使用说明
	 */
	private void useRegulation(String title,String content){
		View view1 = View.inflate(this, R.layout.dialog_rent_car_info, null);
		AbDialogUtil.showDialogNoBack(view1);
		TextView tvDialogTitle1 = (TextView) view1.findViewById(R.id.tv_dialog_title);
		tvDialogTitle1.setText(title);
		tvDialogTitle1.setTextColor(getResources().getColor(R.color.text_color));
		TextView tvDialogContent1 = (TextView) view1.findViewById(R.id.tv_dialog_content);
		tvDialogContent1.setText(content);
		Button btnDialogOk1 = (Button) view1.findViewById(R.id.btn_dialog_ok);
		btnDialogOk1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AbDialogUtil.removeDialog(CommitOrderActivity.this);
			}
		});
	}
	/**
	 * Same dialog as useRegulation, but closing it also posts RefreshCarList on the event bus and
	 * finishes this screen through the application, so the order cannot be retried here.
	 */
	private void carInfoChanged(String title,String content){
		View view1 = View.inflate(this, R.layout.dialog_rent_car_info, null);
		AbDialogUtil.showDialogNoBack(view1);
		TextView tvDialogTitle1 = (TextView) view1.findViewById(R.id.tv_dialog_title);
		tvDialogTitle1.setText(title);
		tvDialogTitle1.setTextColor(getResources().getColor(R.color.text_color));
		TextView tvDialogContent1 = (TextView) view1.findViewById(R.id.tv_dialog_content);
		tvDialogContent1.setText(content);
		Button btnDialogOk1 = (Button) view1.findViewById(R.id.btn_dialog_ok);
		btnDialogOk1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AbDialogUtil.removeDialog(CommitOrderActivity.this);
				EventBus.getDefault().post(new MsgEvent.RefreshCarList());
				application.finishCommitOrderActivity();
			}
		});
	}
	
	@Override
	public void OnDateTimeSet(long date) {
		String time = getStringDate(date);
		if(isGetCar){
			// A new pickup time must be earlier than an already chosen return time; nothing here
			// stops a pickup change from moving past a return time chosen before.
			if(backCarTime != 0 && backCarTime <= date){
				AbToastUtil.showToast(this, "取车时间应该小于还车时间");
				return;
			}
		}
		//取车时间和还车时间所在的区间不能有不可出租的日期
		if(data != null && (isGetCar ? backCarTimeStr : getCarTimeStr) != null){
			String fromStr = isGetCar ? time : getCarTimeStr;
			String toStr = isGetCar ? backCarTimeStr : time;
			for(GetNoRentDateResult.DataEntity d:data){
				// Dates are compared as strings, which matches time order only when both sides use
				// the same zero-padded year-first format; any entry not before the start and not
				// after the end rejects the choice.
				if(d.getDateTime().compareTo(fromStr) <0 ||d.getDateTime().compareTo(toStr)>0){
					
				}else{
					AbToastUtil.showToast(this, "您选择的时间段有不可租日期,请重新选择");
					return;
				}
			}
		}
		if(!AbStrUtil.isEmpty(time)){
			String [] timeArray = time.split(" ");
			String [] date1 = timeArray[0].split("-");
			if(isGetCar){
				getCarTime = date;
				getCarTimeStr = time;
				ivGetCar.setVisibility(View.GONE);
				tvGetCarDate.setVisibility(View.VISIBLE);
				tvGetCarTime.setVisibility(View.VISIBLE);
				tvGetCarDate.setText(date1[1]+"-"+date1[2]);
				tvGetCarTime.setText(timeArray[1]);
			}else{
				// A return time equal to or before the pickup time is rejected.
				if(getCarTime >= date){
					AbToastUtil.showToast(this, "还车时间应大于取车时间");
					return;
				}else{
					backCarTime = date;
					backCarTimeStr = time;
					ivBackCar.setVisibility(View.GONE);
					tvBackCarDate.setVisibility(View.VISIBLE);
					tvBackCarTime.setVisibility(View.VISIBLE);
					tvBackCarDate.setText(date1[1]+"-"+date1[2]);
					tvBackCarTime.setText(timeArray[1]);
				}
			}
		}
		if(getCarTime != 0 && backCarTime != 0){
			int day = 0;
			int hour = 0;
			// Whole-hour gap from AbDateUtil.getOffectHour with the return and pickup millis.
			int offectHour = AbDateUtil.getOffectHour(backCarTime, getCarTime);
			// From 24 hours up, a remainder over 6 hours rounds up to another day: 30 hours gives
			// 1 day 6 hours, 31 hours gives 2 days 0 hours.
			if(offectHour >= 24){
				day = offectHour/24;
				hour = offectHour%24;
				if(hour >6){
					day++;
					hour = 0;
				}
			}else if(offectHour >= 6){
				day = 1;
				hour = 0;
			}else{
				if(offectHour > 0){
					day = 0;
					hour = offectHour % 24;
				}else{
					day = 0;
					hour = 0;
				}
			}
			if(hour == 0){
				tvDays.setText(day+"");
				tvTian.setVisibility(View.VISIBLE);
				tvHours.setVisibility(View.GONE);
			}else{
				tvDays.setText(day+"");
				tvTian.setVisibility(View.GONE);
				tvHours.setVisibility(View.VISIBLE);
				String time1 = "天"+hour+"小时";
				tvHours.setText(time1);
				ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
				SpannableStringBuilder ssb = new SpannableStringBuilder(tvHours.getText().toString().trim());
				ssb.setSpan(blueSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//2代表要染色的最后一个字符
				tvHours.setText(ssb);
			}
			//计算金额
			longTime = day+"天";
			if(hour != 0){
				longTime += hour+"小时";
			}
			// Fees are recomputed only here, after both ends are set, so the figures on screen and
			// sent with the order match the last accepted pair.
			priceCalculate(day,hour);
			
		}
	}
	/**
	 * 从网络获取系统数据
	 */
	private void getSystemInfo(){
		// The wait dialog is shown on start and closed in onFinish; a failure is silently ignored
		// and the screen keeps using any cached info.
		mAbHttpUtil.get("http://203.0.113.1:8888/changyouzuche/zuche/getsysteminfo", new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
				if (mWaitDialog != null && !mWaitDialog.isShowing()) {
					mWaitDialog.show();
				}
			}
			@Override
			public void onSuccess(int statusCode, String content) {
				GetSystemInfoResult info = (GetSystemInfoResult) AbJsonUtil.fromJson(content, GetSystemInfoResult.class);
				if(info!=null){
					if(info.isStatus()){
						// Only the first data entry is used; its fields are saved under separate
						// preference keys for other screens.
						GetSystemInfoResult.DataEntity entity = info.getData().get(0);
						Constant.PLATFORM_PHONE = entity.getTelephone();
						AbSharedUtil.putString(CommitOrderActivity.this, "aboutImg", "http://203.0.113.1:8888/" + entity.getAboutUsImage());
						AbSharedUtil.putString(CommitOrderActivity.this, "getCarMap", "http://203.0.113.1:8888/" + entity.getGetCarAddressImage());
						AbSharedUtil.putString(CommitOrderActivity.this, "ownerKnow", entity.getOwnerKnow());
						AbSharedUtil.putString(CommitOrderActivity.this, "tenantKnow", entity.getTenantKnow());
						AbSharedUtil.putString(CommitOrderActivity.this, "rentalProcess", entity.getRentalProcess());
						AbSharedUtil.putString(CommitOrderActivity.this, "insuranceClaims", entity.getInsuranceClaims());
						AbSharedUtil.putString(CommitOrderActivity.this, "tel", entity.getTelephone());
						AbSharedUtil.putString(CommitOrderActivity.this, "guize", entity.getTradeRule());
						AbSharedUtil.putString(CommitOrderActivity.this, "getcaraddress", entity.getGetCarAddress());
						// The memory cache entry for this URL is deleted and re-added so it holds
						// the fresh response.
						Constant.delJsonToMemoryCache("http://203.0.113.1:8888/changyouzuche/zuche/getsysteminfo");
						Constant.addJsonToMemoryCache("http://203.0.113.1:8888/changyouzuche/zuche/getsysteminfo", content);
						// The raw response is stored under "systeminfo", the key initSystemDatas
						// reads, so the call right after fills the views from this response.
						AbSharedUtil.putString(CommitOrderActivity.this, "systeminfo", content);
						initSystemDatas();
					}
				}
			}
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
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
	 * 按整天和剩余小时计算租金、平台费用和总费用
	 */
	private void priceCalculate(int day,int hour){
		String[] start = getCarTimeStr.split(" ");
		String[] end = backCarTimeStr.split(" ");
		Calendar instance = Calendar.getInstance();
		try {
			instance.setTime(AbDateUtil.stringToDate(start[0],"yyyy-MM-dd"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		List<String> rentDates = new ArrayList<>();
		String tem = start[0];
		// Collects every calendar date from the pickup date through the return date inclusive,
		// e.g. 05-01 10:00 to 05-03 09:00 gives three dates.
		while(tem.compareTo(end[0])<= 0){
			String currentDate = AbDateUtil.getStringByFormat(instance.getTime(),"yyyy-MM-dd");
			rentDates.add(currentDate);
			instance.add(Calendar.DAY_OF_MONTH, 1);
			tem = AbDateUtil.getStringByFormat(instance.getTime(),"yyyy-MM-dd");
		}
		double totalFees = 0;
		// Uses the date's special price when present, otherwise the car's day price.
		for(int i=0;i<day;i++){
			Double tePrice = teShuPrice.get(rentDates.get(i));
			if(tePrice == null){
				totalFees += carInfo.getDayPrice();
			}else{
				totalFees += tePrice;
			}
		}
		if(rentDates.size() > 0){
			String s = rentDates.get(rentDates.size() -1);
			Double tp = teShuPrice.get(s);
			if(tp == null){
				// Leftover hours are charged as sixths of a day price; with a day price of 300, 1
				// day and 5 hours costs 300 + 300*5/6 = 550.
				totalFees += (carInfo.getDayPrice()*hour)/6;
			}else{
				totalFees += (tp*hour)/6;
			}
		}
		// The rent is truncated to a whole number before the fee and total are derived from it.
		rentPrice = (int) totalFees;
		//平台费用
		platforPrice = info == null ? 0 : (int) (info.getData().get(0).getServiceCharge()*rentPrice);
		//总费用
		totalPrice =  (info == null ? 0 : info.getData().get(0).getDeposit())+ platforPrice + rentPrice;
		tvZujin.setText("￥"+rentPrice);
		tvPlatformFeiyong.setText("￥"+platforPrice);
		tvTotalPrice.setText("￥"+totalPrice);
	}
	/**
	 * Formats epoch millis in the device's time zone as "yyyy-MM-dd HH:mm", the form the time
	 * strings and date splits above expect.
	 */
	public static String getStringDate(Long date) {
	      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	      String dateString = formatter.format(date);  
	      return dateString;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The invoice toggle is matched by id; any other button, in practice the transfer toggle,
		// sets the transfer flag.
		if(buttonView.getId() == R.id.tb_commit_order_fapiao){
			if(isChecked){
				needFaPiao = 1;
			}else{
				needFaPiao = 0;
			}
		}else{
			if(isChecked){
				needJieSong = 1;
			}else{
				needJieSong = 0;
			}
		}
	}
	/**
	 * 提交订单到服务端
	 */
	private void commitOrder(String json,String priceJson){
		AbRequestParams params = new AbRequestParams();
		params.put("gsonStr", json);
		params.put("priceList", priceJson);
		mAbHttpUtil.post("http://203.0.113.1:8888/changyouzuche/zuche/addorder", params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
				if (mWaitDialog != null && !mWaitDialog.isShowing()) {
					mWaitDialog.show();
				}
			}
			@Override
			public void onSuccess(int statusCode, String content) {
				System.out.println("========commit order==========="+content);
				CommitOrderResult baseBean1 = (CommitOrderResult) AbJsonUtil.fromJson(content, CommitOrderResult.class);
				if(baseBean1 == null){
					AbToastUtil.showToast(CommitOrderActivity.this, "提交订单失败.");
				}else if(baseBean1.isStatus() ){
					Intent intent = new Intent(CommitOrderActivity.this, CommitSuccessActivity.class);
					intent.putExtra("orderInfo", baseBean1.getData());
					startActivity(intent);
					application.finishCommitOrderActivity();
				}else{
					// A rejected order shows the server's message in the closing dialog, which
					// refreshes the car list and leaves this screen.
					carInfoChanged("",baseBean1.getInfo());
				}
			}
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				// A network failure only shows a toast, so the user stays here and may submit
				// again.
				AbToastUtil.showToast(CommitOrderActivity.this, "提交订单失败.");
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
