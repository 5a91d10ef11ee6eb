/*
 * Lets the user rate one ride order with a star rating and a written comment. The order comes from
 * the "PC_Record" extra and is posted to the judge endpoint under request code 1. On success the
 * screen sets RESULT_OK and finishes, while a rejected or failed request shows an error toast and
 * leaves the screen open.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.PC_Record;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

/**
 * @function 评价页面
 * 
 */
public class OrderPJ extends BaseActivity implements View.OnClickListener,
		HttpUtil.HttpCallback {

	@ViewInject(R.id.back_img)
	private ImageView back;
	@ViewInject(R.id.title_tv)
	private TextView title;
	@ViewInject(R.id.submit_pj)
	private Button submit;
	@ViewInject(R.id.pj_content)
	private EditText pjEt;
	@ViewInject(R.id.room_ratingbar)
	private RatingBar bar;

	private Context mContext;
	private final String mPageName = "OrderPJ";
	private Bundle b;
	/**
	 * Stays null if the extras are missing, because initView only logs that failure. Submitting
	 * then reads getOrderId from it.
	 */
	private PC_Record record;
	private LoadToast toast;

	public OrderPJ() {
		mContext = this;
	}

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
		setContentView(R.layout.activity_order_pingjia);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		try {
			b = getIntent().getExtras();
			record = (PC_Record) b.getSerializable("PC_Record");
		} catch (Exception e) {
			e.printStackTrace();
		}
		toast = new LoadToast(this);
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
		title.setText("");
	}

	@Override
	public void onClick(View view) {
		if (view == back) {
			finish();
		}
		if (view == submit) {
			// Submission goes ahead only when check finds a non-blank comment.
			if (check()) {
				toast.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\u1f7b...").setTranslationY(200);
				toast.show();
				// The cast drops any fraction, so a 3.5-star rating is sent as score 3.
				int i = (int) bar.getRating();
				RequestParams params = new RequestParams();

				// Several fields go out as empty strings. Only score, content, orderType, orderId
				// and authkey carry values from this screen.
				params.addBodyParameter("createTime", "");
				params.addBodyParameter("ofserveId", "");
				params.addBodyParameter("types", "");
				params.addBodyParameter("score", i + "");
				params.addBodyParameter("content", pjEt.getText().toString()
						.trim());
				params.addBodyParameter("raterId", "");
				params.addBodyParameter("unactive", "");
				params.addBodyParameter("orderno", "");
				params.addBodyParameter("orderType", "1");
				params.addBodyParameter("orderId", record.getOrderId());
				params.addBodyParameter("authkey", MyApplication.getInstanic()
						.getAuthkey());
				HttpUtil.XH_send(
						HttpRequest.HttpMethod.POST,
						"http://203.0.113.7:8080/carpool-web/app/orderJudge.do",
						params, 1, this);
			}
		}
	}

	private boolean check() {
		// Trimming first makes a comment of only spaces count as empty.
		if (pjEt.getText().toString().trim().equals("")) {
			showToast("");
			return false;
		}
		return true;
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		ResultEntity result = ResultEntity.pare(t.result);
		if (result.success) {
			toast.success();
			// The result is set before finish so the launching activity receives RESULT_OK in its
			// result callback.
			setResult(RESULT_OK);
			finish();
		} else {
			toast.error();
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		// Network failures leave the screen open with an error toast, so the user can submit
		// again.
		toast.error();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

}
