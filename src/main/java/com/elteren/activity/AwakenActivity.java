/*
 * Collects a dealer's name, shop name, address and phone number, validates them, and posts them to
 * Constant.AWAKEN as a 唤醒额度 request. awaken does the whole job. It requires a logged-in user,
 * checks each field in order, and builds a RequestBody. On a successful, parseable reply it hands
 * RESULTCODEEDU with an edu flag set to true back to the caller and closes.
 */
package com.elteren.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.Constant;
import com.elteren.bean.RequestBody;
import com.elteren.bean.textBean;
import com.elteren.utils.ConfigureUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.SPUtils;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 唤醒额度
 */
public class AwakenActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView cancle;
    private TextView title;
    private Button btn_cancle;
    private Button btn_awaken;
    private EditText name;// 经销商姓名
    private EditText shopName;// 店铺名称
    private EditText address;// 地址
    private EditText phoneNum;// 手机号码
    private String str_name;// 经销商姓名
    private String str_shopName;// 店铺名称
    private String str_address;// 地址
    private String str_phoneNum;// 手机号码

    /**
     * The loading dialog and Gson are created on the first awaken call and reused after that.
     */
    private RequestDialog dialog;
    private Gson gson;

    @Override
    public int setViewid() {
        return R.layout.activity_awaken;
    }

    @Override
    public void initView() {
        back = getView(R.id.back);
        cancle = getView(R.id.cancle);
        title = getView(R.id.tv_title);
        btn_awaken = getView(R.id.btn_awaken);
        btn_cancle = getView(R.id.btn_cancle);
        name = getView(R.id.et_DistributorName);
        shopName = getView(R.id.et_DistributorShopName);
        address = getView(R.id.et_DistributorAddress);
        phoneNum = getView(R.id.et_DistributorPhoneNum);

        btn_awaken.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title.setText("唤醒额度");
    }

    @Override
    public void requestData() {
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_awaken:
                awaken();
                break;
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.back:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * 唤醒
     */
    private void awaken() {
        str_name = name.getText().toString();
        str_shopName = shopName.getText().toString();
        str_address = address.getText().toString();
        str_phoneNum = phoneNum.getText().toString();

        if (dialog == null) {
            dialog = new RequestDialog(this, getResources().getString(
                    R.string.loading));
        }
        if (gson == null) {
            gson = new Gson();
        }
        // Login is checked first: a guest is sent to LoginActivity with a prompt, and nothing is
        // validated or sent.
        if (!SPUtils.isLogin(this)) {
            startActivity(LoginActivity.class);
            toast(getResources().getString(R.string.pleace_login));
            return;
        } else if (TextUtils.isEmpty(str_name)) {
            toast("请输入经销商姓名");
        } else if (TextUtils.isEmpty(str_shopName)) {
            toast("请输入店铺名称");
        } else if (TextUtils.isEmpty(str_address)) {
            toast("请输入地址");
        } else if (TextUtils.isEmpty(str_phoneNum)) {
            toast("请输入手机号码");
        } else if (!ConfigureUtils.isMobileNo(str_phoneNum)) {
            toast("手机号格式错误，请重新输入");
            // An invalid phone number is cleared so the user types it again.
            phoneNum.setText("");
        } else {//上传到服务器
            RequestBody body = new RequestBody();
            body.address = str_address;
            body.boss_name = str_name;
            body.company_name = str_shopName;
            // uuid is filled from SPUtils.getUserId; the body is then converted to JSON,
            // Base64-encoded and posted.
            body.uuid = SPUtils.getUserId(this);
            body.phone = str_phoneNum;
            HttpGetOrPost.sendPost(this, Constant.AWAKEN, EncryptUtils
                            .getBase64Encode(gson.toJson(body)), new HttpGetOrPost.CallBck() {

                        @Override
                        public void getResponse(String result, boolean requstResult) {
                            if (requstResult) {
                                textBean reply;
                                try {
                                    // The reply is parsed with JsonUtil before anything else; if
                                    // parsing throws, the stack trace is printed and the page
                                    // stays open with no result set.
                                    reply = JsonUtil.getJsonSource(result,
                                            AwakenActivity.this, textBean.class);
                                    Intent intent = new Intent();
                                    intent.putExtra("edu", true);
                                    // The calling screen receives RESULTCODEEDU with edu set to
                                    // true, and only then does the page finish.
                                    setResult(Constant.RESULTCODEEDU, intent);
                                    toast("唤醒成功，请等待客服给您联系");
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }, dialog, gson);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired under one name, ended here and started in onResume.
        MobclickAgent.onPageEnd("AwakenActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AwakenActivity");
    }

}
