/*
 * Paging request with uuid as a String and state, pageNo and pageSize as ints defaulting to 0.
 */
package com.elteren.bean;

public class BilListRequestBean {
	public String uuid;
	public int state;
	public int pageNo;
	public int pageSize;
}
