/*
 * Paging and filter fields kept as Strings, with sorting defaulting to DESC on CREATE_TIME.
 */
package com.elteren.bean;

public class BeanBusiness {
	public String uid;
	public String pageNo;
	public String pageSize;
	public String state;
	public String order = "DESC";	// DESC
	public String orderby = "CREATE_TIME";	//CREATE_TIME
}
