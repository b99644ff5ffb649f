/*
 * ViewPager adapter over a fixed list of bill fragments: each page is the fragment stored at its
 * position, and the page count is the list's size, so the list must be supplied through the
 * two-argument constructor.
 */
package com.elteren.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.elteren.fragment.BillListFragment;

import java.util.List;

/**
 * 账单ViewPager配适器
 */
public class BillPageViewPagerAdapter extends FragmentStatePagerAdapter {
	private List<BillListFragment> mList;

	public BillPageViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public BillPageViewPagerAdapter(FragmentManager fm,
                                    List<BillListFragment> list) {
		this(fm);
		this.mList = list;
	}

	@Override
	public Fragment getItem(int position) {
		Log.i("lihua", "itemtss" + position);
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

}
