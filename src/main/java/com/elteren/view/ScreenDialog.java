/*
 * Right-docked filter dialog that collects vehicle-type toggles, a two-way gearbox choice and
 * three numeric ranges, then hands them to a registered setScreenData receiver. The constructor
 * inflates the layout and builds three RangeSeekBarCar sliders in code. Taps go to onClick and
 * slider moves go to onRangeSeekBarValuesChanged; both write into the shared filter fields and the
 * list of type codes. Each toggle keeps its on/off state in its view tag (0 off, 1 on), which
 * onClick reads before flipping it. Confirm joins the selected codes and reports them; reset
 * restores the defaults, reports them and closes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elteren.barcarpro.R;

import java.util.ArrayList;
import java.util.List;

public class ScreenDialog extends Dialog implements View.OnClickListener,
		RangeSeekBarCar.OnRangeSeekBarChangeListener<Integer> {
	private TextView mTv_Suv, mTv_Pao, mTv_Jiao, mTv_Mpv, mTv_Mian, mTv_Pi,
			mTv_Btn_Reset, mTv_Btn_ChaKan;
	private LinearLayout mLl_Group_Gongli, mLl_Group_CheLing,
			mLl_Group_PaiLiang;
	private TextView mTv_ShouDong, mTv_ZiDong;
	private RangeSeekBarCar<Integer> mSeekGongLi, mSeekCheLing, mSeekPaiLiang;
	private TextView mTv_GongLi_Min, mTv_GongLi_Max, mTv_CheLing_Min,
			mTv_CheLing_Max, mTv_PaiLiang_Min, mTv_PaiLiang_Max;
	/**
	 * Receiver of the filter result; while it is null, confirm and reset only close the dialog.
	 */
	private setScreenData setScreenData;
	private String mCarType;
	/**
	 * Current filter state sent to the receiver. mBianSu is 0 for no gearbox choice, 1 for
	 * mTv_ShouDong and 2 for mTv_ZiDong; mMaxPaiLiang starts at 100, the same value reset
	 * restores.
	 */
	private int mBianSu,mMinGongLi, mMaxGongLi = 15, mMinCheLing, mMaxCheLing = 10, mMinPaiLiang, mMaxPaiLiang = 100;
	/**
	 * Codes "1" to "6" of the selected vehicle types, in the order they were switched on.
	 */
	private List<String> list;

	public ScreenDialog(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Order matters: requestFeature must run before setContentView, and the views are bound right
	 * after the content is set.
	 */
	private void initView(Context context) {
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_screen, null);
		window.setContentView(view);
		// Clears the decor padding so the content fills the full height at the right edge.
		window.getDecorView().setPadding(0, 0, 0, 0);
		initView(window, context);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.windowAnimations = R.style.MyDialogAnimation; // 添加动画
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.RIGHT;
		window.setAttributes(lp);

		// onClick adds to and clears this list, so it must exist before the dialog is shown.
		list = new ArrayList<String>();
	}

	/**
	 * Every toggle and button gets tag 0, the off state that onClick tests, and this dialog as its
	 * click listener.
	 */
	private void initView(Window window, Context context) {
		mTv_Suv = window.findViewById(R.id.tv_btn_suv);
		mTv_Suv.setTag(0);
		mTv_Suv.setOnClickListener(this);
		mTv_Pao = window.findViewById(R.id.tv_btn_pao);
		mTv_Pao.setTag(0);
		mTv_Pao.setOnClickListener(this);
		mTv_Jiao = window.findViewById(R.id.tv_btn_jiao);
		mTv_Jiao.setTag(0);
		mTv_Jiao.setOnClickListener(this);
		mTv_Mpv = window.findViewById(R.id.tv_btn_mpv);
		mTv_Mpv.setTag(0);
		mTv_Mpv.setOnClickListener(this);
		mTv_Mian = window.findViewById(R.id.tv_btn_mian);
		mTv_Mian.setTag(0);
		mTv_Mian.setOnClickListener(this);
		mTv_Pi = window.findViewById(R.id.tv_btn_pika);
		mTv_Pi.setTag(0);
		mTv_Pi.setOnClickListener(this);
		mTv_ShouDong = window.findViewById(R.id.tv_btn_shou);
		mTv_ShouDong.setTag(0);
		mTv_ShouDong.setOnClickListener(this);
		mTv_ZiDong = window.findViewById(R.id.tv_btn_zidong);
		mTv_ZiDong.setTag(0);
		mTv_ZiDong.setOnClickListener(this);

		mTv_Btn_Reset = window.findViewById(R.id.tv_reset);
		mTv_Btn_Reset.setTag(0);
		mTv_Btn_Reset.setOnClickListener(this);
		mTv_Btn_ChaKan = window.findViewById(R.id.tv_chakan);
		mTv_Btn_ChaKan.setTag(0);
		mTv_Btn_ChaKan.setOnClickListener(this);

		// 自定义滑块rangeseekbar
		mLl_Group_Gongli = window
				.findViewById(R.id.ll_group_gonglishu);
		// The sliders are built in code and added to the layout groups. Each gets a tag 1, 2 or 3
		// that onRangeSeekBarValuesChanged uses to tell them apart, and notify-while-dragging
		// makes labels and fields follow the thumb live.
		mSeekGongLi = new RangeSeekBarCar<Integer>(0, 15, context);
		mSeekGongLi.setTag(1);
		mSeekGongLi.setNotifyWhileDragging(true);
		mSeekGongLi.setOnRangeSeekBarChangeListener(this);
		mLl_Group_Gongli.addView(mSeekGongLi);
		mLl_Group_CheLing = window
				.findViewById(R.id.ll_group_cheling);
		mSeekCheLing = new RangeSeekBarCar<Integer>(0, 10, context);
		mSeekCheLing.setTag(2);
		mSeekCheLing.setNotifyWhileDragging(true);
		mSeekCheLing.setOnRangeSeekBarChangeListener(this);
		mLl_Group_CheLing.addView(mSeekCheLing);
		mLl_Group_PaiLiang = window
				.findViewById(R.id.ll_group_pailiang);
		// This slider runs 0 to 5; onRangeSeekBarValuesChanged treats its top stop 5 as no upper
		// limit.
		mSeekPaiLiang = new RangeSeekBarCar<Integer>(0, 5, context);
		mSeekPaiLiang.setTag(3);
		mSeekPaiLiang.setNotifyWhileDragging(true);
		mSeekPaiLiang.setOnRangeSeekBarChangeListener(this);
		mLl_Group_PaiLiang.addView(mSeekPaiLiang);

		// 提示
		mTv_GongLi_Min = window.findViewById(R.id.tv_s_tishi);
		mTv_GongLi_Max = window.findViewById(R.id.tv_s_tishi_max);
		mTv_CheLing_Min = window.findViewById(R.id.tv_s_chelingtishi);
		mTv_CheLing_Max = window
				.findViewById(R.id.tv_s_chelingtishi_max);
		mTv_PaiLiang_Min = window
				.findViewById(R.id.tv_s_pailiangtishi);
		mTv_PaiLiang_Max = window
				.findViewById(R.id.tv_s_pailiangtishi_max);
	}

	@Override
	public void onClick(View v) {
		// Every registered view got an Integer tag in initView, so the unboxing cast holds. All of
		// them are TextViews, so the cast used by the type toggles holds too.
		int tag = (Integer) v.getTag();
		TextView t = (TextView) v;
		switch (v.getId()) {
		// Resets both the visuals and the fields, then reports the defaults before closing, so the
		// caller sees a cleared filter.
		case R.id.tv_reset:
			setResetLayout();
			list.clear();
			mCarType = null;
			mBianSu = 0;
			mMinGongLi = 0;
			mMaxGongLi = 15;
			mMinCheLing = 0;
			mMaxCheLing = 10;
			mMinPaiLiang = 0;
			mMaxPaiLiang = 100;
			if (setScreenData != null) {
				setScreenData.setScreenData(mCarType, mBianSu, mMinGongLi, mMaxGongLi,
						mMinCheLing, mMaxCheLing, mMinPaiLiang, mMaxPaiLiang);
			}
			dismiss();
			break;

		case R.id.tv_chakan:
			if (setScreenData != null) {
				// No selected type is sent as null. Otherwise each code is put in front with a
				// comma, so the result lists codes newest first and ends with a comma: a list of
				// "1" then "3" gives "1," and then "3,1,".
				if(list.size()==0){
					mCarType = null;
				}else{
				mCarType = "";
				for (int i = 0; i < list.size(); i++) {
					mCarType = list.get(i) + "," + mCarType;
				}
				}
				setScreenData.setScreenData(mCarType, mBianSu, mMinGongLi, mMaxGongLi,
						mMinCheLing, mMaxCheLing, mMinPaiLiang, mMaxPaiLiang);
			}
			// Closes even when no receiver is set.
			dismiss();
			break;
		// The two gearbox toggles exclude each other: switching one on clears the other, and
		// tapping the one already on clears it and sets mBianSu back to 0.
		case R.id.tv_btn_shou:
			if (tag == 0) {
				mBianSu = 1;
				setDataAndBg(mTv_ShouDong, mTv_ZiDong);
			} else {
				mBianSu = 0;
				setDataAndBg(null, mTv_ShouDong);
			}
			break;
		case R.id.tv_btn_zidong:
			if (tag == 0) {
				mBianSu = 2;
				setDataAndBg(mTv_ZiDong, mTv_ShouDong);
			} else {
				mBianSu = 0;
				setDataAndBg(null, mTv_ZiDong);
			}
			break;
		// Only the six type toggles reach here. The tag flips the state and the button text picks
		// the code to add or remove; text outside the six known labels changes the look but not
		// the list.
		default:
			if (tag == 0) {
				t.setTag(1);
				t.setBackgroundResource(R.drawable.cornors_bg_4fc);
				t.setTextColor(Color.WHITE);
				String data=t.getText().toString();
                if(data.equals("SUV")){
                list.add("1");
                }else if(data.equals("跑车")){
                	list.add("2");	
                }else if(data.equals("轿车")){
                	list.add("3");
                }else if(data.equals("MPV")){
                	list.add("4");
                }else if(data.equals("面包车")){
                	list.add("5");
                }else if(data.equals("皮卡")){
                	list.add("6");
                }
			} else {
				t.setTag(0);
				t.setBackgroundResource(R.drawable.cornors_bg_gray);
				t.setTextColor(Color.BLACK);
				String data=t.getText().toString();
				  if(data.equals("SUV")){
		                list.remove("1");
		                }else if(data.equals("跑车")){
		                	list.remove("2");	
		                }else if(data.equals("轿车")){
		                	list.remove("3");
		                }else if(data.equals("MPV")){
		                	list.remove("4");
		                }else if(data.equals("面包车")){
		                	list.remove("5");
		                }else if(data.equals("皮卡")){
		                	list.remove("6");
		                }
			}
			break;
		}
	}

	/**
	 * 恢复布局
	 */
	private void setResetLayout() {
		mTv_Suv.setTag(0);
		mTv_Suv.setBackgroundResource(R.drawable.cornors_bg_gray);
		mTv_Suv.setTextColor(Color.BLACK);
		mTv_Pao.setTag(0);
		mTv_Pao.setBackgroundResource(R.drawable.cornors_bg_gray);
		mTv_Pao.setTextColor(Color.BLACK);
		mTv_Jiao.setTag(0);
		mTv_Jiao.setBackgroundResource(R.drawable.cornors_bg_gray);
		mTv_Jiao.setTextColor(Color.BLACK);
		mTv_Mpv.setTag(0);
		mTv_Mpv.setBackgroundResource(R.drawable.cornors_bg_gray);
		mTv_Mpv.setTextColor(Color.BLACK);
		mTv_Mian.setTag(0);
		mTv_Mian.setBackgroundResource(R.drawable.cornors_bg_gray);
		mTv_Mian.setTextColor(Color.BLACK);
		mTv_Pi.setTag(0);
		mTv_Pi.setBackgroundResource(R.drawable.cornors_bg_gray);
		mTv_Pi.setTextColor(Color.BLACK);
		mTv_ShouDong.setTag(0);
		mTv_ShouDong.setBackgroundResource(R.drawable.cornors_bg_gray);
		mTv_ShouDong.setTextColor(Color.BLACK);
		mTv_ZiDong.setTag(0);
		mTv_ZiDong.setBackgroundResource(R.drawable.cornors_bg_gray);
		mTv_ZiDong.setTextColor(Color.BLACK);
		// Moves the thumbs back to the slider ends and resets the labels to match, with the
		// mSeekPaiLiang maximum showing the same text label used for its top stop.
		mSeekGongLi.setNormalizedMinValue(0d);
		mSeekGongLi.setNormalizedMaxValue(15d);
		mSeekCheLing.setNormalizedMinValue(0d);
		mSeekCheLing.setNormalizedMaxValue(10d);
		mSeekPaiLiang.setNormalizedMinValue(0d);
		mSeekPaiLiang.setNormalizedMaxValue(5d);

		mTv_GongLi_Min.setText(0 + "");
		mTv_GongLi_Max.setText(15 + "");
		mTv_CheLing_Min.setText(0 + "");
		mTv_CheLing_Max.setText(10 + "");
		mTv_PaiLiang_Min.setText(0 + "");
		mTv_PaiLiang_Max.setText("不限");
	}

	/**
	 * 设置背景布局
	 * 
	 * @param toSelect
	 * @param toClear
	 */
	private void setDataAndBg(TextView toSelect, TextView toClear) {
		// toSelect may be null, which only clears toClear; this is how a gearbox toggle that was
		// already on gets switched off.
		if (toSelect != null) {
			toSelect.setTag(1);
			toSelect.setBackgroundResource(R.drawable.cornors_bg_4fc);
			toSelect.setTextColor(Color.WHITE);
		}
		toClear.setTag(0);
		toClear.setBackgroundResource(R.drawable.cornors_bg_gray);
		toClear.setTextColor(Color.BLACK);
		
	}

	@Override
	public void onRangeSeekBarValuesChanged(RangeSeekBarCar<?> bar,
			Integer minValue, Integer maxValue) {
		// The tag set in initView picks which labels and fields to update; any other tag is
		// ignored.
		int tag = (Integer) bar.getTag();
		switch (tag) {
		case 1:
			mTv_GongLi_Min.setText(minValue + "");
			mTv_GongLi_Max.setText(maxValue + "");
			mMinGongLi = minValue;
			mMaxGongLi = maxValue;
			break;
		case 2:
			mTv_CheLing_Min.setText(minValue + "");
			mTv_CheLing_Max.setText(maxValue + "");
			mMinCheLing = minValue;
			mMaxCheLing = maxValue;
			break;
		case 3:
			mTv_PaiLiang_Min.setText(minValue + "");
			mMinPaiLiang = minValue;
			// The top stop shows a text label instead of a number and reports 10 as the maximum:
			// dragging to 3 reports 3, dragging to 5 reports 10.
			if (maxValue == 5) {
				mTv_PaiLiang_Max.setText("不限");
				mMaxPaiLiang = 10;
			} else {
				mTv_PaiLiang_Max.setText(maxValue + "");
				mMaxPaiLiang = maxValue;
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Registers the receiver for confirm and reset, replacing any earlier one.
	 */
	public void setScreenData(setScreenData setScreenData) {
		this.setScreenData = setScreenData;
	}

	/**
	 * Receives carType (comma-joined codes or null), the gearbox choice 0, 1 or 2, and the three
	 * min/max pairs.
	 */
	public interface setScreenData {
		void setScreenData(String carType, int bianSu, int minGongLi,
				int maxGongLi, int minCheLing, int maxCheLing, int minPaiLiang,
				int maxPaiLiang);
	}
}
