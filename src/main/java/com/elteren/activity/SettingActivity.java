/*
 * Settings screen that shows the image cache size, a logout button only for logged-in users, and
 * an update row driven by a server version check. initView reads this build's version and binds
 * the click listeners. initData then opens the writable database and posts the version request,
 * whose callback sets hasUpdate and path. An update tap needs hasUpdate and Wi-Fi, then a
 * confirmation dialog hands path to UpdateManager. The logout confirmation clears SPUtils, passes
 * db to DBUtils.delMess and closes the screen, so it relies on db having been opened in initData.
 */
package com.elteren.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.BeanUpdate;
import com.elteren.bean.Constant;
import com.elteren.sqlitehelper.SqliteHelper;
import com.elteren.utils.DBUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.ImageLoaderUtils;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.NetWorkUtils;
import com.elteren.utils.SPUtils;
import com.elteren.utils.UpdateManager;
import com.elteren.view.DialogView;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout update;
	private LinearLayout clear;
	private ImageView back;
	private TextView title;
	private TextView set_help;
	private TextView isUpdate;
	private TextView agreeMent;
	private TextView cache;
	private Button exit;
	private RequestDialog dialog;
	private Gson gson;
	private BeanUpdate updateInfo;
	private UpdateManager mUpdateManager;

	private SqliteHelper helper;
	private SQLiteDatabase db;
	private boolean hasUpdate;
	private String versionName;
	private int versionCode;
	private String path;

	@Override
	public int setViewid() {
		return R.layout.activity_setting;
	}

	@Override
	public void initView() {
		// Runs before the views are bound so versionCode holds this build's versionCode before
		// DownApk compares it. If the package lookup fails, versionCode stays 0 and versionName stays
		// null.
		getCode();
		isUpdate = getView(R.id.tv_isUpdate);
		agreeMent = getView(R.id.tv_Agreement);
		update = getView(R.id.lin_update);
		clear = getView(R.id.lin_clear);
		back = getView(R.id.back);
		title = getView(R.id.tv_title);
		set_help = getView(R.id.tv_set_help);
		cache = getView(R.id.tv_cache);
		exit = getView(R.id.btn_exit);
		exit.setOnClickListener(this);
		agreeMent.setOnClickListener(this);
		clear.setOnClickListener(this);
		set_help.setOnClickListener(this);
		back.setOnClickListener(this);
		update.setOnClickListener(this);
	}

	@Override
	public void initData() {
		title.setText("设置");
		// The cache size is divided by 1024 twice in long arithmetic, so the fraction is dropped:
		// 5,767,168 gives 5632, then 5, shown as 当前缓存5M. Anything under 1024*1024 shows 0M.
		cache.setText("当前缓存" + ImageLoaderUtils.getCacheSize() / 1024L / 1024L
				+ "M");
		if (SPUtils.isLogin(this)) {
			exit.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the button's space in the layout.
			exit.setVisibility(View.INVISIBLE);
		}
		// The helper is created once per activity instance and reused if initData runs again.
		if (helper == null) {
			helper = DBUtils.getIntance(SettingActivity.this);
		}

		// db is kept in a field because the logout confirmation passes it to DBUtils.delMess.
		db = helper.getWritableDatabase();
		DownApk();
	}

	public void getCode() {
		PackageManager pManager = getApplicationContext().getPackageManager();
		PackageInfo info;
		try {
			info = pManager.getPackageInfo(getApplicationContext()
					.getPackageName(), 0);
			versionName = info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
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
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_set_help:
			// 帮助中心
			intent = new Intent(getApplicationContext(),
					HelpCenterActivity.class);
			startActivity(intent);
			break;
		case R.id.lin_clear:
			ImageLoaderUtils.clearCache();
			// The size is read again after clearing so the label shows what remains.
			cache.setText("当前缓存" + ImageLoaderUtils.getCacheSize() / 1024L
					/ 1024L + "M");
			toast("清除缓存");
			break;
		case R.id.lin_update:
			// hasUpdate only turns true once the version response reports a different version, so
			// taps before the response arrives, or when no update exists, do nothing.
			if (hasUpdate) {
				if (NetWorkUtils.isWifiConnected(this)) {
					// true selects the download branch of the confirmation dialog.
					showDialog("是否更新到最新版本", true);
				} else {
					toast("请切换到wifi状态下进行版本更新");

				}
			}
			break;
		case R.id.tv_Agreement:
			intent = new Intent(SettingActivity.this,
					HelpCenterDetileActivity.class);
			intent.putExtra("id", 1);
			startActivity(intent);
			break;
		case R.id.btn_exit:
			// false selects the logout branch of the same dialog.
			showDialog("确定退出登录？", false);

			break;
		case R.id.back:
			finish();
			break;
		}
	}

	// 弹窗
	private void showDialog(String mess, final boolean forUpdate) {
		DialogView dialogView = new DialogView(SettingActivity.this, mess,
				new DialogView.setOnClickListener() {

					@Override
					public void setQueRenListener() {
						// 确认：更新版本，或清除用户数据并退出登录
						if (forUpdate) {
							// path was set by the version callback in the same step that made
							// hasUpdate true, so here it holds the server's url.
							mUpdateManager = new UpdateManager(
									SettingActivity.this, path);
							mUpdateManager.showDownloadDialog();
						} else {
							SPUtils.clear(SettingActivity.this);
							DBUtils.delMess(db);
							finish();
						}

					}

					@Override
					public void setQuXiaoListener() {

					}
				});
		dialogView.create().show();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SettingActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SettingActivity");
	}

	/**
	 * 返回版本信息
	 */
	private void DownApk() {
		// The loading dialog and Gson are created once and reused for each request, and both are
		// passed to sendPost.
		if (dialog == null) {
			dialog = new RequestDialog(this, getResources().getString(
					R.string.loading));
		}
		if (gson == null) {
			gson = new Gson();
		}
		HttpGetOrPost.sendPost(this, Constant.UPDATE_VERSION, "",
				new HttpGetOrPost.CallBck() {
					@Override
					public void getResponse(String result, boolean isSuccess) {
						// A failed request leaves the label text and hasUpdate as they were, so
						// the update row stays inert.
						if (isSuccess) {
							try {
								updateInfo = JsonUtil.getJsonSource(result,
										SettingActivity.this, BeanUpdate.class);

								if (updateInfo != null) {
									// Any difference counts as an update, not only a higher
									// number: with versionCode 12, versionNum "12" shows no
									// update, while "13" or "11" both set hasUpdate. A null
									// versionNum throws inside the try, and the catch leaves the
									// state unchanged.
									if (updateInfo.versionNum.equals(versionCode + "")) {
										isUpdate.setText("暂无最新版本");
										hasUpdate = false;
									} else {
										isUpdate.setText("有可更新版本");
										path = updateInfo.url;
										hasUpdate = true;
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}
				}, dialog, gson);
	}
}
