/*
 * Uploads either image bytes or a file to Qiniu storage with a caller-supplied token and reports
 * through UploadCallback. upLoadPic first converts the image at the path to bytes and gives up
 * with upLoadFailed if the conversion yields null. upLoadLog passes the path straight to the
 * upload manager. Both rebuild the shared static options with a progress logger and a cancellation
 * signal that never cancels, and both upload with a null key. On completion the JSON response text
 * goes to upLoadResult; if logging or toString throws, upLoadFailed is called with an empty
 * message instead.
 */
package com.mivolix.carpool.tools;

import android.util.Log;

import com.mivolix.carpool.utils.BitmapHelper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

public class QN_UploadHelper {

	public interface UploadCallback {
		abstract void upLoadResult(String result);

		abstract void upLoadFailed(String failmsg);
	}

	private UpCompletionHandler upHandler;

	/**
	 * Static and reassigned by every upload call, so concurrent uploads overwrite each other's
	 * reference; each put receives the instance built just before it.
	 */
	private static UploadOptions options;

	public static void upLoadPic(String token, String fpath,
			final UploadCallback uploadCallback) {
		UploadManager uploadManager = new UploadManager();
		byte[] upbyte = null;
		try {
			upbyte = BitmapHelper.bitmapToByte(fpath, 100);
			// With no bytes there is nothing to send, so failure is reported and the method
			// returns before any upload starts.
			if (upbyte == null) {
				uploadCallback.upLoadFailed("");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		options = new UploadOptions(null, null, false,
				new UpProgressHandler() {
					@Override
					public void progress(String key, double percent) {
						Log.d("qn_uploadhelper", percent + "%");
					}
				}, new UpCancellationSignal() {
					@Override
					public boolean isCancelled() {
						return false; // 不取消上传
					}
				});

		uploadManager.put(upbyte, null, token, new UpCompletionHandler() {

			@Override
			public void complete(String key, ResponseInfo info,
					JSONObject response) {
				try {
					com.tandong.sa.sql.util.Log.i("", info.toString() + "\n"
							+ response.toString());
					// When response is null, toString throws a NullPointerException, and the catch
					// below turns that into upLoadFailed.
					uploadCallback.upLoadResult(response.toString());
				} catch (Exception e) {
					e.printStackTrace();
					uploadCallback.upLoadFailed("");
				}
			}
		}, options);
	}

	public static void upLoadLog(String token, String fpath,
			final UploadCallback uploadCallback) {
		UploadManager uploadManager = new UploadManager();
		options = new UploadOptions(null, null, false,
				new UpProgressHandler() {
					@Override
					public void progress(String key, double percent) {
						Log.d("qn_uploadhelper", percent + "%");
					}
				}, new UpCancellationSignal() {
					@Override
					public boolean isCancelled() {
						return false; // 不取消上传
					}
				});

		// The path overload makes the upload manager read the file itself, so no conversion step
		// or null check runs first.
		uploadManager.put(fpath, null, token, new UpCompletionHandler() {

			@Override
			public void complete(String key, ResponseInfo info,
					JSONObject response) {
				try {
					com.tandong.sa.sql.util.Log.i("", info.toString() + "\n"
							+ response.toString());
					uploadCallback.upLoadResult(response.toString());
				} catch (Exception e) {
					e.printStackTrace();
					uploadCallback.upLoadFailed("");
				}
			}
		}, options);
	}

}
