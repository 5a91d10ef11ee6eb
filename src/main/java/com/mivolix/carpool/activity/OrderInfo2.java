/*
 * Shows one carpool order, taken from a serialized PC_Record in the launching intent, with the
 * same labels as the paying order screen but no pay action: confirm completion, cancel, rate and
 * dial the car owner. initView fills the labels and, for state 4 or 5, switches the bottom area
 * through finishOrder or finishOrderAndPingjia. Requests go through HttpUtil.XH_send with request
 * code 1 for cancel and 2 for confirm, and RequestSuccess uses the code only to redraw after a
 * confirm. The cancel choice arrives as a DialogEvent on the EventBus, which is registered in
 * onCreate and unregistered in onDestroy.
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

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.CancelOrderDialog;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.PC_Record;
import com.mivolix.carpool.entity.SimpleResult;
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
import com.tandong.sa.bv.BelowView;
import com.tandong.sa.bv.BottomView;
import com.tandong.sa.eventbus.EventBus;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单详情（无支付操作）
 */
public class OrderInfo2 extends BaseActivity implements View.OnClickListener,
		HttpUtil.HttpCallback {
	@ViewInject(R.id.order_item_che_name)
	private TextView carpp;
	@ViewInject(R.id.order_item_state)
	private TextView state;
	@ViewInject(R.id.order_item_name)
	private TextView name;
	@ViewInject(R.id.order_item_mid7)
	private TextView callCZ;
	@ViewInject(R.id.over)
	private Button pjorder;

	private Button cancelorder;

	private Button sureorder;
	private TextView title;
	private ImageView back;
	private PC_Record record;
	/**
	 * Incoming extras, passed unchanged to the rating screen.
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
	private BottomView bv;

	/**
	 * Looked up by id in initView rather than injected: bt is the block shown after completion,
	 * and lb is the action bar.
	 */
	private RelativeLayout bt;
	private LinearLayout lb;
	/**
	 * Loader shown before each request and turned into success or error in the callbacks.
	 */
	private LoadToast toast;
	private BelowView blv;
	/**umeng统计页面名称 */
	private final String mPageName = "OrderInfo2";
	private final Context mContext = this;
	/**
	 * Umeng page start and end must stay paired under mPageName.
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
		setContentView(R.layout.activity_orderinfo2);
		// Must come before initView, which sets listeners on the injected pjorder and callCZ.
		ViewUtils.inject(this);
		EventBus.getDefault().register(this);
		initView();
	}

	private void initView() {
		toast = new LoadToast(this);
		toast.setText("").setTranslationY(200);
		b = getIntent().getExtras();
		// Requires extras holding a PC_Record under "PC_Record"; with no extras, getExtras returns
		// null and this throws.
		record = (PC_Record) b.getSerializable("PC_Record");
		title = (TextView) findViewById(R.id.title_tv);
		back = (ImageView) findViewById(R.id.back_img);
		title.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		back.setOnClickListener(this);
		cancelorder = (Button) findViewById(R.id.cancel_order);
		cancelorder.setOnClickListener(this);
		sureorder = (Button) findViewById(R.id.ok_order);
		sureorder.setOnClickListener(this);
		pjorder.setOnClickListener(this);
		callCZ.setOnClickListener(this);
		bt = (RelativeLayout) findViewById(R.id.bottom_re);
		lb = (LinearLayout) findViewById(R.id.bottom_line);
		name.setText(record.getRealname());
		carpp.setText(record.getBrand());
		state.setText(record.getStateStr());
		cfdtv.setText(record.getOrigin());
		mddtv.setText(record.getTermini());
		stimetv.setText(TimeUtils.pareTime(TimeUtils.DATE_MMDD_HHSS,
				record.getStartDate()));
		carnum.setText(record.getPlate());
		seatnum.setText(record.getQuantity());
		Double d = record.getOutlay().doubleValue();
		hjprice.setText(TimeUtils.get2Double(d) + "");
		// The local b hides the Bundle field for the rest of initView; the field still holds the
		// extras. Unlike OrderInfo, no total of money and premium is shown.
		Double b = record.getPremium().doubleValue();
		bxprice.setText(TimeUtils.get2Double(b) + "");
		XutilBitmapFactory.getBitmapUtils(this).display(headimg,
				record.getPicture() + "");
		// Only states 4 and 5 change the bottom area; any other state keeps the layout as
		// inflated.
		if (record.getState() == 4) {
			finishOrder();
		}
		if (record.getState() == 5) {
			finishOrderAndPingjia();
		}
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == back) {
			finish();
		}
		/** 取消订单 **/
		if (cancelorder == arg0) {
			showDialog();
		}
		/** 确认完成 **/
		if (sureorder == arg0) {
			// Request code 2 is the only code after which RequestSuccess redraws the screen.
			toast.show();
			RequestParams params = new RequestParams();
			params.addBodyParameter("authkey", MyApplication.getInstanic()
					.getAuthkey());
			params.addBodyParameter("orderId", record.getOrderId());
			HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
					"http://203.0.113.7:8080/carpool-web/app/finiShOrder.do", params, 2, this);
		}
		/** 评价 **/
		if (pjorder == arg0) {
			Intent intent = new Intent(this, OrderPJ.class);
			intent.putExtras(b);
			// The rating screen is started with request code 1, the only code onActivityResult
			// accepts.
			startActivityForResult(intent, 1);
		}

		if (arg0 == callCZ) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL);
			// ACTION_DIAL opens the dialer with the owner's account filled in; the call is not
			// placed automatically.
			intent.setData(Uri.parse("tel:" + record.getAccount()));
			startActivity(intent);
		}
	}

	private void finishOrder() {
		// Hides the action bar and shows bt, the completed layout; reached from state 4 or after a
		// successful confirm.
		lb.setVisibility(View.GONE);
		bt.setVisibility(View.VISIBLE);
	}

	private void finishOrderAndPingjia() {
		// Hides both bottom areas once the order has been rated.
		lb.setVisibility(View.GONE);
		bt.setVisibility(View.GONE);
	}

	CancelOrderDialog dialog = null;

	@SuppressLint({ "NewApi", "NewApi" })
	private void showDialog() {
		// Created once and reused, shown under the tag "cancelDialog".
		if (dialog == null)
			dialog = new CancelOrderDialog();
		dialog.show(getFragmentManager(), "cancelDialog");
	}

	/**
	 * EventBus calls this on the main thread; a type 1 event carries the chosen cancel reason,
	 * which is sent as undotype.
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
		toast.setText("");
		toast.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("authkey", MyApplication.getInstanic()
				.getAuthkey());
		params.addBodyParameter("orderId", record.getOrderId());
		params.addBodyParameter("undotype", cancleType + "");
		// Request code 1: a successful cancel only turns the loader to success and leaves this
		// screen open.
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
				"http://203.0.113.7:8080/carpool-web/app/undoShOrder.do", params, 1, this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> responseInfo,
			int RequestCode) {
		try {
			// Parse errors fall to the catch, which marks the loader failed without a message; a
			// server-side failure shows result.getMsg().
			SimpleResult result = SimpleResult.pare(responseInfo.result);
			if (result.success) {
				toast.success();
				// Only a successful confirm (code 2) redraws the bottom area.
				if (RequestCode != 1 && RequestCode == 2) {
					finishOrder();
				}
			} else {
				toast.error();
				showToast(result.getMsg());
			}
		} catch (Exception e) {
			toast.error();
			e.printStackTrace();
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		// Transport failures only switch the loader to error.
		toast.error();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a successful rating, hides all bottom actions and sets a fixed state label rather
		// than one derived from the record, whose state is not changed.
		if (resultCode == RESULT_OK && requestCode == 1) {
			finishOrderAndPingjia();
			state.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
	}
}
