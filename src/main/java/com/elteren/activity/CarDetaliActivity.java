/*
 * Shows one vehicle's detail page in a WebView, using the URL built from Constant.CARDETAIL plus
 * the carId intent extra. initView does all the setup: it enables JavaScript and DOM storage,
 * loads the page, and installs a WebViewClient. That client keeps navigation inside the WebView
 * and turns links containing "tag.tel:" into a confirm dialog that places a call. The back key on
 * the WebView and the title bar back icon both step back through web history before the activity
 * finishes. The dialog fields declared further down are shared state for those callbacks.
 */
package com.elteren.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.Constant;
import com.elteren.view.DialogView;

/**
 * 车辆详情
 */
public class CarDetaliActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Configured and loaded only when the carId extra is present; otherwise the page stays blank.
     */
    private WebView mWeb;
    private String carId;

    @Override
    public int setViewid() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void initView() {
        // 获取接收数据
        carId = getIntent().getStringExtra("carId");
        mWeb = findViewById(R.id.web_cardetail);
        ((TextView)findViewById(R.id.tv_title)).setText("车辆详情");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(this);

        // Without a carId there is no URL to build, so the WebView is left unconfigured and no
        // listeners are set.
        if (carId != null) {
            mWeb.getSettings().setJavaScriptEnabled(true);
            mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWeb.getSettings().setDomStorageEnabled(true);
            mWeb.loadUrl(Constant.CARDETAIL + carId);

            //优化WebView体验  Webview内部跳转   拨打电话
            mWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The number is everything after the last colon, so a URL ending in
                    // "tag.tel:12345" yields "12345".
                    if (url != null && url.contains("tag.tel:")) {
                        mPhoneNumber = url.substring(url.lastIndexOf(":") + 1);
                        // The DialogView wrapper is built once and reused. Its confirm callback
                        // reads mPhoneNumber at click time, so a later link with another number
                        // still dials the newest one.
                        if (mDialog == null) {
                            mDialog = new DialogView(CarDetaliActivity.this, "是否要联系厂商？", new DialogView.setOnClickListener() {
                                @Override
                                public void setQuXiaoListener() {// 取消
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void setQueRenListener() {// 确认拨打厂商电话
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + mPhoneNumber));
                                    startActivity(intent);
                                }
                            });
                        }
                        // A new Dialog is created from the wrapper for every tel link, and
                        // confirmDialog always holds the latest one, which is the one the cancel
                        // callback dismisses.
                        confirmDialog = mDialog.create();
                        mDialog.setButtonText("取消", "确认");
                        confirmDialog.show();

                    } else {
                        // Every other URL is loaded in this same WebView instead of an outside
                        // browser, and returning true marks the load as handled here.
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            // 监听返回键事件
            mWeb.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Consumes the key only when there is page history; on the first page it
                        // returns false, so the activity handles back as usual.
                        if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
                            mWeb.goBack();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Shared state for the tel-link dialog, filled lazily inside shouldOverrideUrlLoading.
     */
    private DialogView mDialog;
    private Dialog confirmDialog;
    private String mPhoneNumber;

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                // Applies the same history-first rule as the key listener, here for the title bar
                // back icon.
                if (mWeb != null && mWeb.canGoBack()) {
                    mWeb.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}
