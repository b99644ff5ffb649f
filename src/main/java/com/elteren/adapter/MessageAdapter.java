/*
 * Shows each message string as-is in the tv_mess view of an item_message row, one row per list
 * entry.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elteren.barcarpro.R;

import java.util.ArrayList;

/***
 * 
 * @describe 消息列表适配器
 * 
 */
public class MessageAdapter extends AbsAdapter<String> {

	public MessageAdapter(ArrayList<String> mList, Context mContext) {
		super(mList, mContext);
	}

	@Override
	protected int getViewId() {
		return R.layout.item_message;
	}

	@Override
	protected void setDate(View view, String t, ViewHolder viewHolder, int position) {
		TextView tv_mess = viewHolder.findView(view, R.id.tv_mess);
		tv_mess.setText(t);
	}

}
