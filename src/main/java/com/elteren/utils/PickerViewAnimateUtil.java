/*
 * Picks the slide animation for a popup's gravity.
 */
package com.elteren.utils;

import android.view.Gravity;

import com.elteren.barcarpro.R;

/**
 * 弹出框显示动画效果工具类
 */

public class PickerViewAnimateUtil {

	private static final int INVALID = -1;

	public static int getAnimationResource(int gravity, boolean isInAnimation) {
		switch (gravity) {
		case Gravity.BOTTOM:
			return isInAnimation ? R.anim.slide_in_bottom
					: R.anim.slide_out_bottom;

		default:
			// Every gravity other than BOTTOM gets -1, for both in and out.
			return INVALID;
		}
	}
}
