/*
 * Holds uid, carDealerId, phone and passWord as unvalidated Strings.
 */
package com.elteren.bean;

public class BeanPhone {
	public String uid;
	public String carDealerId; //车商Id
	public String phone;
	public String passWord; //修改手机号时的登录密码
}
