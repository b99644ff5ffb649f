/*
 * Logs info messages under one tag; String.valueOf prints a null message as "null".
 */
package com.elteren.utils;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "elteren";

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}
}
