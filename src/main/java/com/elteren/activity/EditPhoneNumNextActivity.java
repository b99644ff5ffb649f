/*
 * Second step of changing the phone number. Tapping next checks that the typed number is non-empty
 * and passes ConfigureUtils.isMobileNo, then opens a confirm dialog showing it. Confirming calls
 * requestData, which posts a BeanPhone to Constant.EDIT_PHONE_NUM with the new number, user id,
 * car dealer id and the password from the previous step. On success the stored phone number is
 * updated, a "phone" event closes EditPhoneNumActivity, and this screen finishes. requestData is
 * reached only through the dialog, after str_phoneNum has been set.
 */
package com.elteren.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.AnyEventType;
import com.elteren.bean.BeanPhone;
import com.elteren.bean.Constant;
import com.elteren.utils.ConfigureUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.SPUtils;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 修改手机号第二步输入手机号
 */
public class EditPhoneNumNextActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private EditText phoneNum;
    private Button btn_next;
    private ImageView phoneAddress;
    /**
     * Confirm dialog built on first use and then reused; only its number text changes each time it
     * is shown.
     */
    private Dialog dialog;
    /**
     * Set in onClick before the dialog opens, then read by requestData and by the success
     * callback.
     */
    private String str_phoneNum;
    private Gson gson;
    private RequestDialog requestDialog;
    private BeanPhone phone;

    @Override
    public int setViewid() {
        return R.layout.activity_editphonenumnext;
    }

    @Override
    public void initView() {

        phoneNum = getView(R.id.et_phoneNum);
        back = getView(R.id.back);
        title = getView(R.id.tv_title);
        btn_next = getView(R.id.btn_next);
        phoneAddress = getView(R.id.iv_phoneAddress);

        phoneAddress.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title.setText("修改手机号");
    }

    @Override
    public void requestData() {

        // Login is checked again because the uid and dealer id come from stored login data.
        if (!SPUtils.isLogin(this)) {
            toast(getResources().getString(R.string.pleace_login));
            startActivity(LoginActivity.class);
        } else {
            if (phone == null) {
                phone = new BeanPhone();
            }
            if (gson == null) {
                gson = new Gson();
            }
            if (requestDialog == null) {
                requestDialog = new RequestDialog(EditPhoneNumNextActivity.this, "加载中。。。");
            }

            phone.phone = str_phoneNum;
            phone.uid = SPUtils.getUserId(this);
            phone.carDealerId = SPUtils.getUserInfo(this).carDealerId;
            // The password arrives in the intent from step one; if this screen is started without
            // it, the field is null.
            phone.passWord = getIntent().getStringExtra("passWord");

            // Same envelope pattern as the other requests: Gson JSON, then Base64, posted with a
            // loading dialog.
            HttpGetOrPost.sendPost(this, Constant.EDIT_PHONE_NUM, EncryptUtils.getBase64Encode(gson.toJson(phone)), new HttpGetOrPost.CallBck() {
                @Override
                public void getResponse(String result, boolean success) {
                    // The stored number and the event change only on success; on failure this
                    // screen stays open with nothing updated locally.
                    if (success) {
                        toast("手机号修改成功");
                        SPUtils.UpdatePhoneNum(str_phoneNum, EditPhoneNumNextActivity.this);// 更新SP存储的手机号
                        EventBus.getDefault().post(new AnyEventType("phone"));// 传值到第一个页面，关闭第一个和当前页面
                        finish();// 关闭当前页面
                    }
                }
            }, requestDialog, gson);
        }

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Read on every tap, so the dialog and the request use the current text.
                str_phoneNum = phoneNum.getText().toString();
                if (TextUtils.isEmpty(str_phoneNum)) {
                    toast("手机号不能为空");
                } else {
                    // A badly formatted number clears the field, while an empty one only shows a
                    // warning.
                    if (!ConfigureUtils.isMobileNo(str_phoneNum)) {
                        toast("手机号格式错误,请重新输入");
                        phoneNum.setText("");
                    } else {
                        showDrawBackDialog(str_phoneNum);// 显示Dialog
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    // 开启Dialog,显示新手机号并确认修改
    public void showDrawBackDialog(String phone) {
        // Sized from display metrics when first created; a 1080x1920 screen gives a 756x480
        // dialog.
        if (null == dialog) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            final int screenWidth = dm.widthPixels;
            final int screenHeight = dm.heightPixels;
            dialog = new Dialog(this, R.style.dialog);
            View view = LayoutInflater.from(EditPhoneNumNextActivity.this).inflate(
                    R.layout.dialog_editphone, null);
            Button btn_cancle = view.findViewById(R.id.btn_dia_cancle);//取消
            Button btn_determine = view.findViewById(R.id.btn_dia_determine);//确定
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm dialog is dismissed first, then the request runs with the number
                    // already held in str_phoneNum.
                    dialog.dismiss();
                    requestData();
                }
            });
            dialog.setContentView(view);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (screenWidth * 0.7);
            lp.height = (int) (screenHeight * 0.25);
            dialog.getWindow().setAttributes(lp);
        }
        ((TextView) dialog.findViewById(R.id.tv_phoneNum)).setText(phone);//手机号，每次显示本次输入的号码
        dialog.show();

    }
}
