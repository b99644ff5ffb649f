/*
 * Five String fields, beginning with uuid and phone, all null by default.
 */
package com.elteren.bean;

public class RequestBody {
	public String uuid;
	public String phone;
	public String company_name;
	public String address;
	public String boss_name;
}
