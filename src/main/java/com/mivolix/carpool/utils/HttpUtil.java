/*
 * Static helpers over two HTTP libraries plus file-based object persistence. XH_send uses xUtils
 * with a 15-second socket timeout. It forwards loading, success and failure to an HttpCallback,
 * along with the caller's request code. FH_POST and FH_GET use FinalHttp with UTF-8 and forward
 * results to a RequestCallback, skipping the call when the callback is null. Every request builds
 * a new client and stores it in a shared static field. saveObject and readObject serialize one
 * object to, or read it from, an app-private file.
 */
package com.mivolix.carpool.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 说明：http访问工具
 */
public class HttpUtil {
	/**
	 * Replaced on every FH_POST or FH_GET call, so it holds only the most recently created client.
	 */
	public static FinalHttp fh;
	public final static int REQUEST_SUCCESS = 1;
	public final static int REQUEST_FAILED = 2;
	public Handler handler;
	/**
	 * Replaced on every XH_send call, so it holds only the most recently created client.
	 */
	public static HttpUtils hu;

	/**
	 * 
	 * @param method
	 *            HttpMethod.POST OR HttpMthod.Get
	 * @param url
	 *            请求url
	 * @param params
	 *            请求参数
	 * @param RequestCode
	 *            请求码1,2,3...
	 * @param callBack
	 *            监听返回值
	 */
	public static void XH_send(HttpRequest.HttpMethod method, String url,
			RequestParams params, final int RequestCode,
			final HttpCallback callBack) {
		try {
			// If building the query-string form throws, the catch logs params.toString() instead,
			// so logging never stops the request.
			Log.d("Xutil_post",  url + "" + params.getQueryStringParams());
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("Xutil_post",  url + "" + params.toString());
		}

		hu = new HttpUtils();
		// 15 × 1000 = 15000 ms socket read timeout, applied only to this freshly built client.
		hu.configSoTimeout(15 * 1000);
		hu.send(method, url, params, new RequestCallBack<String>() {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				callBack.onLoading(total, current, isUploading);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e("", responseInfo.result);
				// The request code is passed back unchanged, so one callback shared by several
				// requests can tell which one answered.
				callBack.RequestSuccess(responseInfo, RequestCode);

			}

			@Override
			public void onStart() {
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Log.e("", msg);
				callBack.RequestFailure(error, msg, RequestCode);
			}
		});
	}

	public interface HttpCallback {

		void RequestSuccess(ResponseInfo<String> responseInfo, int RequestCode);

		void RequestFailure(HttpException error, String msg, int RequestCode);

		void onLoading(long total, long current, boolean isUploading);
	}

	public interface RequestCallback {
		void RequestSuccess(Object t, int RequestCode);

		void RequestFailure(int errorNo, String strMsg, int RequestCode);

	}

	public static void FH_POST(String url, AjaxParams params,
			final int RequestCode, final RequestCallback callBack) {
		Log.d("fh_post", url + "" +params.toString());
		fh = new FinalHttp();
		fh.configCharset("UTF-8"); // 设置编码
		fh.post(url, params, new AjaxCallBack<Object>() {
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				Log.e("", t.toString());
				// A null callback is allowed here; the failure is then only logged.
				if(callBack!=null)
				callBack.RequestFailure(errorNo, strMsg, RequestCode);
			}

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				Log.i("", t.toString());
				// As with failure, a null callback leaves the result only logged.
				if(callBack!=null)
				callBack.RequestSuccess(t, RequestCode);
			}
		});
	}

	public static void FH_GET(String url, AjaxParams params,
			final int RequestCode, final RequestCallback callBack) {
		fh = new FinalHttp();
		fh.configCharset("UTF-8"); // 设置编码
		fh.get(url, params, new AjaxCallBack<Object>() {
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				Log.e("fh_get",strMsg);
				if(callBack!=null)
					callBack.RequestFailure(errorNo, strMsg, RequestCode);
			}

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				Log.i("fh_get",t.toString());
				if(callBack!=null)
				callBack.RequestSuccess(t, RequestCode);
			}
		});
	}
	
	public static boolean saveObject(Context ctx, Serializable ser, String file) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// MODE_PRIVATE replaces any existing file of this name and keeps it readable only by
			// this app.
			fos = ctx.openFileOutput(file, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			// The true result is returned after the finally block below has closed both streams.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Each close has its own try, so a stream left null by a failed open, or a failing
			// close, does not skip the other close.
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 获取保存的文件
	 */
	public static Serializable readObject(Context ctx, String file) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = ctx.openFileInput(file);
			ois = new ObjectInputStream(fis);
			// A missing file returns null silently; any other failure prints a stack trace and
			// also ends at the null return below.
			return (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return null;
	}
}
