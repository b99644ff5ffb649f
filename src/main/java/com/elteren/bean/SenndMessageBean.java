/*
 * Carries a phone String and a uid String, both null initially.
 */
package com.elteren.bean;

public class SenndMessageBean {
	public String phone;
	
	public String uid;

}
