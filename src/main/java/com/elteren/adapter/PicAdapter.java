/*
 * Treats each list string as an image location and loads it through ImageLoaderUtils into the
 * iv_pic view of an item_pic row, one picture per entry.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elteren.barcarpro.R;
import com.elteren.utils.ImageLoaderUtils;

import java.util.ArrayList;

/***
 * 
 * @describe 图片广播
 * 
 */
public class PicAdapter extends AbsAdapter<String> {

	public PicAdapter(ArrayList<String> mList, Context mContext) {
		super(mList, mContext);
	}

	@Override
	protected int getViewId() {
		return R.layout.item_pic;
	}

	@Override
	protected void setDate(View view, String t, ViewHolder viewHolder, int position) {
		ImageView iv = viewHolder.findView(view, R.id.iv_pic);
		ImageLoaderUtils.displayPic(t, iv);
	}

}
