/*
 * Holds uid, cardNum and a yzm code as plain Strings.
 */
package com.elteren.bean;

public class BeanEditCardNum {
	public String uid;
	public String cardNum;
	public String yzm;  //验证码
}
