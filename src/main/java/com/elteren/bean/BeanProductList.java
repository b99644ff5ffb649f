/*
 * Three String fields, interest, lendingTime and pid, all kept as text.
 */
package com.elteren.bean;

public class BeanProductList {
	public String interest;
	public String lendingTime;
	public String pid;
}
