/*
 * Logs a user in with a phone number and password, then registers the returned user id as the push
 * alias. login checks the fields locally, posts the credentials as Base64-encoded JSON, stores the
 * returned HomeBean through SPUtils and chooses how to leave the screen from the intent extras.
 * The alias is applied on the main thread through mHandler, and mAliasCallback posts the same
 * message again after a minute when the push service reports a timeout. Register and
 * forgot-password links open their own screens, and page start and end are reported to Umeng
 * analytics.
 */
package com.elteren.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.Constant;
import com.elteren.bean.HomeBean;
import com.elteren.bean.LoginBean;
import com.elteren.utils.ConfigureUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.ExampleUtil;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.SPUtils;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneNum, passWord;
	private Button login;
	private ImageView back;
	private TextView cancle, register, forget;
	private TextView title;
	private String str_phoneNum, str_passWord;
	private RequestDialog mDialog;
	private Gson gson;
	/**
	 * Read from the "unsigle" extra: when true a successful login just finishes; otherwise it
	 * finishes with result code 202 for the caller.
	 */
	private boolean mUnSingle;
	private boolean mIsFirst;
	private static final int MSG_SET_ALIAS = 1001;
	private static final int MSG_SET_TAGS = 1002;
	@Override
	public int setViewid() {
		return R.layout.activity_login;
	}

	@Override
	public void initView() {
		phoneNum = getView(R.id.et_phoneNum);
		passWord = getView(R.id.et_passWord);
		login = getView(R.id.btn_login);
		back = getView(R.id.back);
		cancle = getView(R.id.cancle);
		title = getView(R.id.tv_title);
		register = getView(R.id.tv_register);
		forget = getView(R.id.tv_forget);

		forget.setOnClickListener(this);
		// The cancel text is hidden but still takes its place in the layout.
		cancle.setVisibility(View.INVISIBLE);
		back.setOnClickListener(this);
		register.setOnClickListener(this);
		login.setOnClickListener(this);
		mDialog = new RequestDialog(LoginActivity.this, "正在登录");
		Intent in = getIntent();
		mUnSingle = in.getBooleanExtra("unsigle", false);
		mIsFirst = in.getBooleanExtra("first", false);
	}

	@Override
	public void initData() {

		title.setText("登录");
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
		case R.id.back:
			finish();
			break;

		case R.id.btn_login:
			login();
			break;

		case R.id.tv_register:
			startActivity(new Intent(getApplicationContext(),
					RegisterActivtity.class));
			break;
		case R.id.tv_forget:
			startActivity(new Intent(getApplicationContext(),
					ResetPswActivity.class));
			break;

		}

	}

	private void login() {
		str_phoneNum = phoneNum.getText().toString();
		str_passWord = passWord.getText().toString();

		// Checks run in order and stop at the first failure: empty phone, bad phone format (which
		// also clears the field), then empty password.
		if (TextUtils.isEmpty(str_phoneNum)) {
			toast("请输入手机号");
		} else if (!ConfigureUtils.isMobileNo(str_phoneNum)) {
			toast("手机号格式输入错误，请重新输入");
			phoneNum.setText("");
		} else if (TextUtils.isEmpty(str_passWord)) {
			toast("请输入正确密码");
		} else {
			if (gson == null) {
				gson = new Gson();
			}
			LoginBean loginBean = new LoginBean();
			loginBean.userName = str_phoneNum;
			loginBean.passWord = str_passWord;
			// The request body is the LoginBean's JSON, Base64-encoded; the same Gson instance is
			// passed to sendPost and used to parse the reply.
			HttpGetOrPost.sendPost(LoginActivity.this, Constant.LOGINS,
					EncryptUtils.getBase64Encode(gson.toJson(loginBean)),
					new HttpGetOrPost.CallBck() {

						@Override
						public void getResponse(String result, boolean isSuccess) {
							// A failed request does nothing here; only a reply that Gson parses to
							// null shows the retry message.
							if (isSuccess) {
								HomeBean homeBean = gson.fromJson(result,
										HomeBean.class);
								if (homeBean != null) {
									SPUtils.saveUserInfo(LoginActivity.this,
											homeBean);
									// The alias is the server's uid, so pushes can be aimed at
									// this user after login.
									setAlias(homeBean.uid);
									// A login from the My tab goes back to a new MainActivity on that tab.
									if (getIntent().getBooleanExtra("my", false)) {
										startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("my", true));
									}
									if (mUnSingle) {
										finish();
									}else {
										// 202 lets an activity that started this one for a result
										// tell a successful login from a plain back press, which
										// returns RESULT_CANCELED.
										setResult(202);
										finish();
									}
								} else {
									toast("登录失败,请检查网络重新登录");
								}
							}
						}
					}, mDialog, gson);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LoginActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LoginActivity");
	}
    private void setAlias(String alias) {
        // Empty or invalid aliases are rejected with a toast and never reach JPush.
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(this, "别名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(this, "别名不符合规范", Toast.LENGTH_SHORT).show();
            return;
        }
        // The alias travels in msg.obj and is applied in mHandler, the same route the timeout
        // retry takes.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));

    }
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null; the outcome arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(),(String) msg.obj,null,mAliasCallback);
                    break;

            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
        	String logs;
            switch (code) {
            // Code 0 is success; 6002 is a timeout, posted again after 60 000 ms only if the
            // device is connected; any other code is only reported.
            case 0:
                logs = "Set tag and alias success";
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                if (ExampleUtil.isConnected(getApplicationContext())) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                }
                break;
            default:
                logs = "Failed with errorCode = " + code;
            }
            // Each outcome's text, success included, is passed to ExampleUtil.showToast.
            ExampleUtil.showToast(logs, getApplicationContext());

        }

    };
}
