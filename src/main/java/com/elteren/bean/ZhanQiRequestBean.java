/*
 * Holds an int zhanqidays with businessid, uuid and billid Strings.
 */
package com.elteren.bean;

public class ZhanQiRequestBean {
	public int zhanqidays;
	public String businessid;
	public String uuid;
	public String billid;
}
