/*
 * Shows one carpool order, passed in the launching intent as a serialized PC_Record, and offers
 * the actions its state allows: pay, confirm completion, cancel, rate and dial the car owner.
 * initView fills the labels from the record, then initBottom picks the bottom bar from the state
 * code. onActivityResult reruns initBottom after a child screen returns OK. Server calls go
 * through HttpUtil.XH_send with this activity as the callback, and RequestSuccess tells the
 * replies apart by request code: 1 pay, 2 confirm, 3 cancel. Cancelling takes two steps: the
 * dialog posts a DialogEvent on the EventBus, which this activity receives while it is registered,
 * from onCreate until onDestroy.
 */
package com.mivolix.carpool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.CancelOrderDialog;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.PC_Record;
import com.mivolix.carpool.entity.PayEntity;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.eventmessage.DialogEvent;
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
import com.tandong.sa.eventbus.EventBus;
import com.tandong.sa.json.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单详情
 */
public class OrderInfo extends BaseActivity implements View.OnClickListener,
		HttpUtil.HttpCallback {
	@ViewInject(R.id.over)
	private Button pjorder;

	private Button cancelorder;
	@ViewInject(R.id.submit_pay)
	private Button submit;
	@ViewInject(R.id.order_item_che_name)
	private TextView carpp;
	@ViewInject(R.id.order_item_state)
	private TextView state;
	@ViewInject(R.id.order_item_name)
	private TextView name;
	@ViewInject(R.id.order_item_mid7)
	private TextView callCZ;

	private Button sureorder;
	private TextView title;
	private ImageView back;
	/**
	 * Order being shown, read from the intent extras; every label, request body and dial number
	 * comes from it, and onActivityResult changes its state in place.
	 */
	private PC_Record record;
	/**
	 * Incoming extras bundle, kept so the rating screen is started with the same extras this
	 * activity received.
	 */
	Bundle b;
	@ViewInject(R.id.order_item_mid1)
	private TextView cfdtv;
	@ViewInject(R.id.order_item_mid2)
	private TextView mddtv;
	@ViewInject(R.id.order_item_mid3)
	private TextView stimetv;
	@ViewInject(R.id.order_item_mid4)
	private TextView carnum;
	@ViewInject(R.id.order_item_mid5)
	private TextView seatnum;

	@ViewInject(R.id.order_item_mid6)
	private TextView hjprice;
	@ViewInject(R.id.order_item_mid6_1)
	private TextView bxprice;
	@ViewInject(R.id.order_item_head)
	private RoundImageView headimg;

	@ViewInject(R.id.bottom_re)
	private RelativeLayout bt;
	@ViewInject(R.id.bottom_line)
	private LinearLayout bottome2;
	@ViewInject(R.id.pay_orderinfo_bottom)
	private LinearLayout bottome1;
	@ViewInject(R.id.heji_price)
	private TextView hejimoney;
	@ViewInject(R.id.botton)
	private View bottom;
	/**
	 * Loading indicator shared by all three requests: shown before each send and resolved to
	 * success or error in the HttpUtil callbacks.
	 */
	private LoadToast toast;
	private View topline;
	private LinearLayout bxline;
	private TextView name_tv;
	/**umeng统计页面名称 */
	private final String mPageName = "OrderInfo";
	private final Context mContext = this;
	/**
	 * Umeng page tracking: onPageStart here and onPageEnd in onPause must stay paired under the
	 * same mPageName for page durations to be counted.
	 */
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		MobclickAgent.onResume(mContext);
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(mContext);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderinfo);
		// Injection must run after setContentView and before initView, or the @ViewInject fields
		// are still null when initView sets listeners on them.
		ViewUtils.inject(this);
		// Registering lets onEventMainThread receive the cancel dialog's choice; onDestroy
		// unregisters so the bus no longer holds this activity.
		EventBus.getDefault().register(this);
		initView();
	}

	@SuppressWarnings("deprecation")
	private void initView() {

		topline = (View) findViewById(R.id.bxviewtop);
		bxline = (LinearLayout) findViewById(R.id.bxline);
		toast = new LoadToast(this);
		toast.setText("").setTranslationY(200);
		// Expects extras holding a PC_Record under "PC_Record"; with no extras, getExtras returns
		// null and this line throws.
		b = getIntent().getExtras();
		record = (PC_Record) b.getSerializable("PC_Record");
		title = (TextView) findViewById(R.id.title_tv);
		back = (ImageView) findViewById(R.id.back_img);
		title.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
		callCZ.setOnClickListener(this);
		pjorder.setOnClickListener(this);
		cancelorder = (Button) findViewById(R.id.cancel_order);
		cancelorder.setOnClickListener(this);
		sureorder = (Button) findViewById(R.id.ok_order);
		sureorder.setOnClickListener(this);

		name.setText(record.getRealname());
		carpp.setText(record.getBrand());
		state.setText(record.getStateStr());
		cfdtv.setText(record.getOrigin());
		mddtv.setText(record.getTermini());
		stimetv.setText(TimeUtils.pareTime(TimeUtils.DATE_MMDD_HHSS,
				record.getStartDate()));
		carnum.setText(record.getPlate());
		seatnum.setText(record.getQuantity());

		// For the rest of initView the local b (the premium) hides the Bundle field b; the field
		// keeps the extras.
		Double d = record.getOutlay().doubleValue();
		hjprice.setText(TimeUtils.get2Double(d) + "");
		Double b = record.getPremium().doubleValue();
		bxprice.setText(TimeUtils.get2Double(b) + "");
		// The total is money plus premium, not outlay plus premium; for example, money 30.0 and
		// premium 2.5 give 32.5 before get2Double formats it.
		hejimoney.setText(TimeUtils.get2Double(record.getMoney().doubleValue()
				+ b.doubleValue()) + "");
		XutilBitmapFactory.getBitmapUtils(this).display(headimg,
				record.getPicture() + "");
		// Runs last because initBottom reads record.getState() and uses the bottom views looked up
		// above.
		initBottom();
	}

	/**
	 * 按订单状态显示底部操作栏
	 */
	private void initBottom() {
		// Each case only switches some views to VISIBLE or GONE and never resets the others, so it
		// relies on the layout's defaults; state 0 and unlisted codes leave the bar as inflated.
		// States 1 and 2 both show the pay button, but onClick sends the pay request only in state
		// 2.
		switch (record.getState()) {
		case 0:
			break;
		case 2:
			submit.setVisibility(View.VISIBLE);
			bottom.setVisibility(View.VISIBLE);
			break;
		case 1:
			submit.setVisibility(View.VISIBLE);
			bottom.setVisibility(View.VISIBLE);
			break;
		case 3:
			topline.setVisibility(View.VISIBLE);
			bxline.setVisibility(View.VISIBLE);
			bottome1.setVisibility(View.GONE);
			bottome2.setVisibility(View.VISIBLE);
			break;
		case 4:
			bxline.setVisibility(View.VISIBLE);
			finishOrder();
			break;
		case 5:
			bxline.setVisibility(View.VISIBLE);
			finishOrderAndPingjia();
			break;
		}

	}

	/**
	 * 已完成状态
	 */
	private void finishOrder() {
		// Also called after a successful confirm (request code 2), so the screen switches to the
		// completed layout without reloading.
		bottome1.setVisibility(View.GONE);
		bottome2.setVisibility(View.GONE);
		bt.setVisibility(View.VISIBLE);
	}

	/**
	 * 已完成并评价
	 */
	private void finishOrderAndPingjia() {
		// Like finishOrder, but also hides bt, so no bottom actions remain once the order is
		// rated.
		bottome1.setVisibility(View.GONE);
		bottome2.setVisibility(View.GONE);
		bt.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == back) {
			finish();
		}
		// Payment goes ahead only in state 2; in any other state a toast built from the state text
		// is shown instead.
		if (arg0 == submit) {
			if (record.getState() == 2) {
				toast.show();
				RequestParams params = new RequestParams();
				params.addBodyParameter("authkey", MyApplication.getInstanic()
						.getAuthkey());
				params.addBodyParameter("orderId", record.getOrderId());
				// Request code 1 sends the reply to the pay branch of RequestSuccess.
				HttpUtil
						.XH_send(
								HttpRequest.HttpMethod.POST,
								"http://203.0.113.7:8080/carpool-web/app/payOrder.do", params, 1,
								this);

			} else {
				showToast(record.getStateStr() + "\ufffd\ufffd\ufffd\ufffd,\ufffd\ufffd\ufffd\ufffd\u05a7\ufffd\ufffd\ufffd\ufffd");

			}
		}

		/** 取消订单 **/
		if (cancelorder == arg0) {
			showDialog();
		}
		/** 确认完成 **/
		if (sureorder == arg0) {
			toast.show();
			RequestParams params = new RequestParams();
			params.addBodyParameter("authkey", MyApplication.getInstanic()
					.getAuthkey());
			params.addBodyParameter("orderId", record.getOrderId());
			// Request code 2 marks this as the confirm-completion call in RequestSuccess.
			HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
					"http://203.0.113.7:8080/carpool-web/app/finiShOrder.do", params, 2, this);
		}
		/** 评价 **/
		if (pjorder == arg0) {
			Intent intent = new Intent(this, OrderPJ.class);
			intent.putExtras(b);
			// The pay screen also uses request code 1, so onActivityResult treats RESULT_OK from
			// either screen as the same outcome.
			startActivityForResult(intent, 1);
		}

		/** 呼叫车主 **/
		if (arg0 == callCZ) {
			Intent intent = new Intent();
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			intent.setAction(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + record.getAccount()));
			startActivity(intent);
		}

	}

	CancelOrderDialog dialog = null;

	@SuppressLint({ "NewApi", "NewApi" })
	private void showDialog() {
		// One dialog instance is created on first use and reused for later taps, shown under the
		// fixed tag "cancelDialog".
		if (dialog == null)
			dialog = new CancelOrderDialog();
		dialog.show(getFragmentManager(), "cancelDialog");
	}

	/**
	 * EventBus calls this on the main thread; only type 1 events are handled, and their getChoose
	 * value is sent to the server as undotype.
	 */
	public void onEventMainThread(DialogEvent event) {
		if (event.getType() == 1) {
			showToast(event.getStr());
			cancleOrder(event.getChoose());
		}
	}

	/**
	 * 取消订单
	 */
	private void cancleOrder(int cancleType) {
		// Clears any text left by an earlier request before the loader is shown again.
		toast.setText("");
		toast.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("authkey", MyApplication.getInstanic()
				.getAuthkey());
		params.addBodyParameter("orderId", record.getOrderId());
		params.addBodyParameter("undotype", cancleType + "");
		// Request code 3 sends the reply to the cancel branch of RequestSuccess.
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
				"http://203.0.113.7:8080/carpool-web/app/undoShOrder.do", params, 3, this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> responseInfo,
			int RequestCode) {
		// Any exception while parsing the reply or the pay payload falls to the outer catch, which
		// marks the loader as failed.
		try {
			ResultEntity result = ResultEntity.pare(responseInfo.result);
			if (RequestCode == 1) {
				if (result.success) {
					Gson gson = new Gson();
					PayEntity payEntity = null;
					// The pay data arrives as JSON in obj; it is deserialized into a PayEntity and
					// passed, together with the record, to the payment screen.
					payEntity = gson.fromJson(result.getObj(), PayEntity.class);
					toast.success();
					Bundle b = new Bundle();
					b.putSerializable("PayEntity", payEntity);
					b.putSerializable("PC_Record", record);
					Intent intent = new Intent(this, PayDemoActivity.class);
					intent.putExtras(b);
					startActivityForResult(intent, 1);

				} else {
					try {
						showToast(result.msg);
					} catch (Exception e) {
						showToast("");
					}
					toast.error();
				}
			} else if (RequestCode == 2) {
				if (result.success) {
					toast.success();
					finishOrder();
				} else {
					toast.error();
					showToast("");
				}
			} else if (RequestCode == 3) {
				// A successful cancel closes this screen.
				if (result.success) {
					toast.success();
					showToast("");
					finish();
				} else {
					toast.error();
					showToast("");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			toast.error();
			showToast("");
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		// Transport-level failures only switch the loader to error; no message is shown.
		toast.error();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK, from the pay screen or the rating screen, moves the local record to state
		// 3 and redraws the label and bottom bar; requestCode is not checked.
		if (resultCode == RESULT_OK) {
			record.setState(3);
			state.setText(record.getStateStr());
			initBottom();

		}
	}
}
