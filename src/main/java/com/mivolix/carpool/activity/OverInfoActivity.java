/*
 * Completes the user's profile with an avatar, real name and gender. On start it requests an
 * upload token (request code 1), first using the copy cached in the "qn_token" preference. Tapping
 * the avatar opens a bottom menu for camera or gallery, and the chosen file path arrives through
 * sendPicture. On submit, a chosen picture is uploaded through QN_UploadHelper first and its
 * returned value goes into the profile post (code 2). Without a picture the profile is posted
 * directly with an empty picture value.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mivolix.carpool.R;
import com.mivolix.carpool.adapter.BVAdapter;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.SimpleResult;
import com.mivolix.carpool.tools.QN_UploadHelper;
import com.mivolix.carpool.utils.FinalBitmapUtils;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.view.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tandong.sa.bv.BottomView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @function 提交头像、姓名等资料
 * 
 */
public class OverInfoActivity extends BaseActivity implements View.OnClickListener,
		HttpUtil.HttpCallback {

	@ViewInject(R.id.back_img)
	private ImageView back;
	@ViewInject(R.id.title_tv)
	private TextView title;
	@ViewInject(R.id.head_pic)
	private RoundImageView pic;
	@ViewInject(R.id.submit_pic)
	private Button submit;
	@ViewInject(R.id.real_name)
	private EditText relanane;
	@ViewInject(R.id.man)
	private RadioButton man;

	private TextView camare;
	private TextView localpic;
	private BottomView bv;
	private LoadToast toast;
	/**
	 * Starts from the cached preference and is replaced when the code 1 reply succeeds. A submit
	 * before that reply uses the cached value.
	 */
	private String upToken = "";
	/**
	 * An empty path means no picture was chosen. Only sendPicture sets it.
	 */
	private String picpath = "";

	private Context mContext;
	private final String mPageName = "OverInfoActivity";

	public OverInfoActivity() {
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
		setContentView(R.layout.activity_overinfo);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		toast = new LoadToast(this);
		toast.setTranslationY(200);
		title.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		submit.setOnClickListener(this);
		back.setOnClickListener(this);
		pic.setOnClickListener(this);
		initBottomView();
		getToken();
	}

	private void getToken() {
		// Loading the cached token first gives an upload a token even while the fresh request is
		// still pending.
		upToken = getPreferenceString("qn_token");
		RequestParams params = new RequestParams();
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
				"http://203.0.113.7:8080/carpool-web/app/getUptoken.do",
				params, 1, this);
	}

	@Override
	public void onClick(View view) {
		if (view == back) {
			finish();
		}
		if (view == pic) {
			// Each tap rebuilds the menu, creating a new BottomView before showing it.
			initBottomView();
			bv.showBottomView(true);
		}

		if (view == submit) {
			toast.setText("\ufffd\u1f7b\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...").show();

			// With no chosen picture the upload step is skipped and the profile is posted with an
			// empty picture value.
			if (picpath.equals("")) {
				uploadInfo("");
			} else {
				uploadPic();
			}
		}
	}

	/**
	 * The parameter shadows the picpath field, so the picture value sent is the one passed in, not
	 * the local file path.
	 */
	private void uploadInfo(String picpath) {
		toast.setText("").show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("picture", picpath);
		params.addBodyParameter("realName", relanane.getText().toString()
				.trim());
		// Sends 1 when the man option is checked and 0 otherwise.
		params.addBodyParameter("", man.isChecked() ? "1" : "0");
		params.addBodyParameter("authkey", MyApplication.getInstanic()
				.getAuthkey());
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
				"http://203.0.113.7:8080/carpool-web/app/perfect.do", params,
				2, this);
	}

	private void uploadPic() {
		QN_UploadHelper.upLoadPic(upToken, picpath, new QN_UploadHelper.UploadCallback() {

			@Override
			public void upLoadResult(String s) {
				try {
					// throws if the response is not valid JSON
					new JSONObject(s);
					SimpleResult result = SimpleResult.pare(s);
					// On success the returned obj becomes the picture value. Otherwise the profile
					// is posted with an empty picture.
					if (result.success) {
						uploadInfo(result.getObj());
					} else {
						uploadInfo("");
					}
				} catch (Exception e) {
					e.printStackTrace();
					uploadInfo("");
				}
			}

			@Override
			public void upLoadFailed(String error) {
				// An upload failure stops the submit: no profile request is sent, and the error
				// text is shown in a toast.
				toast.error();
				Toast.makeText(OverInfoActivity.this, error, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	private void initBottomView() {
		ArrayList<String> menus = new ArrayList<String>();
		// The menu has three entries. Position 0 opens the camera, position 1 the gallery, and
		// position 2 only closes the menu.
		menus.add("");
		menus.add("");
		menus.add("");
		bv = new BottomView(this, R.style.BottomViewTheme_Defalut,
				R.layout.bottom_view);
		bv.setAnimation(R.style.BottomToTopAnim);

		ListView lv_menu_list = (ListView) bv.getView().findViewById(
				R.id.lv_list);

		BVAdapter adapter = new BVAdapter(this, menus);
		lv_menu_list.setAdapter(adapter);

		lv_menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					selectPicFromCamera();
					break;
				case 1:
					selectPicFromLocal();
					break;

				default:
					break;
				}
				// The menu closes after every choice, including one that starts no picker.
				bv.dismissBottomView();
			}
		});
	}

	@Override
	protected void sendPicture(String filePath) {
		// Receives the chosen image's path, stores it for the next submit and previews it in the
		// avatar view at once.
		super.sendPicture(filePath);
		Log.i("OverInfo", filePath);
		picpath = filePath;
		FinalBitmapUtils.getFactory(OverInfoActivity.this).display(pic,
				filePath);
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		try {
			JSONObject json = new JSONObject(t.result);
			// A successful code 1 reply updates both the field and the cached preference. A code 2
			// reply drives the toast. A failed token reply is ignored silently.
			if (json.getBoolean("success")) {
				if (RequestCode == 1) {
					upToken = json.getString("obj");
					savePreferenceString("qn_token", json.getString("obj"));
				}
				if (RequestCode == 2) {
					toast.success();
				}
			} else {
				if (RequestCode == 2) {
					toast.error();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A reply that is not valid JSON shows the error toast for either request code.
			toast.error();
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		// Shows the failure message on the loading toast before marking it as an error.
		toast.setText(msg);
		toast.error();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

}
