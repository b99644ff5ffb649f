/*
 * Keeps isUpdate as a String rather than a boolean, alongside versionNum and url.
 */
package com.elteren.bean;

public class BeanUpdate {
	public String versionNum;
	public String isUpdate;
	public String url;
}
