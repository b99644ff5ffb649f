/*
 * Groups a RequestHead, with its defaults, and a RequestBody object.
 */
package com.elteren.bean;

public class text {
	public RequestHead RequestHead;
	public RequestBody RequestBody;
}
