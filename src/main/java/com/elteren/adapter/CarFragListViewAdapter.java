/*
 * Binds each car listing bean to one row of the item_carfragment layout for the car show list,
 * filling in the brand, production date, mileage and price, and loading the car photo.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.elteren.bean.CarListResponseBean;
import com.elteren.utils.AirthUtils;
import com.elteren.utils.ImageLoaderUtils;

import java.util.ArrayList;

/***
 * 
 * @describe 车展listview适配器
 * 
 */
public class CarFragListViewAdapter extends AbsAdapter<CarListResponseBean> {

	public CarFragListViewAdapter(ArrayList<CarListResponseBean> mList,
			Context mContext) {
		super(mList, mContext);
	}

	@Override
	protected int getViewId() {
		return R.layout.item_carfragment;
	}

	@Override
	protected void setDate(View view, CarListResponseBean t,
			ViewHolder viewHolder, int position) {
		ImageView carImg = viewHolder.findView(view, R.id.tileCar_iv);// 车
		TextView carType = viewHolder.findView(view, R.id.userdCar_tv);// 汽车类型
		TextView date = viewHolder.findView(view, R.id.cityName_tv);// 日期

		TextView mileage = viewHolder.findView(view, R.id.tv_licheng);// 公里
		TextView price = viewHolder.findView(view, R.id.price_tv);// 价格 万元

		carType.setText(t.carBrand);// 设置类型
		date.setText(t.carProductionDateString);// 设置日期
		// Mileage is shown as the raw number with 公里 appended, with no unit conversion.
		mileage.setText(t.travelMileage + "公里");
		// The raw price is divided by 10000 so it reads in units of 万. Java's double-to-string
		// keeps a decimal, so a quotient of 12.5 shows as 12.5万 and an even 12 shows as 12.0万.
		double priceInWan = AirthUtils.getInstance().div(t.price, 10000D);// 单位是万元
		price.setText(priceInWan + "万");
		ImageLoaderUtils.displayPic(t.carPic, carImg, R.drawable.zhaopianjiazai);
	}

}
