/*
 * Launch screen that either walks a first-time user through a swipeable guide or, on later starts,
 * checks for an app update before opening MainActivity. On later starts the update check runs only
 * on Wi-Fi; every other route posts a message to the shared handler, whose only job is to start
 * MainActivity and finish this activity, mostly after a one second delay. The installed
 * versionCode read by getCode is compared with the server's version string to decide whether to
 * offer the update dialog. updateState records that the user accepted the update, which lets a tap
 * on the splash image continue to MainActivity.
 */
package com.elteren.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.BeanUpdate;
import com.elteren.bean.Constant;
import com.elteren.sqlitehelper.DBManager;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.NetWorkUtils;
import com.elteren.utils.SPUtils;
import com.elteren.utils.UpdateManager;
import com.elteren.view.DialogView;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity implements View.OnClickListener {

	private ImageView guide_image;
	private ViewPager guide_pager;
	/**
	 * Pages for the guide pager, filled by initImages in drawable order; GuideAdapter reads from
	 * it by position.
	 */
	private List<ImageView> images = new ArrayList<ImageView>();

	private RequestDialog dialog;
	private DBManager dbHelper;
	private Gson gson;
	private UpdateManager mUpdateManager;
	private int versionCode;
	private String versionName;

	private BeanUpdate updateInfo;

	private int[] guideDrawables = { R.drawable.daohangye1, R.drawable.daohangye2,
			R.drawable.daohangye4 };
	/**
	 * Set to 1 once the user accepts the update dialog; onClick checks it before a splash tap may
	 * open MainActivity.
	 */
	private int updateState = 0;

	@Override
	public int setViewid() {
		return R.layout.activity_index;
	}

	@Override
	public void initView() {
		guide_image = getView(R.id.iv_guide_image);
		guide_pager = getView(R.id.pager_guide_viewPager);
		guide_image.setOnClickListener(this);
		// First use shows only the guide pager; the update check and the automatic hand-off happen
		// only on later starts, which show the splash image instead.
		if (SPUtils.isFirstUse(getApplicationContext())) {
			guide_image.setVisibility(View.GONE);
			guide_pager.setVisibility(View.VISIBLE);
			initImages();
			dbHelper = new DBManager(IndexActivity.this);
			dbHelper.openDatabase();
			guide_pager.setAdapter(new GuideAdapter());
		} else {
			guide_image.setVisibility(View.VISIBLE);
			guide_pager.setVisibility(View.GONE);

			if (NetWorkUtils.isNetworkConnected(IndexActivity.this)) {
				// Mobile data and no connection take the same route: skip the update check and go
				// to MainActivity after 1000 ms.
				if (NetWorkUtils.isWifiConnected(IndexActivity.this)) {
					DownApk();
				} else {
					handler.sendEmptyMessageDelayed(0, 1000);
				}
			} else {
				handler.sendEmptyMessageDelayed(0, 1000);
			}
		}
		// versionCode has to be set before the update reply from DownApk is compared against it.
		getCode();
	}

	public void getCode() {
		PackageManager manager = getApplicationContext().getPackageManager();
		PackageInfo info;
		try {
			info = manager.getPackageInfo(
					getApplicationContext().getPackageName(), 0);
			versionName = info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
	}

	private void DownApk() {
		if (dialog == null) {
			dialog = new RequestDialog(IndexActivity.this, getResources()
					.getString(R.string.loading));
		}
		if (gson == null) {
			gson = new Gson();
		}
		HttpGetOrPost.sendPost(IndexActivity.this, Constant.UPDATE_VERSION,
				"", new HttpGetOrPost.CallBck() {

					@Override
					public void getResponse(String result, boolean isSuccess) {
						if (isSuccess) {
							try {
								updateInfo = JsonUtil.getJsonSource(
										result, IndexActivity.this,
										BeanUpdate.class);
								if (updateInfo != null) {
									// versionNum is a string, so the int code is turned into text
									// first; for example versionCode 12 matches only "12". Any
									// other value, newer or older, offers the update.
									if (updateInfo.versionNum.equals(versionCode + "")) {
										handler.sendEmptyMessageDelayed(0, 1000);
									} else {
										showDialog(updateInfo.url);
									}
								} else {
									handler.sendEmptyMessageDelayed(0, 1000);
								}
							} catch (Exception e) {
								e.printStackTrace();
								// An unreadable reply still moves on to the main screen.
								handler.sendEmptyMessageDelayed(0, 1000);
							}
						} else {
							handler.sendEmptyMessageDelayed(0, 1000);
						}
					}
				}, dialog, gson);
	}

	/**
	 * msg.what is ignored: the delayed 0 messages and the 1 sent from the last guide page both
	 * start MainActivity and close this screen.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent(IndexActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	};

	private void showDialog(String path) {
		DialogView dialogView = new DialogView(this, "检查到新版本，是否进行更新？",
				new DialogView.setOnClickListener() {

					@Override
					public void setQueRenListener() {
						// Accepting posts nothing to the handler, so this screen stays until the
						// download flow moves on or a splash tap sees updateState 1.
						updateState = 1;
						mUpdateManager = new UpdateManager(IndexActivity.this,
								updateInfo.url);
						mUpdateManager.showDownloadDialog();
					}

					@Override
					public void setQuXiaoListener() {
						handler.sendEmptyMessageDelayed(0, 1000);
					}
				});
		dialogView.show();
	}

	class GuideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The same ImageView objects are handed out again on each instantiate, so destroyItem
			// must remove a page from the container before it can be added back.
			ImageView im = images.get(position);
			container.addView(im);
			return im;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(images.get(position));
		}

	}

	private void initImages() {
		for (int i = 0; i < guideDrawables.length; i++) {
			ImageView im = new ImageView(this);
			im.setScaleType(ImageView.ScaleType.CENTER_CROP);
			im.setImageResource(guideDrawables[i]);
			images.add(im);
			// Only the last guide page is tappable; tapping it clears the first-use flag so the
			// next start takes the splash route, then goes straight to MainActivity.
			if (i == guideDrawables.length - 1) {
				im.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SPUtils.setFirstUseFalse(IndexActivity.this);
						handler.sendEmptyMessage(1);
					}
				});
			}
		}
	}

	@Override
	public void initData() {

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
		case R.id.iv_guide_image:
			if (updateState == 1) {
				Intent intent = new Intent(IndexActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
			}
			break;

		}
	}

}
