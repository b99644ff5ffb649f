/*
 * Generic list adapter base: subclasses supply a layout id and a setDate that fills one row.
 * getView inflates a row only when no recycled view is offered, and keeps a ViewHolder in the
 * row's tag whose SparseArray caches child views by id.
 */
package com.elteren.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 通用配适器基类
 */
public abstract class AbsAdapter<T> extends BaseAdapter {

	protected ArrayList<T> mList;
	protected Context mContext;

	public AbsAdapter(ArrayList<T> mList, Context mContext) {
		this.mList = mList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(getViewId(),
					null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// setDate runs on every bind, recycled or new, so subclasses must set every property that
		// varies between rows.
		setDate(convertView, mList.get(position), holder, position);

		return convertView;
	}

	/**
	 * 获得布局id
	 */
	protected abstract int getViewId();

	/**
	 * 配数据
	 */
	protected abstract void setDate(View convertView, T t,
			ViewHolder viewHolder, int position);

	public final class ViewHolder {
		public SparseArray<View> views = new SparseArray<View>();

		/**
		 * 按id查找控件并缓存
		 */
		public <E extends View> E findView(View convertView, int resid) {
			View v = views.get(resid);
			// A null lookup is also stored, so a missing id is searched again on each call and
			// still returns null.
			if (v == null) {
				v = convertView.findViewById(resid);
				views.put(resid, v);
			}
			// The cast is unchecked, so a wrong target type fails with ClassCastException where
			// the caller assigns the result.
			return (E) v;
		}
	}
}
