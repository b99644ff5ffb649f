/*
 * Holds a list of BeanBusinessList records, and the list is null until assigned.
 */
package com.elteren.bean;

import java.util.ArrayList;

public class BeanBusinessMess {
	public ArrayList<BeanBusinessList> list;
}
