/*
 * Splash screen that starts three background fetches and saves their results for later screens: a
 * carpool route list, rental system info and carpool system info. On Android 6.0 and above it
 * needs both storage and phone-state permissions before it continues. Once those are in place, it
 * plays a 1.5-second fade-and-zoom animation on the background image. When the animation ends, it
 * uses shared-preference flags to choose a screen: the guide on first run, the carpool/rental
 * selection screen, or an automatic login with stored credentials. After that login it opens the
 * carpool main screen or the rental home screen. The preference keys it reads and writes
 * (carpoolOrRent, notFirst, userLoginTel, userLoginPwd, loginInfo) are shared with other screens
 * through AbSharedUtil.
 */
package com.mivolix.carpool;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.ab.util.AbBase64;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.carpool.activity.MainActivity;
import com.mivolix.carpool.carpool.bean.result.GetSystemInfoCarpool;
import com.mivolix.carpool.carpool.bean.result.LoginResult;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.rentcar.activity.HomeActivity;
import com.mivolix.carpool.rentcar.bean.result.GetLoginResult;
import com.mivolix.carpool.rentcar.bean.result.GetSystemInfoResult;
import com.mivolix.carpool.rentcar.global.Constant;
import com.mivolix.carpool.rentcar.utils.UserJson2Obj;
import com.mivolix.carpool.welcom.GuideActivity;

public class WelcomActivity extends AppCompatActivity {
	private static final String TAG = "WelcomActivity";
	/**
	 * Cleared in onKeyDown; nothing in this class reads it.
	 */
	private boolean isAlive = true;
	private boolean end = false;
	private boolean success = false;

    /**
     * 页面标题
     */
    private final String mPageName = "WelcomActivity";

    private final Context mContext = this;

	ImageView root;
	/**
	 * Created in onCreate before any request is made, so every get/post helper below relies on
	 * onCreate having run first.
	 */
	private AbHttpUtil mAbHttpUtil = null;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// Must come before the three fetch calls, which all dereference mAbHttpUtil.
		mAbHttpUtil = AbHttpUtil.getInstance(this);
        // The fetches run through listener callbacks and are not awaited. They are issued whether
        // or not permissions are later granted, and each writes its own preference keys when it
        // succeeds.
        getRouteList();
		getSystemInfo();
        getCarpoolSystemInfo();

