package com.elteren.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Helpers for the JPush alias: its format check, the network check before a retry, and a toast
 * that may be asked for from JPush's callback thread.
 */
public class ExampleUtil {

	// 别名：字母、数字、汉字及 _!@#$&*+=.|
	public static boolean isValidTagAndAlias(String s) {
		return Pattern.matches("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$", s);
	}

	public static boolean isConnected(Context context) {
		return NetWorkUtils.isNetworkConnected(context);
	}

	public static void showToast(final String toast, final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
