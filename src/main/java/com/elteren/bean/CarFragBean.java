/*
 * Car entry with String descriptors, a float price and an int id.
 */
package com.elteren.bean;

public class CarFragBean {
	public String car_type;
	public float price;
	public String date;
	public int id;
	public String imgUrl;
	public String legend;
	public String First;   //首字母
}
