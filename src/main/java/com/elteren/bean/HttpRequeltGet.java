/*
 * Holds RequestHead and RequestBody as raw Strings, unlike text, which holds them as objects.
 */
package com.elteren.bean;

public class HttpRequeltGet {
	public String RequestHead;
	public String RequestBody;
}
