/*
 * Thirteen String fields describing a car and its pricing, plus uid and businessId, none of them
 * validated or defaulted.
 */
package com.elteren.bean;

public class BeanCaptical {
	public String pid;
	public String licensePlate;//车牌号
	public String carArea;	//所在地区
	public String carAddress;	//所在地址
	public String carId;	//车架号(后6位)
	public String carModel;	//车型
	public String carBuyPrice;	//购买价
	public String carPrice;
	public String carDays;
	public String carProportion;
	public String carQuota;
	public String uid;
	public String businessId;
}
