/*
 * Reads this app's versionName from the package manager; an empty string when the package lookup
 * fails.
 */
package com.elteren.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

	// 获取本应用的versionName
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
