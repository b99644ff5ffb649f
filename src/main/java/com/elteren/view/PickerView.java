/*
 * Adapts WheelView to a list of strings. setData installs the list and, with 10 entries, starts on
 * index 2. setOnSelectListener replaces the wheel's listener with one that looks up mData by
 * position, so setData must come before any selection.
 */
package com.elteren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elteren.it.OnItemSelectedListener;

import java.util.List;

/**
 * 滚动选择器: a wheel of texts; the entry at size/4 is selected first.
 */
public class PickerView extends WheelView {
	private List<String> mData;

	public interface onSelectListener {
		void onSelect(String text);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(List<String> data) {
		mData = data;
		setAdapter(new ListAdapter<String>(data));
		setCurrentItem(data.size() / 4);
	}

	public void setOnSelectListener(final onSelectListener listener) {
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int position) {
				listener.onSelect(mData.get(position));
			}
		});
	}
}
