/*
 * Two String fields, processresult and process, both initially null.
 */
package com.elteren.bean;

public class textBean {
	public String processresult;
	public String process;
}
