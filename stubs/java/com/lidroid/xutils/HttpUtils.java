/*
 * Stand-in for xUtils' HttpUtils (no registry serves xUtils 2), written from its callers in the
 * older version: send() posts the form on a worker thread through AndBase's AbHttpUtil (so the
 * carpool.server setting applies here too) and calls back on the main thread.
 */
package com.lidroid.xutils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {
    private int timeout = 15000;

    public void configSoTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * The method is ignored and the form is always posted; onLoading is never called here, unlike
     * xUtils.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<String> callBack) {
        AbHttpUtil http = AbHttpUtil.getInstance(null);
        http.setTimeout(timeout);
        http.post(url, params.form, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                callBack.onSuccess(new ResponseInfo<String>(content));
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                callBack.onFailure(new HttpException(error), String.valueOf(error.getMessage()));
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
