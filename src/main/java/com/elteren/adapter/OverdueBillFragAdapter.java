package com.elteren.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elteren.fragment.OverdueBillFragment;

import java.util.List;

/**
 * 账单总览的ViewPager配适器. A state adapter, so that a new adapter over new fragments shows them.
 */
public class OverdueBillFragAdapter extends FragmentStatePagerAdapter {
	private List<OverdueBillFragment> mList;

	public OverdueBillFragAdapter(FragmentManager fm, List<OverdueBillFragment> list) {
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
