/*
 * Centered confirm dialog that shows a day count, a rate and a text field, and on confirm hands a
 * stored position back to a setOnClikeListener receiver. The four-argument constructor first runs
 * the one-argument one, which inflates the layout and binds the views. Only then does it fill in
 * the texts, so that order must be kept.
 */
package com.elteren.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elteren.barcarpro.R;

public class ZhanQiDialog extends Dialog implements View.OnClickListener {
	private TextView mTv_Days, mTv_LiLv, mTv_JXFS, mTv_Cancle, mTv_Confirm;
	private setOnClikeListener setOnClikeListener;
	/**
	 * Position passed back on confirm; stays 0 when the one-argument constructor is used.
	 */
	private int pos;

	public ZhanQiDialog(Context context) {
		super(context);
		initView(context);
	}

	public ZhanQiDialog(Context context, int pos, int days,
			String jixifangshi, String lilv) {
		this(context);
		this.pos = pos;
		// The day count gets a fixed suffix appended; the rate and the other text are shown as
		// given.
		this.mTv_Days.setText(days + "天");
		this.mTv_LiLv.setText(lilv);
		this.mTv_JXFS.setText(jixifangshi);
	}

	private void initView(Context context) {
		Window window = getWindow();

		// requestFeature must come before setContentView on the same window.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_zhanqi, null);
		window.setContentView(view);
		mTv_Days = window.findViewById(R.id.tv_day_num);
		mTv_LiLv = window.findViewById(R.id.tv_lilv);
		mTv_JXFS = window.findViewById(R.id.tv_jixi);
		mTv_Cancle = window.findViewById(R.id.tv_btn_z_cancle);
		mTv_Cancle.setOnClickListener(this);
		mTv_Confirm = window.findViewById(R.id.tv_btn_z_confirm);
		mTv_Confirm.setOnClickListener(this);

		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.windowAnimations = R.style.MyDialogAnimation; // 添加动画
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel only closes, without calling the receiver.
		case R.id.tv_btn_z_cancle:
			if (this.isShowing()) {
				this.dismiss();
			}
			break;
		// Confirm reports pos first, then closes whether or not a receiver is set.
		case R.id.tv_btn_z_confirm:
			if (setOnClikeListener != null) {
				setOnClikeListener.setOnClikeListener(pos);

			}
			this.dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * Registers the confirm receiver, replacing any earlier one.
	 */
	public void setOnClikeListener(setOnClikeListener setOnClikeListener) {
		this.setOnClikeListener = setOnClikeListener;
	}

	public interface setOnClikeListener {
		void setOnClikeListener(int pos);
	}

}
