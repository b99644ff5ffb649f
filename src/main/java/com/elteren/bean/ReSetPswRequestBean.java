/*
 * Holds userName, passWord and yanZhengMa Strings with no defaults.
 */
package com.elteren.bean;

public class ReSetPswRequestBean {
	public String userName;
	public String passWord;
	public String yanZhengMa;
}
