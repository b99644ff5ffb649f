/*
 * Runs the registration screen. onClick either requests an SMS code and starts a countdown on the
 * code button, or checks the phone, the password pair and the code and then posts a registration
 * request. A java.util.Timer sends ticks to mHandler, which updates the button and ends the
 * countdown. mIsCountingDown blocks repeat code requests, and mCanBeUsed blocks repeat
 * registrations while a request is pending. The request result goes to startAnim, which shows a
 * success or failure overlay and closes the screen only on success.
 */
package com.elteren.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.Constant;
import com.elteren.bean.SenndMessageBean;
import com.elteren.bean.UserLoginRequest;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.HttpGetOrPost.CallBck;
import com.elteren.utils.SPUtils;
import com.elteren.utils.ToastUtils;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivtity extends BaseActivity implements OnClickListener {

	private ImageView back;
	private EditText mEd_Phone;
	private EditText mEd_Psw;
	private EditText mEd_R_Psw;
	private EditText mEd_YanZhengMa;
	private TextView mTv_Btn_YanZhengMa;
	private TextView mTv_Btn_Register;

	/**
	 * Seconds left in the code-button countdown. Each handler tick subtracts msg.what from it, and
	 * the handler sets it back to 40 once it drops below zero.
	 */
	private int mTime = 40;
	/**
	 * Countdown timer. It stays null until the code button is first pressed, and each new
	 * countdown replaces it with a new Timer.
	 */
	private Timer mTimer;
	private Handler mHandler;
	private RelativeLayout mRl_Anim;
	private ImageView mImg_Tishi;
	private TextView mTv_TiShi;
	private Gson mGson;
	private RequestDialog mDialog;
	private boolean mIsCountingDown;//便于发送请求，用户点击多次
	/**
	 * Cleared just before a registration request is posted and set again only when that request
	 * fails, so taps made while it is false do nothing.
	 */
	private boolean mCanBeUsed = true;//标记注册按钮是否点击多次

	@Override
	public int setViewid() {
		return R.layout.activity_register;
	}

	@Override
	public void initView() {
		TextView title = findViewById(R.id.tv_title);
		title.setText("注册");
		back = findViewById(R.id.back);
		back.setOnClickListener(this);
		mTv_Btn_Register = findViewById(R.id.tv_btn_register);
		mEd_Psw = findViewById(R.id.ed_psw);
		mEd_R_Psw = findViewById(R.id.ed_rpsw);
		mEd_YanZhengMa = findViewById(R.id.ed_yanzhengma);
		mTv_Btn_YanZhengMa = findViewById(R.id.tv_btn_yanzhengma);
		mTv_Btn_YanZhengMa.setOnClickListener(this);
		mTv_Btn_Register.setOnClickListener(this);
		mEd_Phone = findViewById(R.id.ed_phone);
		mRl_Anim = findViewById(R.id.rl_anim);
		mImg_Tishi = findViewById(R.id.tv_duigou);
		mTv_TiShi = findViewById(R.id.tv_tishi);

		mGson = new Gson();
		// This handler runs on the thread that called initView, so the Timer thread reaches the
		// views only by sending messages here. With mTime at 40, the first tick shows "39s" and
		// the fortieth shows "0s". The forty-first tick drops it to -1, which restores the label
		// and colour, clears mIsCountingDown and cancels mTimer.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				mTime = mTime - msg.what;
				if (mTime >= 0) {
					mTv_Btn_YanZhengMa.setText(mTime + "s");
					mTv_Btn_YanZhengMa.setBackgroundColor(Color.LTGRAY);
				} else {
					mTime = 40;
					mIsCountingDown=false;
					mTimer.cancel();
					mTv_Btn_YanZhengMa.setText("获取验证码");
					mTv_Btn_YanZhengMa.setBackgroundColor(0xff4fc3bc);
				}
			};
		};
		// 弹出软键盘
		mEd_Phone.setFocusable(true);
		mEd_Phone.setFocusableInTouchMode(true);
		mEd_Phone.requestFocus();
		// One-shot timer: after 998 ms it toggles the soft keyboard for the focused phone field,
		// then cancels itself so its thread ends.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mEd_Phone.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

				timer.cancel();
			}
		}, 998);

	}

	@Override
	public void initData() {
	}

	@Override
	public void requestData() {
	}

	@Override
	public void destroyResouce() {
		// mTimer is null if no code was ever requested, hence the check. Cancelling it stops
		// further ticks from reaching mHandler.
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// 注册
		case R.id.tv_btn_register:
			if (mCanBeUsed) {
				String phone = mEd_Phone.getText().toString();
				String psw = mEd_Psw.getText().toString();
				String r_psw = mEd_R_Psw.getText().toString();
				String yanzhengma = mEd_YanZhengMa.getText().toString();
				if (phone != null && !phone.trim().equals("")) {
					// Accepts only 11 characters beginning with 1, for example 13812345678 (1, 3,
					// 8, then eight digits). Spaces or a +86 prefix fail the match.
					Pattern p = Pattern.compile("^1[3|4|5|8|7][0-9][0-9]{8}$");
					Matcher m = p.matcher(phone);
					if (m.matches()) {
						// Whitespace-only passwords count as empty, but the untrimmed text is what
						// gets compared and sent.
						if (psw != null && psw.trim().length() != 0) {
							if (r_psw != null && r_psw.trim().length() != 0) {
								if (psw.equals(r_psw)) {
									if (yanzhengma != null) {
										// 验证码随请求发送，由服务器校验
										if (yanzhengma.length() != 0) {
											// The dialog is built on the first attempt and reused
											// by later ones.
											if (mDialog==null) {
												// 弹出请求框
												mDialog = new RequestDialog(this, "正在请求");
												mDialog.setCanceledOnTouchOutside(false);
											}
											mCanBeUsed = false;
											// 请求参数
											UserLoginRequest request = new UserLoginRequest();
											request.userName = phone;
											request.passWord = psw;
											request.yanZhengMa = yanzhengma;
											// Sends the stored "version" value, or "0" if none has
											// been saved.
											request.version = (String) SPUtils.get(this, "version", "0");
											// The request is serialized by Gson, Base64-encoded
											// and posted. The dialog and the shared Gson are
											// handed to sendPost.
											HttpGetOrPost.sendPost(this, Constant.REGISTER, EncryptUtils.getBase64Encode(mGson.toJson(request)), new CallBck() {

												@Override
												public void getResponse(String result, boolean isSuccess) {
												
													if (isSuccess) {
														startAnim(1);
													} else {
														// Only a failure re-enables the button. On success
														// the overlay animation finishes the activity.
														mCanBeUsed = true;
														mTv_Btn_Register.setBackgroundColor(0xff4fc3bc);
														startAnim(0);
													}
												}
											}, mDialog, mGson);
										} else {
											toast("请输入正确的验证码");
										}
									} else {
										ToastUtils.show(this, "请输入验证码", Toast.LENGTH_SHORT);
									}
								} else {
									ToastUtils.show(this, "密码输入不一致，请重新输入", Toast.LENGTH_SHORT);
								}
							} else {
								ToastUtils.show(this, "请再次输入密码", Toast.LENGTH_SHORT);
							}
						} else {
							ToastUtils.show(this, "请输入密码", Toast.LENGTH_SHORT);
						}
					} else {
						ToastUtils.show(this, "请输入正确的手机号", Toast.LENGTH_SHORT);
					}
				} else {
					ToastUtils.show(this, "请输入手机号", Toast.LENGTH_SHORT);
				}
			}
			break;
		// 获取验证码
		case R.id.tv_btn_yanzhengma:
			String phones = mEd_Phone.getText().toString();
			if (phones != null && phones.length() != 0) {
				// A second tap during the countdown neither resends the code nor starts another
				// timer.
				if (!mIsCountingDown) {
					getYanZhengMa(phones);
					mIsCountingDown=true;
					mTimer = new Timer();
					// The first tick comes after one second, then one every second. The countdown
					// runs whether or not the code request succeeds.
					mTimer.schedule(new TimerTask() {

						@Override
						public void run() {
							mHandler.sendEmptyMessage(1);
						}
					}, 1000, 1000);
				}
			} else {
				toast("请输入手机号");
			}

			break;
		}
	}

	@Override
	public void onPause() {
	
		super.onPause();
		// onPageStart and onPageEnd use the same name string so the analytics agent can pair them.
		MobclickAgent.onPageEnd("RegisterActivtity");
	}

	@Override
	public void onResume() {
	
		super.onResume();
		MobclickAgent.onPageStart("RegisterActivtity");
	}

	/**
	 * A tag of 1 selects the success image and text; any other value is treated as failure.
	 */
	public void startAnim(final int tag) {
		if (tag == 1) {
			mImg_Tishi.setImageResource(R.drawable.xiugaichenggong);
			mTv_TiShi.setText("注册成功");
		} else {
			mImg_Tishi.setImageResource(R.drawable.xiugaishibai);
			mTv_TiShi.setText("注册失败");
		}
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.a_scal);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// The overlay hides in both cases, but only a successful registration closes the
				// screen.
				mRl_Anim.setVisibility(View.GONE);
				if (tag == 1) {
					finish();
				}
			}
		});
		mRl_Anim.setVisibility(View.VISIBLE);
		mRl_Anim.startAnimation(animation);
	}

	/**
	 * 获取验证码
	 * 
	 * @param phone
	 */
	public void getYanZhengMa(String phone) {
		// Only the phone number is sent. The response is ignored, and null is passed instead of a
		// dialog.
		SenndMessageBean bean = new SenndMessageBean();
		bean.phone = phone;
		Gson gson = new Gson();
		HttpGetOrPost.sendPost(this, Constant.SEND_MESS, EncryptUtils.getBase64Encode(gson.toJson(bean)), new CallBck() {

			@Override
			public void getResponse(String result, boolean isSuccess) {
				// 验证码以短信发到手机，回复中没有验证码
			}
		}, null, gson);
	}
}