		// Runtime permissions exist only from API 23. Older versions grant them at install time,
		// so those go straight to initLogin.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Both permissions must already be granted to skip the request dialog; if either is
			// missing, both are requested again.
			if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                initLogin();
			} else {
				//系统不哭自动弹出提示获取权限对话框，需要自己实现对禁止以后二级提示
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
					Toast.makeText(this, "您已禁止读写权限，需要重新开启。", Toast.LENGTH_SHORT).show();
				} else if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_PHONE_STATE)) {
					Toast.makeText(this, "您已禁止检查电话状态权限，需要重新开启。", Toast.LENGTH_SHORT).show();
				}
				//申请权限
				ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
			}
		} else {
            initLogin();
		}
	}

	//申请权限回调通知，我们只需要根据申请结果做相应的处理即可
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		doNext(requestCode, grantResults);
	}
	/**
	 * Request code that doNext matches; any other code is ignored there.
	 */
	private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
	private void doNext(int requestCode, int[] grantResults) {
		if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
			// The length check guards the two index reads. The indices follow the request array
			// order: [0] is storage, [1] is phone state. An empty result, such as an interrupted
			// dialog, falls into the else branch.
			if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                initLogin();
			} else {
				AbToastUtil.showToast(this, "您无权使用，请授权后重新尝试.");
                // Closes the splash screen without going anywhere else, so the user must relaunch
                // after granting.
                finish();
			}
		}
	}

    private void initLogin(){
        // The view is looked up only here, because the animation is its sole use.
        root = (ImageView) findViewById(R.id.welcome_bg);
		/* 定义一个渐变缩放动画 */
		AnimationSet set = new AnimationSet(true);
		// Fades from 30% to full opacity.
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f); //渐变

		// Zooms from 100% to 110% on both axes, with the pivot at the centre of the image (0.5
		// relative to itself).
		ScaleAnimation sanim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		set.addAnimation(animation);
		set.addAnimation(sanim);

		// The set's duration applies to both child animations. setFillAfter keeps the image at
		// full opacity and 110% size until the activity leaves.
		set.setDuration(1500);
		set.setFillAfter(true);
		set.setInterpolator(new AccelerateInterpolator());
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// 1 means carpool and 2 means rental, as written by gotoMain and gotoHome. Any
				// other value counts as no saved mode.
				int carpoolOrRent = AbSharedUtil.getInt(WelcomActivity.this,"carpoolOrRent");
				String tel = AbSharedUtil.getString(WelcomActivity.this,"userLoginTel");
				String p = AbSharedUtil.getString(WelcomActivity.this,"userLoginPwd");
				// Defaults to false, so a fresh install goes to the guide.
				boolean isfrist = AbSharedUtil.getBoolean(WelcomActivity.this,"notFirst",false);
				// Routing: with no saved phone or password, the user goes to the guide on first
				// run, otherwise to the selection screen. With both saved and mode 2, for example,
				// phoneLoginCarPool runs with mode 2 and later opens HomeActivity. With
				// credentials but mode 0, routing is the same as with no credentials.
				if (AbStrUtil.isEmpty(tel)||AbStrUtil.isEmpty(p)){
					if (!isfrist){
                        gotoGuildeActivity();
					}else {
                        gotoSelectVersion();
					}
				}else {
					// Credentials are stored Base64-encoded as UTF-8 text and decoded here before
					// being sent.
					String phone = AbBase64.decode(tel,"UTF-8");
					String pwd = AbBase64.decode(p,"UTF-8");

					if (carpoolOrRent == 1||carpoolOrRent == 2){
						phoneLoginCarPool(phone,pwd,carpoolOrRent);
					}else {
						if (!isfrist){
                            gotoGuildeActivity();
						}else {
                            gotoSelectVersion();
						}
					}
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// Navigation happens only in onAnimationEnd, so the splash stays on screen for at least
		// the 1.5 s duration.
		root.startAnimation(set);

    }

    /**
     * finish removes the splash from the back stack, so Back from the next screen does not return
     * here.
     */
    private void gotoSelectVersion() {
        Intent intent = new Intent(this,SelectCarPoolOrRentCarActivity.class);
        startActivity(intent);
        finish();
    }

    private void gotoGuildeActivity() {
        Intent intent = new Intent(this,GuideActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Saves the raw JSON under routeList only when it parses and its status is true. A failure
     * leaves any earlier saved value unchanged.
     */
    private void getRouteList() {
        String url = "http://203.0.113.10:9999/changyoupinche/pinche/getroutelist";
        mAbHttpUtil.get(url,new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========getRouteList===========" + content);
                RouteResult baseBean = AbJsonUtil.fromJson(content,RouteResult.class);
                if (baseBean !=null && baseBean.isStatus()){
                    AbSharedUtil.putString(WelcomActivity.this,"routeList",content);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

	/**
	 * Rental system info: uses the first entry of the data list. It sets Constant.PLATFORM_PHONE
	 * and copies several text fields into preferences. Both image paths are saved with the server
	 * base prepended to the returned relative path.
	 */
	private void getSystemInfo() {
		String url = "http://203.0.113.10:8888/changyouzuche/zuche/getsysteminfo";
        mAbHttpUtil.get(url,new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                GetSystemInfoResult getSystemInfoResult = AbJsonUtil.fromJson(content,GetSystemInfoResult.class);
                if (getSystemInfoResult !=null && getSystemInfoResult.isStatus()){
                    GetSystemInfoResult.DataEntity systemInfo = getSystemInfoResult.getData().get(0);
                    Constant.PLATFORM_PHONE = systemInfo.getTelephone();
                    AbSharedUtil.putString(WelcomActivity.this,"systeminfo",content);
                    AbSharedUtil.putString(WelcomActivity.this,"aboutImg","http://203.0.113.10:8888/" + systemInfo.getAboutUsImage());
                    AbSharedUtil.putString(WelcomActivity.this,"getCarMap","http://203.0.113.10:8888/" + systemInfo.getGetCarAddressImage());
                    AbSharedUtil.putString(WelcomActivity.this,"ownerKnow",systemInfo.getOwnerKnow());
                    AbSharedUtil.putString(WelcomActivity.this,"tenantKnow",systemInfo.getTenantKnow());
                    AbSharedUtil.putString(WelcomActivity.this,"rentalProcess",systemInfo.getRentalProcess());
                    AbSharedUtil.putString(WelcomActivity.this,"insuranceClaims",systemInfo.getInsuranceClaims());
                    AbSharedUtil.putString(WelcomActivity.this,"tel",systemInfo.getTelephone());
                    AbSharedUtil.putString(WelcomActivity.this,"guize",systemInfo.getTradeRule());
                    AbSharedUtil.putString(WelcomActivity.this,"getcaraddress",systemInfo.getGetCarAddress());
                    // Deleting and then adding replaces the cached JSON for this URL, so readers
                    // of the memory cache get the newest response.
                    Constant.delJsonToMemoryCache("http://203.0.113.10:8888/changyouzuche/zuche/getsysteminfo");
                    Constant.addJsonToMemoryCache("http://203.0.113.10:8888/changyouzuche/zuche/getsysteminfo",content);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onFinish() {

            }
        });
	}

    /**
     * Carpool system info: unlike the rental call, data is a single object, not a list.
     */
    private void getCarpoolSystemInfo() {
        // Declared final so the anonymous listener can reuse it as the memory-cache key.
        final String url = "http://203.0.113.10:9999/changyoupinche/pinche/getsystem";
        mAbHttpUtil.get(url,new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("getCarpoolSystemInfo==========" + content);
                GetSystemInfoCarpool getSystemInfoResult = AbJsonUtil.fromJson(content,GetSystemInfoCarpool.class);
                if (getSystemInfoResult !=null && getSystemInfoResult.isStatus()){
                    GetSystemInfoCarpool.DataEntity systemInfo = getSystemInfoResult.getData();
                    AbSharedUtil.putString(WelcomActivity.this,"systeminfoCarpool",content);
                    AbSharedUtil.putString(WelcomActivity.this,"carpoolTel",systemInfo.getSystemPhone());
                    AbSharedUtil.putString(WelcomActivity.this,"customKnow",systemInfo.getCustomKnow());
                    AbSharedUtil.putString(WelcomActivity.this,"carOwnerKnow",systemInfo.getCarOwnerKnow());
                    AbSharedUtil.putString(WelcomActivity.this,"feeInfo",systemInfo.getCostDescription());
                    Constant.delJsonToMemoryCache(url);
                    Constant.addJsonToMemoryCache(url,content);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

	/**
	 * Posts the account, the password and the app's versionName. On success, the whole response is
	 * stored Base64-encoded under loginInfo and then converted by UserJson2Obj.json2ObjCarpool.
	 */
	private void phoneLoginCarPool(final String userAccount, final String password, final int carpoolOrRent) {
		String url = "http://203.0.113.10:9999/changyoupinche/pinche/login";
		String version = AbAppUtil.getPackageInfo(this).versionName;
		AbRequestParams params = new AbRequestParams();
		params.put("userAccount",userAccount);
		params.put("password",password);
		params.put("version",version);
        mAbHttpUtil.post(url, params,new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========phoneLoginCarPool===========" + content);
                LoginResult baseBean = AbJsonUtil.fromJson(content,LoginResult.class);
                if (baseBean != null && baseBean.isStatus()){
                    AbSharedUtil.putString(WelcomActivity.this, "loginInfo", AbBase64.encode(content,"UTF-8"));
                    UserJson2Obj.json2ObjCarpool(WelcomActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            // onFinish runs after either onSuccess or onFailure, so navigation happens whether or
            // not the login succeeded.
            @Override
            public void onFinish() {
                // notFirst is read again here, so a user with saved credentials who has not
                // finished the guide still lands on the guide.
                boolean isfrist = AbSharedUtil.getBoolean(WelcomActivity.this,"notFirst",false);
                if (!isfrist){
                    gotoGuildeActivity();
                }else {
                    // The caller passes only 1 or 2, so one of these branches always runs.
                    if (carpoolOrRent == 1){
                        gotoMain();
                    }else if (carpoolOrRent == 2){
                        gotoHome();
                    }
                }
            }
        });
	}

    /**
     * Rental login: posts platFrom "1" and stores the response like the carpool login, but passes
     * it to json2Obj. onFinish always opens HomeActivity.
     */
    private void phoneLoginRentCar(final String userAccount, final String password) {
        String url = "http://203.0.113.10:8888/changyouzuche/zuche/login";

        AbRequestParams params = new AbRequestParams();
        params.put("userAccount",userAccount);
        params.put("password",password);
        params.put("platFrom","1");
        mAbHttpUtil.post(url, params,new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========login===========" + content);
                GetLoginResult baseBean = AbJsonUtil.fromJson(content,GetLoginResult.class);
                if (baseBean != null && baseBean.isStatus()){
                    AbSharedUtil.putString(WelcomActivity.this,"loginInfo", AbBase64.encode(content,"UTF-8"));
                    UserJson2Obj.json2Obj(WelcomActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(WelcomActivity.this,HomeActivity.class);
                startActivity(intent);
                WelcomActivity.this.finish();
            }
        });
    }

    private void gotoMain() {
        // Saves the carpool mode so the next launch logs in to carpool automatically.
        AbSharedUtil.putInt(WelcomActivity.this,"carpoolOrRent",1);
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void gotoHome() {
        // Saves the rental mode so the next launch logs in and routes to HomeActivity.
        AbSharedUtil.putInt(WelcomActivity.this,"carpoolOrRent",2);
        Intent intent = new Intent(this,HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cleared for every key press, before default handling, which lets Back finish the
        // activity as usual.
        isAlive = false;
        return super.onKeyDown(keyCode, event);
    }
}
