/*
 * Serializable bill record of String ids, float amounts and int day counts, where any field change
 * alters its computed serialVersionUID.
 */
package com.elteren.bean;

import java.io.Serializable;

public class BillListBean implements Serializable {
	public String billid;
	public float lixi;
	public String carmodel;
	public int zhanqidays;
	public int addcounts;
	public int delaydays;
	public int businesscycle;
	public float peizi;
	public int remainingdays;
	public String peizitime;
	public String businessid;
	public String zhanqiinte;
	public String zhanqiway;
}
