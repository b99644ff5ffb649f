/*
 * An int result plus RequestBody and message Strings, all default-initialized.
 */
package com.elteren.bean;

public class PublicBean {
	public int result;
	public String RequestBody;
	public String message;
}
