/*
 * Holds a userName and passWord pair, both null until set.
 */
package com.elteren.bean;

public class LoginBean {
	public String userName;
	public String passWord;
}
