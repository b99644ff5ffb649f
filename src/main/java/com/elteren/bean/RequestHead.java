/*
 * Defaults version to 1.0, channel to 1 and token and sign to empty, while timestamp records
 * construction time in milliseconds.
 */
package com.elteren.bean;

public class RequestHead {
	public String version  = "1.0";
	public String channel  = "1";
	public String timestamp = System.currentTimeMillis()+"";
	public String token = "";
	public String uid;
	public String sign = "";
}
