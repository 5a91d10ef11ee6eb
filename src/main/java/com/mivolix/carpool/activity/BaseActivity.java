/*
 * Serves as the shared base for the app's screens: it tints the status bar on KitKat and later,
 * runs a pick-crop-compress photo flow, and wraps the upload-token and login requests. The photo
 * flow starts at selectPicFromCamera or selectPicFromLocal, returns through onActivityResult into
 * startPhotoZoom, and its crop result is compressed and handed to sendPicture. cameraFile and
 * cropFile carry the target files from the launching call to the later result callback, so each
 * must be set before its request code comes back. getToken and Loading post to the server, cache
 * what they read in preferences and the application singleton, and then report through the
 * caller's callback.
 */
package com.mivolix.carpool.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.CarEntity;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.interfaces.LoadingCallback;
import com.mivolix.carpool.interfaces.QN_tokenResponse;
import com.mivolix.carpool.utils.BitmapHelper;
import com.mivolix.carpool.utils.CommonUtils;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.utils.SystemBarTintManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.activity.SmartFragmentActivity;
import com.tandong.sa.json.Gson;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class BaseActivity extends SmartFragmentActivity  {

	/**
	 * Set by selectPicFromCamera before the camera starts; onActivityResult reads it back because
	 * the capture intent writes to this file instead of returning the image in the result data.
	 */
	public File cameraFile;

	/**
	 * These three codes tell the results apart in onActivityResult; a subclass that overrides
	 * onActivityResult must call super to keep the photo flow working.
	 */
	public static final int REQUEST_CODE_CAMERA = 11;
	public static final int REQUEST_CODE_LOCAL = 12;
	public static final int REQUEST_CODE_CROP = 13;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent bars let the layout draw behind the system bars; the tint manager then
		// paints a coloured view under the status bar so it is not see-through.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			/**
			 * 设置状态栏背景状态
			 */
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintColor(getResources().getColor(R.color.actionbar_background_end));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so backing out of the camera, gallery or crop sends
		// nothing.
		if (resultCode == RESULT_OK) {
			// Camera and gallery images both go through the crop step; sendPicture only runs once
			// a crop result comes back.
			if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
				
				// Guards against a camera app that reports success without writing the file.
				if (cameraFile != null && cameraFile.exists()) {
					startPhotoZoom(Uri.fromFile(cameraFile));
				}
			} else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						startPhotoZoom(selectedImage);
					}
				}
			}
			
			// Reads the file the crop app wrote to cropFile and compresses it into a new file
			// named after the current millisecond time. Any exception, including a null cropFile
			// when the activity was recreated in between, is only printed, and no picture is sent.
			if (requestCode == REQUEST_CODE_CROP) {
				try {
					String filePath=BitmapHelper.compressImage(getApplicationContext(),cropFile.getAbsolutePath(),System.currentTimeMillis()+".jpg", 30);
					sendPicture(filePath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Output target of the crop intent: assigned in startPhotoZoom and read when REQUEST_CODE_CROP
	 * returns.
	 */
	public File cropFile;
	/**
	 * Starts the crop action on the given image and sends its output to a file under
	 * carpool/pictures on external storage; the result comes back as REQUEST_CODE_CROP.
	 */
	public void startPhotoZoom(Uri uri) {
		
		File file = new File(Environment.getExternalStorageDirectory()+"/carpool/pictures");		
		if (!file.exists()) {
			// mkdir creates only the last path segment; the mkdirs call on the parent below also
			// creates any missing ancestors.
			file.mkdir();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("");
		String time = sdf.format(new Date());		
		cropFile = new File(file, "crop_img"+time+".jpg");
		cropFile.getParentFile().mkdirs();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// The "output" extra makes the crop app write to cropFile, which is why onActivityResult
		// reads the file and not the returned intent.
		intent.putExtra("output", Uri.fromFile(cropFile));
		intent.putExtra("outputFormat", "JPEG");
		startActivityForResult(intent, REQUEST_CODE_CROP);
	}

		

	
	/**
	 * 照相获取图片
	 */
	public void selectPicFromCamera() {
		// Without external storage it shows a toast and returns without setting cameraFile or
		// opening the camera.
		if (!CommonUtils.isExitsSdcard()) {
			String st = "";
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
			return;
		}
		File file = new File(Environment.getExternalStorageDirectory()+"/carpool/pictures");		
		if (!file.exists()) {
			file.mkdir();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("");
		String time = sdf.format(new Date());		
		cameraFile = new File(file, "img"+time+".jpg");
		cameraFile.getParentFile().mkdirs();
		System.out.println("path===" + cameraFile.getAbsolutePath());
		// EXTRA_OUTPUT makes the camera write the full-size image to cameraFile, which
		// onActivityResult then checks for.
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
				REQUEST_CODE_CAMERA);
	}

	/**
	 * 从图库获取图片
	 */
	public void selectPicFromLocal() {
		Intent intent;
		// Before KitKat it uses a typed GET_CONTENT; later versions pick from the external images
		// collection. Either way the chosen content URI arrives in data.getData().
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");

		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE_LOCAL);
	}

	

	/**
	 * 根据图库图片uri发送图片
	 * 
	 * @param selectedImage
	 */
	protected void sendPicByUri(Uri selectedImage) {
		// Turns the URI into a file path. A cursor means a content URI whose DATA column holds the
		// path; a null cursor makes the URI be treated as a file URI and checked on disk.
		Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
		String st8 = "";
		if (cursor != null) {
			// Only the first row is read.
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			String picturePath = cursor.getString(columnIndex);
			cursor.close();

			// Both a null path and the literal text "null" count as unusable: a centred toast is
			// shown and sendPicture is not called.
			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast.makeText(this, st8, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			sendPicture(picturePath);
		} else {
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(this, st8, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;

			}
			sendPicture(file.getAbsolutePath());
		}

	}

	/**
	 * The crop flow and sendPicByUri both end in this hook; the base version only logs the path.
	 */
	protected void sendPicture(String filePath) {
		try {
			Log.i("baseActivity", filePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Posts with no parameters and takes the "obj" field of the JSON reply as the upload token. It
	 * stores the token in the "qn_token" preference and on the application singleton, then reports
	 * true; a parse or HTTP failure reports false.
	 */
	protected void getToken(final QN_tokenResponse callback)
	{
		RequestParams params=new RequestParams();
	    HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/carpool-web/app/getUptoken.do", params, 999, new HttpUtil.HttpCallback() {
			
			@Override
			public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
                // The callback only acts when the code matches the 999 passed to XH_send above.
                if (RequestCode==999)
                {
                	try {
                		
						JSONObject object=new JSONObject(response.result);
						savePreferenceString("qn_token", object.getString("obj"));
						MyApplication.getInstanic().setQn_token(object.getString("obj"));
						callback.onResponse(true);
					} catch (Exception e) {
						e.printStackTrace();
						callback.onResponse(false);
					}
                	
                }
			}
			
			@Override
			public void RequestFailure(HttpException error, String msg, int RequestCode) {
				callback.onResponse(false);
			}
			
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				
				
			}
		});
	}
	
	
	/**
	 * Logs in with phone number, password and platform "android", passing requestCode through. On
	 * success it caches the user and auth data, registers for push under the account and calls
	 * success. Every failure path sets "hasload" to false and calls onfailed, with the server
	 * message or with an empty string.
	 */
	protected void Loading(final String account,final String pass,int requestCode,final LoadingCallback loadcallback)
	{
		RequestParams params = new RequestParams();
		
		params.addBodyParameter("phoneNumber", account);
		params.addBodyParameter("password", pass);// 密码
		params.addBodyParameter("platform", "android");
		
		
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/carpool-web/app/login.do", params, requestCode, new HttpUtil.HttpCallback() {

			@Override
			public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
				
				
					try {
						// If parsing throws, the outer catch reports the failure.
						ResultEntity resu=ResultEntity.pare(response.result);
						if (resu.success) {
							try {
								// obj holds the user profile; attributes hold the auth data,
								// including "authkey".
								JSONObject object=new JSONObject(resu.getObj());//用户信息在这
								String heardurl = object.getString("picture");
								String realname = object.getString("realName");
								JSONObject att=new JSONObject(resu.getAttributes());//权限信息在这
								// The car lookup has its own try so that missing car data only
								// prints a trace and login goes on.
								try {
								   JSONObject carobj=	att.getJSONObject("");
								   if (carobj!=null && !carobj.equals(""))
								   {
									 Gson gson = new Gson();
										CarEntity carinfo =  gson.fromJson(carobj.toString(), CarEntity.class);
									   MyApplication.getInstanic().setCarinfo(carinfo);
								   }
								   MyApplication.getInstanic().setCarId(carobj.getString(""));
								} catch (Exception e) {
									
									e.printStackTrace();
								}
								// Steps run in order, so a missing "authkey" or "types" field
								// fails the login through the catch below while values set earlier
								// stay on the singleton.
								MyApplication.getInstanic().setAuthkey(att.getString("authkey"));
								 MyApplication.getInstanic().setLoginResult(resu);
								 HttpUtil.saveObject(getApplicationContext(), resu, "logininfo");
								
								savePreferenceString("realName",realname == null ? "" : realname);
								savePreferenceString("types", object.getString("types"));
								savePreferenceString("himg", heardurl);
								savePreferenceString("account", account);
								// ChengePasswordActivity later reads "account" from preferences
								// and overwrites "password".
								savePreferenceString("password", pass);
								savePreferenceBoolean("login", true);
								savePreferenceBoolean("hasload", true);
								MyApplication.getInstanic().setUsername(object.getString("realName"));
							    // Push registration uses the account as its alias and runs only
							    // after every preference write has succeeded.
							    XGPushManager.registerPush(getApplicationContext(), account);
								loadcallback.success();
								
	
							} catch (Exception e) {
								e.printStackTrace();
								savePreferenceBoolean("hasload", false);
								loadcallback.onfailed("");
							}
						
						} else {
							savePreferenceBoolean("hasload", false);
							loadcallback.onfailed(resu.getMsg());
						}
						
					} catch (Exception e) {
						savePreferenceBoolean("hasload", false);
						e.printStackTrace();
						loadcallback.onfailed("");
					}

			}
			

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				
			}

			@Override
			public void RequestFailure(HttpException error, String msg, int RequestCode) {
				savePreferenceBoolean("hasload", false);
				loadcallback.onfailed("");
			}
		});
		
		
	}
	

}
