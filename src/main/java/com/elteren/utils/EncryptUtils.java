package com.elteren.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of UTF-8 text, without line breaks (the GET request puts it in a URL).
 */
public class EncryptUtils {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	public static String getBase64Encode(String str) {
		return Base64.encodeToString(str.getBytes(UTF_8), Base64.NO_WRAP);
	}

	public static String getBase64Decode(String str) {
		return new String(Base64.decode(str, Base64.NO_WRAP), UTF_8);
	}
}
