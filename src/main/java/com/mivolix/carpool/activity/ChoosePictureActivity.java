/*
 * Lets the user pick a picture by camera or from local storage, shows it, and uploads it using a
 * token cached in MyApplication. initView reads an optional title, subtitle, placeholder image and
 * type from the intent extras, and wires the back, more and submit buttons plus the two options of
 * a pop-up BelowView. sendPicture records the chosen path in fpath and displays it. Submit fetches
 * a token when none is cached, then passes fpath to uploadPic, whose callback stores the returned
 * object through uploadInfo.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.SimpleResult;
import com.mivolix.carpool.interfaces.QN_tokenResponse;
import com.mivolix.carpool.tools.QN_UploadHelper;
import com.mivolix.carpool.utils.FinalBitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tandong.sa.bv.BelowView;
import com.tandong.sa.sql.util.Log;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONObject;

public class ChoosePictureActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView title, title2, camare, localpic;
	private ImageView back, more, pic;
	private File imageFile;
	private BelowView belowView;
	@ViewInject(R.id.up_submit)
	private Button submit;
	private LoadToast toast;
	/**
	 * Stays -1 when the intent carries no extras; uploadInfo stores it shifted down by one, so a
	 * type of 1 is saved as 0.
	 */
	private int type = -1;

	private final String mPageName = "ChoosePictureActivity";
	private final Context mContext = this;
	/**
	 * Empty until sendPicture sets it, and read by both the upload and uploadInfo.
	 */
	private String fpath = "";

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
		setContentView(R.layout.activity_choosepicture);
		ViewUtils.inject(this);
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		toast = new LoadToast(this);
		toast.setTranslationY(200).setText("\ufffd\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd\ufffd\ufffd\ufffd\u0535\ufffd...");
		title = (TextView) findViewById(R.id.title_tv);
		back = (ImageView) findViewById(R.id.back_img);
		more = (ImageView) findViewById(R.id.more);
		more.setVisibility(View.VISIBLE);
		title.setText("\ufffd\u03f4\ufffd\ufffd\ufffd\u01ac");
		title2 = (TextView) findViewById(R.id.title2);
		back.setOnClickListener(this);
		more.setOnClickListener(this);
		submit.setOnClickListener(this);
		pic = (ImageView) findViewById(R.id.image_renzheng);
		// Any exception while reading the extras is printed, and the remaining fields keep their
		// defaults.
		try {
			Bundle b = getIntent().getExtras();
			if (b != null) {
				title.setText(b.getString("title"));
				title2.setText(b.getString("title2"));
				pic.setImageResource(b.getInt("src"));
				type = b.getInt("type");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		belowView = new BelowView(this, R.layout.layout_belowview);
		try {
			camare = (TextView) belowView.getBelowView().findViewById(
					R.id.camare_pic);
			localpic = (TextView) belowView.getBelowView().findViewById(
					R.id.local_pic);
			camare.setOnClickListener(this);
			localpic.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void sendPicture(String filePath) {
		super.sendPicture(filePath);
		try {
			Log.i("choosepicActivity", filePath);
			imageFile = new File(filePath);
			fpath = filePath;
			// 显示选中的图片
			FinalBitmapUtils.getFactory(this).display(pic, filePath);
			// Closes the pop-up once a picture has arrived, if the pop-up was created.
			if (null != belowView) {
				belowView.dismissBelowView();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		// Each branch compares the clicked view by identity with the stored widgets.
		if (v == back) {
			finish();
		}
		if (v == more) {
			belowView.showBelowView(more, true, 0, 8);
		}
		if (v == camare) {
			selectPicFromCamera();
		}
		if (v == localpic) {
			selectPicFromLocal();
		}
		if (v == submit) {
			String upToken = MyApplication.getInstanic().getQn_token();
			// An empty cached token triggers getToken first; the upload then runs only when the
			// callback reports success, and otherwise nothing happens.
			if (upToken.equals("")) {
				getToken(new QN_tokenResponse() {

					@Override
					public void onResponse(boolean b) {
						if (b) {
							String upToken = MyApplication.getInstanic()
									.getQn_token();
							uploadPic(upToken, fpath);
						}
					}
				});
			} else {
				uploadPic(upToken, fpath);
			}
		}
	}

	private void uploadPic(String upToken, String picpath) {
		toast.show();
		QN_UploadHelper.upLoadPic(upToken, picpath, new QN_UploadHelper.UploadCallback() {

			@Override
			public void upLoadResult(String response) {
				try {
					// 校验返回内容是否为JSON
					new JSONObject(response);
					SimpleResult result = SimpleResult.pare(response);
					if (result.success) {
						toast.success();
						uploadInfo(result.getObj());
					} else {
						toast.error();
						uploadInfo("");
					}
				} catch (Exception e) {
					e.printStackTrace();
					toast.error();
					uploadInfo("");
				}

			}

			@Override
			public void upLoadFailed(String error) {
				toast.error();
				showToast(error);
			}
		});
	}

	protected void uploadInfo(String string) {
		// Only a non-empty object from a successful upload is recorded, together with the local
		// path and the type minus one.
		if (!string.equals("")) {
			MyApplication.getInstanic().setRzpic(fpath, string, type-1);
		}
	}

}
