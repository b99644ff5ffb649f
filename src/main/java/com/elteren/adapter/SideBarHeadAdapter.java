/*
 * Shows side bar header brands from two parallel arrays, pairing the drawable resource mImgId[i]
 * with the text mBrandName[i] in each item_sidebar_head row. Recycled rows reuse the ViewHolder
 * stored in their view tag.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 
 * @describe 侧边栏头部品牌的adapter
 * 
 */

public class SideBarHeadAdapter extends BaseAdapter {

	private Context mContext;
	private ViewHolder mHolder;
	/**
	 * Must have at least as many entries as mImgId, because getCount uses mImgId's length and
	 * getView indexes both arrays with the same position.
	 */
	private String[] mBrandName;
	private int[] mImgId;
	private ImageLoader imageLoader;
	public SideBarHeadAdapter(Context context,int[] imgId, String[] brandName) {
		mContext = context;
		imageLoader = ImageLoader.getInstance();
		mImgId = imgId;
		mBrandName = brandName;
	}

	@Override
	public int getCount() {
		return mImgId.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the brand name for a row, not its image id.
		return mBrandName[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sidebar_head, null);
			mHolder = new ViewHolder();
			mHolder.tv_shTextView = convertView.findViewById(R.id.tv_item_sh);
			mHolder.iv_ShImageView = convertView.findViewById(R.id.img_item_sh);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		mHolder.tv_shTextView.setText(mBrandName[position]);
		// Images are bundled resource ids set directly on the view, not URLs.
		mHolder.iv_ShImageView.setImageResource(mImgId[position]);
		return convertView;
	}

	class ViewHolder {
		TextView tv_shTextView;
		ImageView iv_ShImageView;
	}

}
