/*
 * Feeds a dialog list of price options, each row showing a price string and a checkbox that
 * mirrors the bean's isChosed flag. Recycled rows keep their ViewHolder in the view tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.elteren.bean.PriceDialogBean;

import java.util.ArrayList;

/**
 * 
 * @describe 自定义dialog的适配器
 * 
 */
public class PriceAdapter extends BaseAdapter {

	private ArrayList<PriceDialogBean> mList;
	private Context mContext;
	/**
	 * Scratch holder reassigned on every getView call; it carries no state from one row to the
	 * next.
	 */
	private ViewHolder mHolder;

	public PriceAdapter(Context context, ArrayList<PriceDialogBean> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_mydialog, null);
			mHolder.mPrice = convertView.findViewById(R.id.tv_item_mydialog);
			mHolder.mCB = convertView.findViewById(R.id.cb_item_mydialog);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.mPrice.setText(mList.get(position).price);
		// Both branches are needed because a recycled row keeps the checked state of whatever item
		// it showed before.
		if (mList.get(position).isChosed) {
			mHolder.mCB.setChecked(true);
		} else {
			mHolder.mCB.setChecked(false);
		}
		return convertView;
	}

	class ViewHolder {
		TextView mPrice;
		CheckBox mCB;
	}

}
