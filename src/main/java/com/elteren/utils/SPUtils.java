/*
 * Keeps the app's saved settings in one private preferences file: text values, the logged-in user
 * as Gson JSON, the avatar URL and a first-use flag. A user counts as logged in when the user key
 * exists. Each update of one user field reads the whole HomeBean, changes that field and writes
 * the bean back. Writes use apply, so later reads in the same process already see them.
 */
package com.elteren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elteren.bean.HomeBean;
import com.google.gson.Gson;

/**
 * One preferences file. The logged-in user is kept as the JSON of a HomeBean under "user".
 */
public class SPUtils {
	private static final String FILE_NAME = "elteren";
	private static final String USER = "user";
	private static final String PIC = "pic";
	private static final String FIRST_USE = "isFirstUse";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	// The callers keep text values (the app version).
	public static void put(Context context, String key, Object object) {
		// Every value is stored as text, so put with 5 stores "5" and get returns a String.
		sp(context).edit().putString(key, String.valueOf(object)).apply();
	}

	public static Object get(Context context, String key, Object defaultObject) {
		// defaultObject must be a String or null; any other type throws ClassCastException at the
		// cast.
		return sp(context).getString(key, (String) defaultObject);
	}

	// 退出登录：删除存储的用户和头像
	public static void clear(Context context) {
		// Only the user and the avatar are removed; the first-use flag and values from put stay.
		sp(context).edit().remove(USER).remove(PIC).apply();
	}

	public static boolean isLogin(Context context) {
		return sp(context).contains(USER);
	}

	// Never null: an empty HomeBean when nobody is logged in.
	public static HomeBean getUserInfo(Context context) {
		String json = sp(context).getString(USER, null);
		if (json == null) {
			return new HomeBean();
		}
		return new Gson().fromJson(json, HomeBean.class);
	}

	public static void saveUserInfo(Context context, HomeBean bean) {
		sp(context).edit().putString(USER, new Gson().toJson(bean)).apply();
	}

	// 保存首页刷新后的用户信息
	public static void saveFalshLayout(Context context, HomeBean bean) {
		saveUserInfo(context, bean);
	}

	public static String getToken(Context context) {
		return getUserInfo(context).token;
	}

	// null when nobody is logged in. The uid is appended to cache table names.
	public static String getUserId(Context context) {
		return getUserInfo(context).uid;
	}

	public static void UpdatePhoneNum(String phoneNum, Context context) {
		// If nobody is logged in, this saves a new bean under the user key, so isLogin becomes
		// true.
		HomeBean bean = getUserInfo(context);
		bean.phoneNum = phoneNum;
		saveUserInfo(context, bean);
	}

	public static String getPhoneNum(Context context) {
		String phoneNum = getUserInfo(context).phoneNum;
		// An empty string instead of null, so callers can show it as is.
		return phoneNum == null ? "" : phoneNum;
	}

	public static void updateCardNum(Context context, String cardNum) {
		HomeBean bean = getUserInfo(context);
		bean.cardNum = cardNum;
		saveUserInfo(context, bean);
	}

	public static String getPic(Context context) {
		return sp(context).getString(PIC, "");
	}

	public static void savePic(Context context, String url) {
		sp(context).edit().putString(PIC, url).apply();
	}

	public static boolean isFirstUse(Context context) {
		// True until setFirstUseFalse has run once.
		return sp(context).getBoolean(FIRST_USE, true);
	}

	public static void setFirstUseFalse(Context context) {
		sp(context).edit().putBoolean(FIRST_USE, false).apply();
	}
}
