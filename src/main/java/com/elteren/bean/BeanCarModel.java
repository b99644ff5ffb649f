/*
 * Holds three String fields, body, operate and uid, with no defaults.
 */
package com.elteren.bean;

public class BeanCarModel {
	public String body;
	public String operate;
	public String uid;
}
