/*
 * Pairs a GroupName with a list of BeanCarModelList entries.
 */
package com.elteren.bean;

import java.util.ArrayList;

public class BeanCarStyle {
	public String GroupName;
	public ArrayList<BeanCarModelList> val;
}
