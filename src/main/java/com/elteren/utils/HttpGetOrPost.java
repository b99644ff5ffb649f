/*
 * Sends server requests that carry a JSON RequestHead, holding the saved token, plus a
 * caller-supplied RequestBody string. POST goes through a new xUtils HttpUtils for each call, and
 * GET goes through one lazily created Volley queue. Both methods show the optional dialog before
 * sending and dismiss it when any outcome arrives. They then parse the reply with
 * JsonObjectUtils.getRequest and Base64-decode the payload only when the status is "true". Each
 * outcome path reports to CallBck.getResponse once, passing null and false on every failure.
 */
package com.elteren.utils;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elteren.bean.RequestHead;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpGetOrPost {
    /**
     * One queue, with its dispatcher threads, serves every GET.
     */
    private static RequestQueue mQueue;

    public static void sendPost(final Activity context, String url, String RequestBody, final CallBck callBck, final RequestDialog dialog, final Gson gson) {
        if (dialog != null) {
            dialog.show();
        }
        HttpUtils httpUtils = new HttpUtils(30000);  //设置超时时间
        httpUtils.configCurrentHttpCacheExpiry(500);  //网络缓存有效期
        RequestParams params = new RequestParams();     //创建一个参数封装类
        RequestHead requestHead = new RequestHead();
        requestHead.token = SPUtils.getToken(context);
        // The head and body travel as two form fields; the head is the Gson JSON of a RequestHead
        // whose token comes from SPUtils.
        params.addBodyParameter("RequestHead", gson.toJson(requestHead));
        params.addBodyParameter("RequestBody", RequestBody);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String msg) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //用于没有网络的时候
                callBck.getResponse(null, false);
                // The toast appears after the callback has already been told of the failure.
                ToastUtils.showShort(context, "网络不佳，请检查网络");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A null response reports failure without a toast.
                if (responseInfo != null) {
                    // reply[0] holds the status. On "true", reply[1] is Base64-decoded before
                    // delivery, and a null reply[1] is delivered as null with success.
                    String[] reply = JsonObjectUtils.getRequest(responseInfo.result, context);
                    if (reply[0].equals("true")) {
                        String decoded = null;
                        if (reply[1] != null) {
                            decoded = EncryptUtils.getBase64Decode(reply[1]);
                        }
                        callBck.getResponse(decoded, true);

                    } else if (reply[0].equals("false")) {
                        callBck.getResponse(null, false);
                        Toast.makeText(context, reply[0], Toast.LENGTH_SHORT).show();
                    } else {
                        callBck.getResponse(null, false);
                        Toast.makeText(context, reply[0], Toast.LENGTH_SHORT).show();
                    }
                } else {
                    callBck.getResponse(null, false);
                }
            }
        });
    }

    /**
     * body must be non-null, because replace is called on it directly.
     */
    public static void sendGet(final Activity context, Gson gson, String path, String body, final CallBck callBck, final RequestDialog dialog) {
        if (dialog != null) {
            dialog.show();
        }

        RequestHead requestHead = new RequestHead();
        requestHead.token = SPUtils.getToken(context);
        String headMess = gson.toJson(requestHead);

        // "%" is replaced first so that the "%" added by the later escapes is not escaped again.
        // For example, "a+b=c" becomes "a%2Bb%3Dc" and "50%" becomes "50%25".
        String requestBodyEncode = body.replace("%", "%25");
        requestBodyEncode = requestBodyEncode.replace("+", "%2B");
        requestBodyEncode = requestBodyEncode.replace(" ", "%20");
        requestBodyEncode = requestBodyEncode.replace("/", "%2F");
        requestBodyEncode = requestBodyEncode.replace("?", "%3F");
        requestBodyEncode = requestBodyEncode.replace("#", "%23");
        requestBodyEncode = requestBodyEncode.replace("&", "%26");
        requestBodyEncode = requestBodyEncode.replace("=", "%3D");

        // headMess is appended without these replacements, giving
        // path?RequestHead={json}&RequestBody=escapedBody.
        String url = path + "?" + "RequestHead=" + headMess + "&" + "RequestBody=" + requestBodyEncode;


        // Instantiate the RequestQueue once, on the application context.
        if (mQueue == null) {
            // Using the application context keeps the long-lived queue from holding on to the
            // Activity.
            mQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        // This StringRequest constructor issues a GET.
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response != null) {
                            String[] reply = JsonObjectUtils.getRequest(response, context);
                            // Only "true" counts as success; "false" and any other status take the
                            // failure branch.
                            if (reply[0].equals("true")) {
                                String decoded = null;
                                if (reply[1] != null) {
                                    decoded = EncryptUtils.getBase64Decode(reply[1]);
                                }
                                callBck.getResponse(decoded, true);
                            } else {
                                callBck.getResponse(null, false);
                                Toast.makeText(context, reply[0], Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            callBck.getResponse(null, false);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                String errorStr = error.getMessage();
                // When the error carries no message, a fixed fallback toast is shown instead.
                if (errorStr != null) {
                    Toast.makeText(context, errorStr, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "没有请求到服务器", Toast.LENGTH_SHORT).show();
                }
                callBck.getResponse(null, false);
            }
        });
        stringRequest.setShouldCache(false);//设置不用缓存
        // With Volley's backoff, a 1.0 multiplier doubles the timeout for the single retry: 30 s,
        // then 60 s, so an error can take about 90 s to arrive.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,  //设置30s超时
                1,   //重试次数
                1.0f));   //超时因子
        mQueue.add(stringRequest);
    }


    /**
     * isSuccess is true only for status "true", and even then response can be null when the reply
     * had no payload.
     */
    public interface CallBck {
        void getResponse(String response, boolean isSuccess);
    }
}
