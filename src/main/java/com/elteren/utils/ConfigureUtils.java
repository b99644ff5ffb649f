/*
 * Static helpers for display formatting of numbers and dates, phone number checks, and the set-up
 * of pull-to-refresh lists.
 */
package com.elteren.utils;

import com.elteren.bean.Constant;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class ConfigureUtils {

	public static boolean isMobileNo(String mobiles) {
		// The whole string must match Constant.MATCHER, not just a part of it; a null string
		// throws.
		return Pattern.matches(Constant.MATCHER, mobiles);
	}

	// 保留一位小数, e.g. 12.345 -> "12.3"
	public static String toOne(double d) {
		// Rounds half up on the digits Double.toString prints, so 1.15 gives "1.2" and 12.34 gives
		// "12.3".
		return new BigDecimal(Double.toString(d)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	// 小数转百分数, e.g. 0.015 -> "1.5"
	public static String toBai(double d) {
		BigDecimal bai = new BigDecimal(Double.toString(d)).multiply(new BigDecimal(100));
		// stripTrailingZeros drops zeros left by the product, and toPlainString prints without an
		// exponent: 0.5 gives "50" rather than "5E+1", and 0.015 gives "1.5".
		return bai.stripTrailingZeros().toPlainString();
	}

	public static String formatDate(long time) {
		// A new SimpleDateFormat on each call, in the default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	public static String getTime(long time) {
		return new SimpleDateFormat("HH:mm").format(new Date(time));
	}

	/**
	 * BOTH enables pull-down refresh and pull-up paging; proxy (false, true) labels the bottom
	 * pull, (true, false) the top one.
	 */
	public static void setScroll(PullToRefreshListView listView) {
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setScrollingWhileRefreshingEnabled(true);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				"上拉加载...");
		listView.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false, true)
				.setReleaseLabel("松开加载更多...");
		listView.getLoadingLayoutProxy(true, false).setPullLabel(
				"下拉刷新...");
		listView.getLoadingLayoutProxy(true, false)
				.setRefreshingLabel("正在刷新...");
		listView.getLoadingLayoutProxy(true, false)
				.setReleaseLabel("松开刷新...");
	}
}
