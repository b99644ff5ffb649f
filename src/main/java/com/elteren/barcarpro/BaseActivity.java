package com.elteren.barcarpro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.elteren.it.IT4BaseActivity;

/**
 * Base of every screen: lays out setViewid(), then runs initView() and initData(). requestData() is
 * left to the screens; destroyResouce() runs in onDestroy.
 */
public abstract class BaseActivity extends FragmentActivity implements IT4BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(setViewid());
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		destroyResouce();
		super.onDestroy();
	}

	public <T extends View> T getView(int id) {
		return findViewById(id);
	}

	public void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void startActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}
}
