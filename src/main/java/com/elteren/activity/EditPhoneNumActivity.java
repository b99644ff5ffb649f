/*
 * First step of changing the phone number. The user types the login password, which must be
 * non-empty and equal to the password in the stored user info. On a match,
 * EditPhoneNumNextActivity opens with it in the "passWord" extra. The screen is registered with
 * EventBus and finishes when the next step posts "phone" after a successful change, so both steps
 * close together. onResume and onPause report page start and end to Umeng analytics.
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
import com.elteren.bean.AnyEventType;
import com.elteren.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 修改手机号第一步输入密码
 */
public class EditPhoneNumActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private EditText passWord;
    private Button btn_next;
    private ImageView back;
    /**
     * Set by isRealPass and read by next, so isRealPass must run first.
     */
    private String str_passWord;
    private TextView cancle;

    @Override
    public int setViewid() {
        return R.layout.activity_editphonenum;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        passWord = getView(R.id.et_passWord);
        back = getView(R.id.back);
        cancle = getView(R.id.cancle);
        title = getView(R.id.tv_title);
        btn_next = getView(R.id.btn_next);

        back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title.setText("修改手机号");
    }

    @Override
    public void requestData() {

    }

    /**
     * Returns false and shows a toast on empty input; as a side effect it stores the field text in
     * str_passWord.
     */
    private boolean isRealPass() {
        boolean flag = true;
        str_passWord = passWord.getText().toString();

        if (TextUtils.isEmpty(str_passWord)) {
            toast("请输入登录密码");
            flag = false;
        }
        return flag;
    }

    @Override
    public void destroyResouce() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (isRealPass()) {// 按钮下一步
                    next();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void next() {
        // A logged-out user is sent to login instead of being compared, because the check uses the
        // stored user info.
        if (!SPUtils.isLogin(this)) {
            toast(getResources().getString(R.string.pleace_login));
            startActivity(LoginActivity.class);//跳转登录界面
        } else {
            // The comparison is exact and case-sensitive; on a mismatch the field is cleared so
            // the user types it again.
            if (str_passWord.equals(SPUtils.getUserInfo(this).passWord)) {
                // 登录密码随修改请求发送，由服务器校验
                startActivity(new Intent(getApplicationContext(), EditPhoneNumNextActivity.class)
                        .putExtra("passWord", str_passWord));
            } else {
                toast("输入密码与原密码不匹配，请重新输入");
                passWord.setText("");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume so the start and end events pair up.
        MobclickAgent.onPageEnd("EditPhoneNumActivity"); //手动统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EditPhoneNumActivity"); //统计页面
    }

    // EditPhoneNumNextActivity传过来的数据，接收完关闭当前界面
    public void onEventMainThread(AnyEventType event) {
        // Only the exact text "phone" closes this screen; other events are ignored.
        if (event.getMess().equals("phone")) {
            finish();
        }
    }
}
