/*
 * Backs a fragment pager with a caller-supplied list: getCount gives the list's size and getItem
 * gives the fragment at that index, so the list order is the page order.
 */
package com.elteren.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 业务列表的三个页面
 */
public class BusinessPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> mList;

	public BusinessPagerAdapter(ArrayList<Fragment> list, FragmentManager fm) {
		super(fm);
		mList = list;
	}

	@Override
	public Fragment getItem(int position) {
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList.size();
	}
}
