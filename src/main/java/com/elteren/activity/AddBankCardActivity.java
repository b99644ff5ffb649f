/*
 * Collects a cardholder's name, card number and reserved phone number, then opens a verification
 * dialog. In that dialog the user requests an SMS code and confirms it to post the card number to
 * the server. requestData copies the three inputs into the str_ fields, and both getCode and
 * addBankCard send those copies, so the request uses the values present when the next button was
 * pressed. A successful code request starts a 60-step countdown on handler that disables btn_send.
 * A successful save shows a dialog whose dismissal closes the page, and passes the card number to
 * SPUtils.updateCardNum; the three dialogs and the request helpers are built once and reused.
 */
package com.elteren.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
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
import com.elteren.bean.BeanEditCardNum;
import com.elteren.bean.BeanPhone;
import com.elteren.bean.Constant;
import com.elteren.utils.ConfigureUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.SPUtils;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView cancle;
    private TextView title;
    private EditText handleName;// 持卡人姓名
    private EditText handleCardNum;// 持卡人卡号
    private EditText handlePhoneNum;// 持卡人电话号码
    private String str_handleName;
    private String str_handleCardNum;
    private String str_handlePhoneNum;
    private Button next;
    private Dialog warnDialog;// 点击叹号后弹出的dialog
    private Dialog successDialog;// 保存添加银行卡信息成功是弹出的dialog
    private Dialog securityDialog;// 点击保存添加的银行卡信息时弹出的dialog需要用户输入验证码
    private Button btn_send;
    private RequestDialog requestDialog;
    private Gson gson;
    private BeanEditCardNum cardNum;
    private BeanPhone phone;
    private ImageView jingShi;
    /**
     * Seconds left in the resend countdown; handler counts it down from 60 and sets it back to 60
     * when the run ends.
     */
    private int curIndex = 60;
    /**
     * Each message is one tick: while curIndex is above zero it disables btn_send, shows the count
     * and reposts itself after 1000 ms. Starting at 60 it shows (60) down to (1); the tick that
     * finds 0 re-enables the button and restores its label, so a run lasts about a minute. It
     * touches btn_send, which exists only after showSecurityDialog has built the dialog.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (curIndex > 0) {
                btn_send.setEnabled(false);
                btn_send.setText("(" + curIndex + ")");
                curIndex--;
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                btn_send.setEnabled(true);
                btn_send.setText("获取验证码");
                curIndex = 60;
            }
        }

        ;
    };

    @Override
    public int setViewid() {
        return R.layout.activity_addbankcard;
    }

    @Override
    public void initView() {
        back = getView(R.id.back);
        cancle = getView(R.id.cancle);
        title = getView(R.id.tv_title);
        jingShi = getView(R.id.iv_jingshi);
        next = getView(R.id.btn_next);
        handleName = getView(R.id.et_handleName);
        handleCardNum = getView(R.id.et_handleCardNum);
        handlePhoneNum = getView(R.id.et_handlePhoneNum);
        next.setOnClickListener(this);
        back.setOnClickListener(this);
        jingShi.setOnClickListener(this);

    }

    @Override
    public void initData() {
        title.setText("添加银行卡");
    }

    @Override
    public void requestData() {
        // The inputs are copied into fields here because the dialog callbacks later send these
        // copies, not the live EditText contents.
        str_handleCardNum = handleCardNum.getText().toString();
        str_handleName = handleName.getText().toString();
        str_handlePhoneNum = handlePhoneNum.getText().toString();
        // Checks run in order and stop at the first failure, so each tap shows at most one toast;
        // the phone format check runs only once all three fields are non-empty.
        if (TextUtils.isEmpty(str_handleName)) {
            toast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(str_handleCardNum)) {
            toast("请输入银行卡号");
        } else if (TextUtils.isEmpty(str_handlePhoneNum)) {
            toast("请输入预留手机号");
        } else if (!ConfigureUtils.isMobileNo(str_handlePhoneNum)) {
            toast("手机号格式不对，请重新输入");
            // A badly formatted phone number is cleared so the user types it again.
            handlePhoneNum.setText("");
        } else {
            showSecurityDialog();
        }

    }

    @Override
    public void destroyResouce() {
        // Removes any pending countdown tick so handler stops reposting itself once the page is
        // torn down.
        handler.removeCallbacksAndMessages(null);// 停止验证码倒计时
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jingshi:
                showDrawBackDialog();
                break;
            case R.id.btn_next:
                requestData();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired under one name, started in onResume and ended in onPause.
        MobclickAgent.onPageEnd("AddBankCardActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AddBankCardActivity");
    }

    /*
     * 显示帮助对话框
     */
    public void showDrawBackDialog() {
        // The dialog is built and sized only on first use; later calls show the same instance
        // again.
        if (warnDialog == null) {
            DisplayMetrics dis = getResources().getDisplayMetrics();
            int width_dia = dis.widthPixels;
            int height_dia = dis.heightPixels;
            warnDialog = new Dialog(this, R.style.dialog);
            View dialogView = LayoutInflater.from(this).inflate(
                    R.layout.dialog_warn, null);
            warnDialog.setContentView(dialogView);
            WindowManager.LayoutParams params = warnDialog.getWindow()
                    .getAttributes();
            // Sized from screen pixels; on a 1080x1920 screen this gives 756 by 576.
            params.width = (int) (width_dia * 0.7);
            params.height = (int) (height_dia * 0.3);
            warnDialog.getWindow().setAttributes(params);
        }
        warnDialog.show();
    }

    /*
     * 显示提示对话框
     */
    private void showSuccessDialog() {
        if (successDialog == null) {
            DisplayMetrics dis = getResources().getDisplayMetrics();
            int width_dia = dis.widthPixels;
            int height_dia = dis.heightPixels;
            successDialog = new Dialog(this, R.style.dialog);
            View dialogView = LayoutInflater.from(this).inflate(
                    R.layout.dialog_con, null);
            successDialog.setContentView(dialogView);
            WindowManager.LayoutParams params = successDialog.getWindow()
                    .getAttributes();
            // On a 1080x1920 screen this gives 540 by 384.
            params.width = (int) (width_dia * 0.5);
            params.height = (int) (height_dia * 0.2);
            successDialog.getWindow().setAttributes(params);
            // 提示关闭后再关闭当前页面
            successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // However the success dialog is dismissed, the activity finishes with it.
                    finish();
                }
            });
        }
        successDialog.show();
    }

    /*
     * 显示安全验证对话框
     */
    private void showSecurityDialog() {
        if (securityDialog == null) {
            DisplayMetrics dis = getResources().getDisplayMetrics();
            int width_dia = dis.widthPixels;
            int height_dia = dis.heightPixels;
            securityDialog = new Dialog(this, R.style.dialog);
            View dialogView = LayoutInflater.from(this).inflate(
                    R.layout.dialog_security, null);
            securityDialog.setContentView(dialogView);
            Button btn_cancle = dialogView
                    .findViewById(R.id.btn_dia_cancle);
            Button btn_determine = dialogView
                    .findViewById(R.id.btn_dia_determine);
            final EditText yzm = dialogView.findViewById(R.id.et_yzm);
            // Kept in a field because handler changes its text and enabled state during the
            // countdown.
            btn_send = dialogView.findViewById(R.id.btn_send);
            btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCode();
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    securityDialog.dismiss();
                }
            });
            btn_determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = yzm.getText().toString();
                    // 验证码由服务器校验
                    if (!TextUtils.isEmpty(code)) {
                        // A non-empty code closes the dialog first and then goes to addBankCard;
                        // an empty one keeps the dialog open with a toast.
                        securityDialog.dismiss();
                        addBankCard(code);
                    } else {
                        toast("验证码输入错误，请重新输入");
                    }

                }
            });
            WindowManager.LayoutParams params = securityDialog.getWindow()
                    .getAttributes();
            // On a 1080x1920 screen this gives 756 by 672.
            params.width = (int) (width_dia * 0.7);
            params.height = (int) (height_dia * 0.35);
            securityDialog.getWindow().setAttributes(params);
            // Touches outside do not close this dialog, so only the cancel button or the back key
            // dismisses it.
            securityDialog.setCanceledOnTouchOutside(false);
        }
        securityDialog.show();

    }

    /**
     * 添加银行卡
     */
    private void addBankCard(String yzm) {
        // Gson, the request bean and the loading dialog are created on the first call and reused
        // afterwards.
        if (gson == null) {
            gson = new Gson();
        }
        if (cardNum == null) {
            cardNum = new BeanEditCardNum();
        }
        if (requestDialog == null) {
            requestDialog = new RequestDialog(this, getResources().getString(
                    R.string.loading));
        }
        // The card number is the copy made in requestData; uid comes from SPUtils.getUserId.
        cardNum.cardNum = str_handleCardNum;
        cardNum.yzm = yzm;
        cardNum.uid = SPUtils.getUserId(this);

        // The bean is serialized to JSON, Base64-encoded and posted to Constant.EDIT_CARD_NUM,
        // with requestDialog and gson handed to HttpGetOrPost along with the callback.
        HttpGetOrPost.sendPost(this, Constant.EDIT_CARD_NUM, EncryptUtils
                        .getBase64Encode(gson.toJson(cardNum)),
                new HttpGetOrPost.CallBck() {
                    @Override
                    public void getResponse(String result, boolean requstResult) {
                        // On a failed request nothing happens here; the security dialog is already
                        // closed, so the user has to press next again to retry.
                        if (requstResult) {
                            showSuccessDialog();
                            SPUtils.updateCardNum(AddBankCardActivity.this,
                                    str_handleCardNum);
                        }

                    }
                }, requestDialog, gson);
    }

    /**
     * Asks the server to send a code to the phone number copied in requestData, together with the
     * stored user id.
     */
    private void getCode() {
        if (gson == null) {
            gson = new Gson();
        }
        if (requestDialog == null) {
            requestDialog = new RequestDialog(this, getResources().getString(
                    R.string.loading));
        }
        if (phone == null) {
            phone = new BeanPhone();
        }
        phone.phone = str_handlePhoneNum;
        phone.uid = SPUtils.getUserId(this);
        HttpGetOrPost.sendPost(this, Constant.SEND_MESS, EncryptUtils
                .getBase64Encode(gson.toJson(phone)), new HttpGetOrPost.CallBck() {

            @Override
            public void getResponse(String result, boolean requstResult) {
                if (requstResult) {
                    // Any message starts the countdown, because handler never reads the what
                    // value.
                    handler.sendEmptyMessage(1);
                }
            }
        }, requestDialog, gson);
    }


}
