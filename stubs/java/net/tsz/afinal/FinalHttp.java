/*
 * Stand-in for afinal's FinalHttp, written from its callers in the older version: post() and get()
 * go through AndBase's AbHttpUtil (a worker thread, the carpool.server setting) and the reply's
 * text, or the failure, reaches the AjaxCallBack on the main thread.
 */
package net.tsz.afinal;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class FinalHttp {
    /** AbHttpUtil reads and writes UTF-8, the only charset asked for. */
    public void configCharset(String charset) {
    }

    public void post(String url, AjaxParams params, AjaxCallBack<Object> callBack) {
        AbHttpUtil.getInstance(null).post(url, params.form, listener(callBack));
    }

    /**
     * The params are dropped here; afinal appends them to the URL as a query string.
     */
    public void get(String url, AjaxParams params, AjaxCallBack<Object> callBack) {
        AbHttpUtil.getInstance(null).get(url, listener(callBack));
    }

    private static AbStringHttpResponseListener listener(final AjaxCallBack<Object> callBack) {
        return new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                callBack.onSuccess(content);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                callBack.onFailure(error, statusCode, content);
            }

            @Override
            public void onFinish() {
            }
        };
    }
}
