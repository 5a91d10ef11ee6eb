/*
 * Stand-in for AndBase's AbHttpUtil (a modified fork that no registry serves), written from its
 * callers in this app: GET and POST on a worker thread, form fields or multipart when a File is put,
 * the listener called back on the main thread. When the system property carpool.server is set
 * (for example http://127.0.0.1:18080) the scheme, host and port of every http URL are replaced by
 * it and the path is kept.
 */
package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AbHttpUtil {
    private static AbHttpUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private int timeout = 10000;

    public static AbHttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AbHttpUtil();
        }
        return instance;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void get(String url, AbStringHttpResponseListener listener) {
        request(url, null, listener);
    }

    public void post(String url, AbRequestParams params, AbStringHttpResponseListener listener) {
        request(url, params == null ? new AbRequestParams() : params, listener);
    }

    public void post1(String url, AbRequestParamstest params, AbStringHttpResponseListener listener) {
        post(url, params, listener);
    }

    /** The URL with its scheme, host and port taken from the carpool.server setting, when set. */
    public static String serverUrl(String url) {
        String server = System.getProperty("carpool.server");
        if (server == null || url == null || !url.startsWith("http://")) {
            return url;
        }
        int slash = url.indexOf('/', "http://".length());
        return server + (slash < 0 ? "/" : url.substring(slash));
    }

    private void request(final String url, final AbRequestParams params, final AbStringHttpResponseListener listener) {
        listener.onStart();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                String body = null;
                Throwable error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
                    conn.setConnectTimeout(timeout);
                    conn.setReadTimeout(timeout);
                    if (params != null) {
                        conn.setDoOutput(true);
                        conn.setRequestMethod("POST");
                        send(conn, params);
                    }
                    code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    body = in == null ? "" : new String(readAll(in), "UTF-8");
                    if (code >= 300) {
                        error = new IOException("HTTP " + code);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final int status = code;
                final String content = body;
                final Throwable failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            listener.onSuccess(status, content);
                        } else {
                            listener.onFailure(status, content, failure);
                        }
                        listener.onFinish();
                    }
                });
            }
        });
    }

    private static void send(HttpURLConnection conn, AbRequestParams params) throws IOException {
        if (params.files.isEmpty()) {
            StringBuilder form = new StringBuilder();
            for (String[] field : params.fields) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(field[0], "UTF-8")).append('=').append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
            }
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            return;
        }
        String boundary = "----AbHttp" + System.nanoTime();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        for (String[] field : params.fields) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n"
                    + (field[1] == null ? "" : field[1]) + "\r\n").getBytes("UTF-8"));
        }
        for (Object[] part : params.files) {
            File file = (File) part[1];
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part[0] + "\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            out.write(readAll(in));
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    /** The rest of the stream's bytes; the stream is closed. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
