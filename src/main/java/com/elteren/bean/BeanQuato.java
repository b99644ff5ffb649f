/*
 * Holds only uid and carDealerId, both Strings starting null.
 */
package com.elteren.bean;

public class BeanQuato {
	public String uid;
	public String carDealerId;
}
