/*
 * Car listing entry where First defaults to "A" and every other field starts null or 0.
 */
package com.elteren.bean;

public class CarListResponseBean {
	public String carBasePath;
	public String carPic;
	public String carBrand;
	public float price;
	public String carProductionDateString;
	public String carProductionDate;
	public String travelMileage;
	public String carId;
	public String First = "A";   //首字母
}
