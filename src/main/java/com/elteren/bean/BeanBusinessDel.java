/*
 * Holds four String fields, all null until set, with no behavior of its own.
 */
package com.elteren.bean;

public class BeanBusinessDel {
	public String carId;
	public String businessId;
	public String state;
	public String uid;
}
