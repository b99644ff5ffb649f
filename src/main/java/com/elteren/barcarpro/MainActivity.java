/*
 * Hosts the app's three bottom tabs (home, car show, my) and swaps their fragments into fl_home.
 * initData picks the first tab: the "my" intent extra opens MyFragment, stored user info with a
 * non-blank userName opens HomePageFragment, and otherwise the car show opens. Tab taps go through
 * onClick, which sends logged-out users to LoginActivity when they pick home. setTagModel
 * highlights the chosen tab and setFragment swaps the content. A second back press within two
 * seconds ends the process.
 */
package com.elteren.barcarpro;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elteren.activity.LoginActivity;
import com.elteren.bean.HomeBean;
import com.elteren.fragment.CarFragment;
import com.elteren.fragment.HomePageFragment;
import com.elteren.fragment.MyFragment;
import com.elteren.utils.SPUtils;
import com.elteren.utils.VersionUtils;
import com.umeng.analytics.MobclickAgent;

/***
 * 
 * @describe 主页
 * 
 */
public class MainActivity extends BaseActivity implements
		View.OnClickListener {
	private FrameLayout frameLayout;// 承载fragment的frameLayout
	private LinearLayout lin_home;// 首页
	private LinearLayout lin_carShow;// 车展
	private LinearLayout lin_my;// 我的
	private HomePageFragment homeFragment;// 首页fragment
	private CarFragment carFragment;// 车展fragment
	private MyFragment myFragment;// 我的fragment
	private FragmentManager manager;
	private HomeBean mHomeBean;
	/**
	 * Set to true once a HomePageFragment has been built from valid user info, so later home taps
	 * reuse homeFragment instead of rereading stored info.
	 */
	private boolean mCanBeUse;// 判断是否有存储登录成功的对象
	private long millis = 0;// 记录按下按钮的具体时间，两次点击间隔如果大于2秒的话，就默认不结束你的app。

	@Override
	public int setViewid() {
		return R.layout.activity_main;
	}

	@Override
	public void initView() {
		frameLayout = getView(R.id.fl_home);
		lin_home = getView(R.id.ll_home);
		lin_carShow = getView(R.id.ll_car_show);
		lin_my = getView(R.id.ll_home_my);

		lin_home.setOnClickListener(this);
		lin_carShow.setOnClickListener(this);
		lin_my.setOnClickListener(this);

		String versionName = VersionUtils.getAppVersionName(this);
		// 获取本version

		SPUtils.put(this, "version", versionName);

	}

	@Override
	public void initData() {
		// Highlights home before the intent is checked, so that tab stays highlighted if no branch
		// below runs.
		setTagModel(lin_home, lin_carShow, lin_my);
		carFragment = new CarFragment();// 实例化车展fragment
		myFragment = new MyFragment();// 实例化我的fragment
		manager = getSupportFragmentManager();// 获取fragment管理器
		Intent in = getIntent();
		if (in != null) {// 如果跳转进来的话 是不为空的
			boolean my = in.getBooleanExtra("my", false);// 判断是不是从我跳转进来的
			// 就显示我的fragment
			if (my) {
				setTagModel(lin_my, lin_home, lin_carShow);
				// On this path homeFragment stays null and mCanBeUse stays false, so the first
				// home tap builds it in onClick.
				setFragment(myFragment);
			} else {
				mHomeBean = SPUtils.getUserInfo(this);// 判断是否登录
				if (!(mHomeBean.userName == null || mHomeBean.userName
						.trim().length() == 0)) {// 有存储用户对象
					mCanBeUse = true;// 能够是用
					homeFragment = HomePageFragment.newInstance(mHomeBean);// 实例化HomePageFragment
					setTagModel(lin_home, lin_carShow, lin_my);
					setFragment(homeFragment);
				} else {// 如果没有对象 就默认进入车展 然后 提示登录
					setTagModel(lin_carShow, lin_home, lin_my);
					setFragment(carFragment);
				}
			}

		}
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
		case R.id.ll_home:// 首页
			if (!SPUtils.isLogin(this)) {
				startActivity(LoginActivity.class);
			} else {
				// Rereads stored user info; if userName is still blank, the tap does nothing and
				// the current tab stays.
				if (!mCanBeUse) {
					// 当为false的时候表示可能没有登录或者是 重新登的。
					mHomeBean = SPUtils.getUserInfo(this);// 判断是否登录
					if (!(mHomeBean.userName == null || mHomeBean.userName
							.trim().length() == 0)) {// 判断有没有登录；

						mCanBeUse = true;// 表示可以使用之前的网页

						homeFragment = HomePageFragment.newInstance(mHomeBean);// 实例化HomePageFragment

						setTagModel(lin_home, lin_carShow, lin_my);
						setFragment(homeFragment);
					}

				} else if (mCanBeUse) {
					// 当这个值为true 表示之前已经登录过，并且有对象
					setTagModel(lin_home, lin_carShow, lin_my);
					setFragment(homeFragment);
				} else {// 因为没有登录 没有对象 所以跳转到登录页面

					startActivity(new Intent(this, LoginActivity.class));

				}
			}
			break;
		case R.id.ll_car_show:// 车展
			setTagModel(lin_carShow, lin_home, lin_my);
			setFragment(carFragment);
			break;
		case R.id.ll_home_my:// 我
			setTagModel(lin_my, lin_home, lin_carShow);
			setFragment(myFragment);
			break;
		default:
			break;

		}
	}

	/**
	 * The first layout is the selected tab and gets maincolor; the other two are set to white, so
	 * argument order decides which tab lights up.
	 */
	private void setTagModel(LinearLayout l1, LinearLayout l2, LinearLayout l3) {
		l1.setSelected(true);
		l2.setSelected(false);
		l3.setSelected(false);
		l1.setBackgroundColor(getResources().getColor(R.color.maincolor));
		l2.setBackgroundColor(getResources().getColor(R.color.white));
		l3.setBackgroundColor(getResources().getColor(R.color.white));
	}

	// 设置切换fragment
	private void setFragment(Fragment fragment) {
		// Skipping an already added fragment makes a repeat tap on the current tab do nothing;
		// replace removes whatever fragment fl_home held before.
		if (!fragment.isAdded()) {
			FragmentTransaction ft = manager.beginTransaction();
			ft.replace(R.id.fl_home, fragment);
			ft.commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// 当点击后退键的时候
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			long curMillis = System.currentTimeMillis();
			// Example: a press at 10000 ms stores millis and shows the toast; a second press at
			// 11500 ms gives 1500 < 2000 and exits. Since millis starts at 0, the first press
			// always takes the toast branch.
			if (curMillis - millis < 2000L) {
				// 间隔时间小于2秒的话就执行if里面的东西。直接结束应用
				System.exit(0);
			} else {
				// 否则 就把此时的时间赋值给millis
				millis = curMillis;
				toast("再次点击退出程序");
			}
			// The back press is consumed either way, so the default back handling never finishes
			// this activity.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so Umeng analytics can track this page's
		// sessions.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
