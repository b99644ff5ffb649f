/*
 * Shows one car model per row of the item_cartypetwo layout by putting the model's Text into
 * tv_carStyle; CarTypeTwoAdapter uses it for the nested list under each style group.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.elteren.bean.BeanCarModelList;

import java.util.ArrayList;

/***
 * 
 * @describe 车型品牌展示适配器
 * 
 */
public class CarTypeThreeAdapter extends AbsAdapter<BeanCarModelList> {

	public CarTypeThreeAdapter(ArrayList<BeanCarModelList> mList, Context mContext) {
		super(mList, mContext);
	}

	@Override
	protected int getViewId() {
		return R.layout.item_cartypetwo;
	}

	@Override
	protected void setDate(View view, BeanCarModelList t, ViewHolder viewHolder, int position) {
		TextView tv_carStyle = viewHolder.findView(view, R.id.tv_carStyle);
		tv_carStyle.setText(t.Text);
	}

}
