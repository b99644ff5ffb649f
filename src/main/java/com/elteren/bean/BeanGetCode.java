/*
 * Four String fields, smscode, uuid, cardealerid and businessid, all initially null.
 */
package com.elteren.bean;

public class BeanGetCode {
	public String smscode;
	public String uuid;
	public String cardealerid;
	public String businessid;
}
