// Stand-in for xUtils 2 HttpUtils: sends the request with HttpURLConnection on a background
// thread and answers the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends each request on a new plain thread with HttpURLConnection and returns nothing from send,
 * whereas xUtils runs requests through its thread pool and returns a handler for cancelling. The
 * cache setting is ignored, every request writes a body, and only a 2xx status reaches onSuccess.
 */
public class HttpUtils {
    private final int timeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int timeout) {
        this.timeout = timeout;
    }

    // No cache: the requests are POSTs.
    public void configCurrentHttpCacheExpiry(long expiry) {
    }

    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        callBack.onStart();
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(timeout);
                    conn.setReadTimeout(timeout);
                    conn.setRequestMethod(method.name());
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", params.getContentType());
                    OutputStream out = conn.getOutputStream();
                    params.writeTo(out);
                    out.close();
                    final int code = conn.getResponseCode();
                    if (code / 100 != 2) {
                        final String msg = code + " " + conn.getResponseMessage();
                        conn.disconnect();
                        fail(callBack, new HttpException(msg));
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    in.transferTo(buf);
                    in.close();
                    conn.disconnect();
                    final ResponseInfo<String> info = new ResponseInfo<String>(buf.toString("UTF-8"));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, new HttpException(e.toString()));
                }
            }
        }.start();
    }

    private void fail(final RequestCallBack<String> callBack, final HttpException e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }
}
