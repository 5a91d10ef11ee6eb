/*
 * Lets the user book seats on a shared ride received as a serialized Carinfo under the "Carinfo"
 * extra. initData fills the page from that ride and computes a per-seat insurance premium through
 * CalculateTool. The plus and minus buttons change the seat count and recompute totals from the
 * shared price and bxp fields. Submit posts the order through HttpUtil.XH_send with this activity
 * as callback, and on success a dialog is shown whose close returns to MainActivity.
 */
package com.mivolix.carpool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.ADialog;
import com.mivolix.carpool.dialogs.PriceHelpDialog;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.entity.RoadFliterResult;
import com.mivolix.carpool.utils.CalculateTool;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.utils.TimeUtils;
import com.mivolix.carpool.utils.XutilBitmapFactory;
import com.mivolix.carpool.view.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PincheOrderInfo extends BaseActivity implements View.OnClickListener, HttpUtil.HttpCallback {

	private TextView title;
	private ImageView back, help;
	@ViewInject(R.id.plus_seat)
	private Button addseat;
	@ViewInject(R.id.count_seat)
	private Button cutseat;
	@ViewInject(R.id.seat_last)
	private TextView yseat;
	@ViewInject(R.id.order_seat_count)
	private TextView oderseatnumtv;
	@ViewInject(R.id.baoxian_price)
	private TextView bxtv;
	@ViewInject(R.id.single_price)
	private TextView sprice;
	@ViewInject(R.id.heji_price)
	private TextView hjprice;
	@ViewInject(R.id.all_price)
	private TextView allpirce;
	@ViewInject(R.id.submit_order)
	private TextView submit;
	@ViewInject(R.id.cz_name)
	private TextView cz_name;
	@ViewInject(R.id.car_pinpai)
	private TextView car_pp;
	@ViewInject(R.id.cfd_info)
	private TextView cfdtv;
	@ViewInject(R.id.mdd_info)
	private TextView mddtv;
	@ViewInject(R.id.car_chepai)
	private TextView car_cp;
	@ViewInject(R.id.cf_time)
	private TextView stimetv;
	@ViewInject(R.id.cz_head_img)
	private RoundImageView headimg;
	@ViewInject(R.id.top_car_pic)
	private ImageView cartopimg;

	/**
	 * Ride read once in initView and used by initData and every click handler.
	 */
	private RoadFliterResult.Carinfo car;
	/**
	 * Seat count being ordered; the seat buttons keep it between 1 and 4.
	 */
	private int snum = 1;
	/**
	 * price is the per-seat fare from getOutlay and bxp the per-seat insurance premium; both are
	 * multiplied by snum when totals change.
	 */
	private Double price = 0.0, bxp = 0.0;
	private final String mPageName = "PincheOrderInfo";
	private final Context mContext = this;

	private LoadToast toast;

	/**
	 * At least one integer digit and exactly two decimals, so 35 becomes "35.00" and 0.5 becomes
	 * "0.50".
	 */
	DecimalFormat df = new DecimalFormat("######0.00");

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(mContext);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zcorderinfo);
		// Must run before initView, which sets click listeners on the injected submit, addseat and
		// cutseat buttons.
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		toast = new LoadToast(this);
		// Shown when an order is submitted and ended by success() or error() in the HTTP
		// callbacks.
		toast.setText("").setTranslationY(200);
		car = (RoadFliterResult.Carinfo) getIntent().getExtras().getSerializable("Carinfo");
		title = (TextView) findViewById(R.id.title_tv);
		back = (ImageView) findViewById(R.id.back_img);
		title.setText("");
		back.setOnClickListener(this);
		help = (ImageView) findViewById(R.id.help_img);
		help.setOnClickListener(this);
		submit.setOnClickListener(this);
		addseat.setOnClickListener(this);
		cutseat.setOnClickListener(this);
		// Called only after car has been read, since it fills every view from it.
		initData();
	}

	private void initData() {
		if (car != null) {
			price = car.getOutlay();
			cz_name.setText(car.getRealname());
			car_pp.setText(car.getBrand());
			car_cp.setText(car.getPlate());
			cfdtv.setText(car.getOrigin());
			mddtv.setText(car.getTermini());
			stimetv.setText(TimeUtils.pareTime(TimeUtils.DATE_MMDD_HHSS,
					car.getStartDate()));
			sprice.setText(df.format(price));
			yseat.setText(car.getOverplus() + "");
			oderseatnumtv.setText(snum + "");
			// With one seat the total is the plain fare; the discount formula in onClick is used
			// from two seats on, and cutseat restores this same value when going back to one.
			allpirce.setText(df.format(price));
			try {
				// Any exception from the premium calculation leaves the premium at 0 so the page
				// still shows totals.
				bxp = CalculateTool.getRoadId(getApplicationContext(), car);
			} catch (Exception e) {
				bxp = 0.00;
			}
			// Shown by string concatenation rather than df, so it is not padded to two decimals.
			bxtv.setText(bxp + "");
			hjprice.setText("" + df.format(price + bxp) + "");
			XutilBitmapFactory.getBitmapUtils(this).display(cartopimg,
					car.getPhoto() + "");
			XutilBitmapFactory.getBitmapUtils(this).display(headimg,
					car.getPicture() + "");
		}
		

	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		}
		if (v == help) {
			PriceHelpDialog p = new PriceHelpDialog();
			p.show(getFragmentManager(), "price");
		}
		if (v == submit) {
			RequestParams params = new RequestParams();
			ResultEntity loginentity = MyApplication.getInstanic()
					.getLoginResult();
			try {
				JSONObject jobj = new JSONObject(loginentity.getObj());
				params.addBodyParameter("userId", jobj.getString(""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			toast.show();
			params.addBodyParameter("authkey", MyApplication.getInstanic()
					.getAuthkey());
			params.addBodyParameter("origin", car.getOrigin());
			params.addBodyParameter("termini", car.getTermini());
			params.addBodyParameter("quantity", snum + "");
			params.addBodyParameter("shareId", car.getID());
			// Premium for all seats, e.g. bxp 2.5 with snum 3 is sent as "7.50"; the fare itself
			// is not sent.
			params.addBodyParameter("premium",
					(df.format(bxp * snum) + ""));
			// Request code 1 is passed back to RequestSuccess and RequestFailure, which do not
			// read it.
			HttpUtil.XH_send(
					HttpRequest.HttpMethod.POST,
					"http://203.0.113.7:8080/carpool-web/app/submitShOrder.do",
					params, 1, this);
		}

		if (v == addseat) {
			int remain = car.getOverplus();
			// A ride cannot be overbooked: at the remaining-seat count a toast is shown and
			// nothing changes.
			if (snum >= remain) {
				showToast("");
				return;
			}
			// Upper limit of 4 seats per order, checked after the remaining-seat limit.
			if (snum >= 4) {
				return;
			}
			snum++;
			oderseatnumtv.setText(snum + "");
			// Each seat is discounted by snum tenths: price 30 with snum 2 gives 30*8/10*2 =
			// 48.00, with snum 3 gives 30*7/10*3 = 63.00.
			Double total = price * (10 - snum) / 10 * snum;
			bxtv.setText(df.format(bxp * snum) + "" + "");
			allpirce.setText(df.format(total) + "" + "");
			hjprice.setText("" + df.format(bxp * snum + total) + "");
		}
		if (v == cutseat) {
			// Only decreases from 2 or more, so snum never drops below 1.
			if (snum >= 2) {
				snum--;
				// Local formatter with the same pattern as the field, used by the rest of this
				// branch.
				DecimalFormat df = new DecimalFormat("######0.00");
				// Back at one seat the undiscounted fare is shown, matching initData.
				if (snum == 1) {
					allpirce.setText(df.format(price) + "" + "");
					hjprice.setText("" + df.format(price + bxp * snum) + "");
				} else {
					Double total = price * (10 - snum) / 10 * snum;
					allpirce.setText((df.format(total)) + "");
					hjprice.setText("" + df.format(total + bxp * snum) + "");
				}
				bxtv.setText(df.format(bxp * snum) + "" + "");
				oderseatnumtv.setText(snum + "");
			}
		}
	}

	/**
	 * Attached to the success dialog in RequestSuccess so closing it leaves this screen for
	 * MainActivity.
	 */
	private ADialog.CloseListener listener = new ADialog.CloseListener() {

		@Override
		public void onclose() {
			gotoActivity(com.mivolix.carpool.carpool.activity.MainActivity.class, true); // 返回首页
		}
	};

	@Override
	public void RequestSuccess(ResponseInfo<String> responseInfo, int RequestCode) {
		// The parsed success flag decides between the confirmation dialog and showing the server
		// message.
		ResultEntity result = ResultEntity.pare(responseInfo.result);
		if (result.success) {
			toast.success();
			ADialog a = new ADialog();
			a.setCloseListener(listener);
			a.show(getFragmentManager(), "");
		} else {
			// The server message is shown both on the LoadToast and as a regular toast.
			toast.setText(result.getMsg()).error();
			showToast(result.getMsg() + "");
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		// On a network failure the LoadToast only switches to its error state; the order can be
		// submitted again.
		toast.setText("").error();
	}

	/**
	 * Upload progress is not shown.
	 */
	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}
}
