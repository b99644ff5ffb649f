/*
 * Right-docked sort picker whose three rows act as a single-choice list for default, ascending and
 * descending order. A tap on any row first clears the highlight and check boxes of all three. It
 * then marks the tapped row, sends its order string to the setSortFactor receiver and closes.
 */
package com.elteren.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.barcarpro.R;

public class SortDialog extends Dialog implements View.OnClickListener {
	private TextView mTv_MoRen, mTv_Di, mTv_Gao;
	private CheckBox mCb_MoRen, mCb_Di, mCb_Gao;
	private setSortFactor setSortFactor;
	private RelativeLayout mRl_MoRen, mRl_Di, mRl_Gao;

	public SortDialog(Context context) {
		super(context);
		Window window = getWindow();
		// requestFeature must run before setContentView; the rows and labels are bound before the
		// window attributes are set.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_sort,
				null);
		window.setContentView(view);
		initView(window);
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.windowAnimations = R.style.MyDialogAnimation; // 添加动画
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.RIGHT;
		window.setAttributes(lp);

	}

	private void initView(Window window) {
		mRl_MoRen = window.findViewById(R.id.rl_moren);
		mRl_MoRen.setTag(1);
		mRl_MoRen.setOnClickListener(this);

		mRl_Di = window.findViewById(R.id.rl_di);
		mRl_Di.setTag(0);
		mRl_Di.setOnClickListener(this);

		mRl_Gao = window.findViewById(R.id.rl_gao);
		mRl_Gao.setTag(0);
		mRl_Gao.setOnClickListener(this);

		mTv_MoRen = window.findViewById(R.id.tv_d_moren);
		mTv_Di = window.findViewById(R.id.tv_d_di);
		mTv_Gao = window.findViewById(R.id.tv_d_gao);

		mCb_MoRen = window.findViewById(R.id.cb_d_moren);
		mCb_Di = window.findViewById(R.id.cb_d_di);
		mCb_Gao = window.findViewById(R.id.cb_d_gao);
	}

	@Override
	public void onClick(View v) {
		mTv_MoRen.setTextColor(Color.BLACK);
		mTv_Di.setTextColor(Color.BLACK);
		mTv_Gao.setTextColor(Color.BLACK);
		mCb_MoRen.setChecked(false);
		mCb_Di.setChecked(false);
		mCb_Gao.setChecked(false);
		// order starts as "asc", so a view not matched below still reports ascending.
		String order = "asc";
		switch (v.getId()) {
		case R.id.rl_moren:
			// The default row reports null rather than an order string.
			order = null;
			mTv_MoRen.setTextColor(0xff4fc3bc);
			mCb_MoRen.setChecked(true);
			break;
		case R.id.rl_di:
			mTv_Di.setTextColor(0xff4fc3bc);
			mCb_Di.setChecked(true);
			order = "asc";
			break;
		case R.id.rl_gao:
			mTv_Gao.setTextColor(0xff4fc3bc);
			mCb_Gao.setChecked(true);
			order = "desc";
			break;

		default:
			break;
		}
		// Closes after the callback whether or not a receiver is set; without one, a tap only
		// updates the rows.
		if (setSortFactor != null) {

			setSortFactor.setSortFactor(order);
		}
		if (this.isShowing()) {
			this.dismiss();
		}

	}

	/**
	 * Registers the order receiver, replacing any earlier one.
	 */
	public void setSorFactor(setSortFactor setSortFactor) {
		this.setSortFactor = setSortFactor;
	}

	public interface setSortFactor {
		void setSortFactor(String order);
	}

}
