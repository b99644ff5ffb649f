/*
 * Base for the app's fragments. onCreateView stores the host activity, inflates the layout id from
 * setViewId(), then calls initView with the new view and then initData. mActivity is set only in
 * onCreateView, so toast works only after a view has been created, while startActivity(Class) asks
 * getActivity() directly.
 */
package com.elteren.barcarpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elteren.it.IT4Fragment;

/**
 * Base of every fragment: inflates setViewId(), then runs initView(view) and initData().
 * destoryResouce() runs when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment implements IT4Fragment {

	protected Activity mActivity;

	public BaseFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set before initView so subclasses can use mActivity there.
		mActivity = getActivity();
		View view = inflater.inflate(setViewId(), container, false);
		initView(view);
		initData();
		return view;
	}

	@Override
	public void onDestroyView() {
		// Runs before super so subclass cleanup still has its views.
		destoryResouce();
		super.onDestroyView();
	}

	public void toast(String msg) {
		Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
	}

	public void startActivity(Class<?> cls) {
		startActivity(new Intent(getActivity(), cls));
	}
}
