/*
 * Tab fragment that inflates the shared business layout and looks up the list view, but loads no
 * data. Its lifecycle hooks are empty, apart from reporting page start and end to Umeng under the
 * class name.
 */
package com.elteren.fragment;

import android.view.View;

import com.elteren.adapter.BusinessAdapter;
import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 业务订单 待提交
 */
public class BusinessForDtjFragment extends BaseFragment implements
		View.OnClickListener {

	private PullToRefreshListView listView;
	private ArrayList<String> list2 = new ArrayList<String>();
	private BusinessAdapter adapter;

	@Override
	public int setViewId() {
		return R.layout.fragment_business;
	}

	@Override
	public void initView(View view) {
		listView = view.findViewById(R.id.lv_business);
	}

	@Override
	public void initData() {
	}

	@Override
	public void requestData() {
		
	}

	@Override
	public void destoryResouce() {
		
	}

	@Override
	public void onClick(View v) {
		
	}
	@Override
	public void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart for Umeng to pair the two calls.
		MobclickAgent.onPageEnd("BusinessForDtjFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BusinessForDtjFragment");
	}

}
