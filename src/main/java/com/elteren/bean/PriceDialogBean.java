/*
 * Pairs a price String with an isChosed flag that starts false.
 */
package com.elteren.bean;

public class PriceDialogBean {
	public boolean isChosed;
	public String price;
}
