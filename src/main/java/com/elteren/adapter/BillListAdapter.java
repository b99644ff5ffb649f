/*
 * Bill list adapter: each row shows car model, business cycle in days, repayment date, principal
 * plus interest in 万 and overdue days, with repay and extension buttons tagged by row position.
 * The adapter itself handles the clicks. An extension tap on a bill with addcounts below 1 opens a
 * ZhanQiDialog, and its confirmation calls the addCount listener with the row position so the
 * owner can record the extension.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.elteren.bean.BillListBean;
import com.elteren.view.ZhanQiDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 账单adapter
 */
public class BillListAdapter extends BaseAdapter implements View.OnClickListener {
	private Context mContext;
	private List<BillListBean> mList;
	/**
	 * Shared holder field, reassigned on every getView call; it refers only to the row being bound
	 * at that moment.
	 */
	private ViewHolder mHolder;
	private ZhanQiDialog mDialog;
	/**
	 * Set from the tag of the last clicked button; the dialog callback reports this field rather
	 * than its own argument.
	 */
	private int pos;
	/**
	 * Fixed at construction; getView checks it for every row.
	 */
	private int state;
	private addCount addCount;

	public BillListAdapter(Context context, List<BillListBean> list, int state) {
		this.mContext = context;
		this.mList = list;
		this.state = state;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_bill_list, null);
			mHolder = new ViewHolder();
			mHolder.chetixinghao = convertView
					.findViewById(R.id.chetixinghao);
			mHolder.yewuzhouqi = convertView
					.findViewById(R.id.yewuzhouqi);
			mHolder.huankuanriqi = convertView
					.findViewById(R.id.huankuanriqi);
			mHolder.yinghuanbenxi = convertView
					.findViewById(R.id.yinghuanbenxi);
			mHolder.yuqitianshu = convertView
					.findViewById(R.id.yuqitianshu);
			mHolder.btn_huankuan = convertView
					.findViewById(R.id.tv_btn_huankuan);
			mHolder.btv_zhanqi = convertView
					.findViewById(R.id.tv_btn_zhanqi);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.chetixinghao.setText(mList.get(position).carmodel);
		mHolder.yewuzhouqi.setText(mList.get(position).businesscycle + "天");
		mHolder.huankuanriqi.setText(mList.get(position).peizitime);
		// 本金+利息
		float peizi = mList.get(position).peizi;
		// peizi is a float widened to double before lixi is added, then formatted to two decimals:
		// peizi 10.5 and lixi 0.36 show 10.86万.
		double allmoney = mList.get(position).lixi + peizi;
		String sallmoney = new DecimalFormat("0.00").format(allmoney);
		mHolder.yinghuanbenxi.setText(sallmoney + "万");
		int delaydays = mList.get(position).delaydays;
		mHolder.yuqitianshu.setText(delaydays + "天");
		// Both buttons carry the row index, which onClick reads back to find the bill.
		mHolder.btn_huankuan.setTag(position);
		mHolder.btv_zhanqi.setTag(position);
		// A state of 1 hides the extension button for this adapter.
		if (state == 1) {
			mHolder.btv_zhanqi.setVisibility(View.GONE);
		}
		// A bill extended at least once gets the gray background, and onClick checks the same
		// count, so tapping it opens nothing.
		if (mList.get(position).addcounts >= 1) {
			mHolder.btv_zhanqi.setBackgroundResource(R.drawable.cornors_bg_gray);
		} else {
			// A recycled row may still be gray from an extended bill.
			mHolder.btv_zhanqi.setBackgroundResource(R.drawable.cornors_bg_4fc);
		}
		mHolder.btv_zhanqi.setOnClickListener(this);
		mHolder.btn_huankuan.setOnClickListener(this);

		return convertView;
	}

	@Override
	public void onClick(View view) {
		// 获得用户点击条目的位置
		pos = (Integer) view.getTag();
		switch (view.getId()) {
		case R.id.tv_btn_zhanqi:
			// 展期按钮
			if (mList.get(pos).addcounts < 1) {
				// Each click builds the dialog with the clicked row's days, way and interest.
				mDialog = new ZhanQiDialog(mContext, pos, mList.get(pos).zhanqidays,mList.get(pos).zhanqiway,mList.get(pos).zhanqiinte);
				mDialog.setOnClikeListener(new ZhanQiDialog.setOnClikeListener() {

					@Override
					public void setOnClikeListener(int position) {
						// The listener is optional; without one, confirming makes no callback.
						if (addCount != null) {
							addCount.addCounts(pos);
						}

					}
				});
				// Touches outside the dialog do not dismiss it.
				mDialog.setCanceledOnTouchOutside(false);

				mDialog.show();
			}
			break;
		}
	}

	public static class ViewHolder {
		TextView chetixinghao;// 车型号
		TextView yewuzhouqi;// 业务周期
		TextView huankuanriqi;// 还款日期
		TextView yinghuanbenxi;// 应还本息
		TextView yuqitianshu;// 逾期天数
		TextView btv_zhanqi;// 展期
		TextView btn_huankuan;// 还款
	}

	public void setAddCount(addCount listener) {
		this.addCount = listener;
	}

	// 记录展期次数
	public interface addCount {
		public void addCounts(int pos);
	}

}
