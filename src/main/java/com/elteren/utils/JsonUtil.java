package com.elteren.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONObject;

public class JsonUtil {
	
	/***********
	 * 将String转化为JSONObject
	 */
	public static JSONObject getJSONObjectFromJsonStr(String json) throws Exception {
		return new JSONObject(json);
	}

	/**
	 * The cast to T is unchecked. A T that does not match clazz fails only where the caller uses
	 * the result.
	 */
	public static<T> T getJsonSource(String json, Context context,Class<?> clazz) throws Exception {
		return (T) JSON.parseObject(json, clazz);
	}
	
	/**
	 * Same unchecked cast; parseArray gives the list type fastjson builds.
	 */
	public static<T> ArrayList<T> getJsonNoSourceList(String json,Class<?> clazz) throws Exception {
		return (ArrayList<T>) JSON.parseArray(json,clazz);
	}
	
}
