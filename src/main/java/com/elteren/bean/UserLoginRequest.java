/*
 * Login request whose channel defaults to 1, with the other fields starting null.
 */
package com.elteren.bean;

public class UserLoginRequest {

	public Integer channel = 1;
	public String userName;
	public String passWord;
	public String version;
	public String yanZhengMa;
}
