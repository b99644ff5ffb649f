/*
 * Interprets a server reply by its "result" code and returns a two-element array. The first
 * element is "true" on success, and otherwise it is a message to show.
 */
package com.elteren.utils;

import android.app.Activity;
import android.content.Intent;

import com.elteren.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectUtils {
	/*******
	 * 解析请求返回的信息
	 */
	public static String[] getRequest(String data, Activity context) {
		String[] reply = null;
		try {
			JSONObject obj = new JSONObject(data);
			// "message" is read before the branch, so a reply without it throws and returns null
			// even when result is 1.
			int result = obj.getInt("result");
			String msg = obj.getString("message");
			if (result == 1) {
				String body = obj.getString("RequestBody");
				// For example, {"result":1,"message":"ok","RequestBody":"x"} gives {"true","x"}.
				reply = new String[] { "true", body };
			} else if (result == 101) {
				// Code 101 clears saved preferences and opens the login screen before returning a
				// fixed re-login message.
				SPUtils.clear(context);
				Intent intent = new Intent(context, LoginActivity.class);
				intent.putExtra("unsigle", true);
				intent.putExtra("first", true);
				context.startActivity(intent);
				reply = new String[]{"您的账号在其它设备登陆，请重新登陆", null};
			}else{
				reply = new String[]{msg, null};
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}
		return reply;

	}
}
