/*
 * Shows one of seven bundled HTML pages in a WebView, picked by the integer "id" extra, with a
 * matching title; the back button closes the screen, and page start and end are reported to Umeng
 * analytics.
 */
package com.elteren.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.umeng.analytics.MobclickAgent;

public class HelpCenterDetileActivity extends BaseActivity implements View.OnClickListener {

	private TextView title;
	private ImageView back;
	private WebView web;
	private int id;

	@Override
	public int setViewid() {
		return R.layout.activity_helpcenterdetile;
	}

	@Override
	public void initView() {
		title = getView(R.id.tv_title);
		back = getView(R.id.back);
		web = getView(R.id.webView);
		back.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// A missing extra reads as 0, which leaves the title and WebView untouched; any value
		// outside 1 to 7 does the same through the default branch.
		id = getIntent().getIntExtra("id", 0);
		if (id != 0) {
			switch (id) {
			case 1:
				title.setText("用户协议");
				web.loadUrl("file:///android_asset/user-XY.html");
				break;

			case 2:
				title.setText("公司介绍");
				web.loadUrl("file:///android_asset/user-us.html");
				break;

			case 3:
				title.setText("企业文化");
				web.loadUrl("file:///android_asset/user-wh.html");
				break;
			case 4:
				title.setText("尽掉申请");
				web.loadUrl("file:///android_asset/user-jd.html");
				break;
			case 5:
				title.setText("发起业务");
				web.loadUrl("file:///android_asset/user-yw.html");
				break;
			case 6:
				title.setText("关于展期");
				web.loadUrl("file:///android_asset/user-zq.html");
				break;
			case 7:
				title.setText("关于银行卡");
				web.loadUrl("file:///android_asset/user-yhk.html");
				break;

			default:
				break;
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
		case R.id.back:
			finish();
			break;

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name matches the one passed to onPageStart in onResume, so Umeng can pair the
		// two calls and time the visit.
		MobclickAgent.onPageEnd("HelpCenterDetileActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HelpCenterDetileActivity");
	}
}
