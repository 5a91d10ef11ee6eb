/*
 * Lets the user choose a new profile picture from the camera or local storage, preview it, and
 * upload it. The more button opens a bottom menu whose two entries call selectPicFromCamera or
 * selectPicFromLocal, and sendPicture records the chosen path and shows the preview. Submit runs a
 * chain: get the upload token (fetching it with getToken when the cached one is empty), upload the
 * file with QN_UploadHelper, then send the returned picture reference with the auth key to the
 * server. One LoadToast is shown at submit and closed with success or error by whichever step of
 * that chain ends it.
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
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.entity.SimpleResult;
import com.mivolix.carpool.interfaces.QN_tokenResponse;
import com.mivolix.carpool.tools.QN_UploadHelper;
import com.mivolix.carpool.utils.FinalBitmapUtils;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.view.RoundImageView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.bv.BelowView;
import com.tandong.sa.sql.util.Log;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONObject;

/**
 * 头像上传
 * 
 * 
 */
public class UpDataHeadActivity extends BaseActivity implements View.OnClickListener, HttpUtil.HttpCallback {

    private ImageView back;
    private TextView title;
    private BelowView blv;
    private TextView camare;
    private TextView localpic;
    private File file = null;
    private String fpath = ""; // 图片路径
    private ImageView more;
    private RoundImageView pic;
    private Button submit;
    private LoadToast toast;

    private final String mPageName = "UpDataHeadActivity";
    private final Context mContext = UpDataHeadActivity.this;

    public void onResume() {
	super.onResume();
	MobclickAgent.onPageStart(mPageName);
	MobclickAgent.onResume(mContext);
    }

    public void onPause() {
	super.onPause();
	MobclickAgent.onPageEnd(mPageName);
	MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_updata_head);
	initView();

    }

    private void initView() {
	toast = new LoadToast(this);
	toast.setText("").setTranslationY(200);
	title = (TextView) findViewById(R.id.title_tv);
	back = (ImageView) findViewById(R.id.back_img);
	title.setText("");

	// 初始化底部菜单loacpic
	blv = new BelowView(this, R.layout.layout_belowview);
	// If the menu lookups fail the error is only printed, leaving camare and localpic null so
	// onClick never matches them.
	try {
	    camare = (TextView) blv.getBelowView().findViewById(R.id.camare_pic);
	    localpic = (TextView) blv.getBelowView().findViewById(R.id.local_pic);
	    camare.setOnClickListener(this);
	    localpic.setOnClickListener(this);

	} catch (Exception e) {
	    e.printStackTrace();
	}
	more = (ImageView) findViewById(R.id.more);
	more.setVisibility(View.VISIBLE);
	back.setOnClickListener(this);
	more.setOnClickListener(this);
	pic = (RoundImageView) findViewById(R.id.head_pic);
	submit = (Button) findViewById(R.id.submit_pic);
	submit.setOnClickListener(this);
    }

    @Override
    protected void sendPicture(String filePath) {
	super.sendPicture(filePath);
	try {
	    Log.i("UpDataActivity", filePath);
	    file = new File(filePath);
	    fpath = filePath;
	    FinalBitmapUtils.getFactory(UpDataHeadActivity.this).display(pic, filePath);
	    if (blv != null) {
		blv.dismissBelowView();
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	}

    }

    @Override
    public void onClick(View v) {
	if (v == back) {
	    finish();
	}
	if (v == more) {
	    blv.showBelowView(more, true, 0, 8);
	}
	if (v == camare) {
	    selectPicFromCamera();
	}
	if (v == localpic) {
	    selectPicFromLocal();
	}
	if (v == submit) {
	    // The cached token is the empty string until one has been fetched.
	    String upToken = MyApplication.getInstanic().getQn_token();
	    // Shown before either path, so the same toast covers token fetch, upload and the final
	    // save.
	    toast.show();
	    if (upToken.equals("")) {
		getToken(new QN_tokenResponse() {
		    @Override
		    public void onResponse(boolean isDone) {
			// Only when the fetch reports done is the freshly stored token read back from the
			// application object and the upload started.
			if (isDone) {
			    String upToken = MyApplication.getInstanic().getQn_token();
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
	QN_UploadHelper.upLoadPic(upToken, picpath, new QN_UploadHelper.UploadCallback() {

	    @Override
	    public void upLoadResult(String result) {
		try {
		    // 返回内容不是 JSON 时抛出异常
		    new JSONObject(result);
		    // The upload reply is parsed as a SimpleResult; its obj is the picture reference saved
		    // by uploadInfo.
		    SimpleResult res = SimpleResult.pare(result);
		    if (res.success) {
			uploadInfo(res.getObj());
		    } else {
			toast.error();
		    }

		} catch (Exception e) {
		    e.printStackTrace();
		    toast.error();
		}

	    }

	    @Override
	    public void upLoadFailed(String msg) {
		// Upload failures show the helper's own message rather than a fixed one.
		toast.error();
		showToast(msg);
	    }
	});
    }

    /** 头像地址保存到服务器 */
    protected void uploadInfo(String headpic) {
	RequestParams params = new RequestParams();
	params.addBodyParameter("picture", headpic);
	params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
	// Request code 1; RequestSuccess closes the shared toast with the server's verdict.
	HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/uploadHeadpic.do",
		params, 1, this);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
	// Last step of the submit chain: the server's success flag decides whether the toast ends in
	// success or error.
	ResultEntity res = ResultEntity.pare(response.result);
	if (res.success) {
	    toast.success();
	} else {
	    toast.error();
	    showToast("");
	}

    }

    @Override
    public void RequestFailure(HttpException error, String msg, int RequestCode) {
	toast.error();
	showToast("");
    }
}
