/*
 * Shows the search layout and closes the screen when its cancel text is tapped; the other
 * lifecycle hooks do nothing.
 */
package com.elteren.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;

public class SearchActivity extends BaseActivity implements OnClickListener {

	@Override
	public int setViewid() {
		return R.layout.activity_search;
	}

	@Override
	public void initView() {
		TextView cancle = findViewById(R.id.tv_s_cancle);
		cancle.setOnClickListener(this);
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
		// Only the cancel view registers this listener, so any other id falls to the empty default
		// branch.
		switch (v.getId()) {
		case R.id.tv_s_cancle:
			finish();
			break;

		default:
			break;
		}
	}

}
