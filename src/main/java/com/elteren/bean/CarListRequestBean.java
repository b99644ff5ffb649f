package com.elteren.bean;

public class CarListRequestBean {
	// 车型排量
	public float beginAutomobileDisplacement;
	public float endAutomobileDisplacement = 100;
	
	// 行驶里程
	public float beginTravelMileage;
	public float endTravelMileage = 15;
	
	//车龄
	public float beginCarAge;
	public float endCarAge = 10;
	
	//自定义价格区间开始，默认是null
	public String beginPrice;
	
	//自定义价格区间结束，默认是null
	public String endPrice;
	
	//变速箱;1自动4手动
	public int transmissionCase;
	
	//排序 Price:   "orderby": "PRICE"；DESC  :"order": "DESC"
	public int pageSize;
	public int pageNo;
	
	//车型  字典CAR_TYPE 
	public String carType;
	public String orderby;
	//UPDATE_TIME orderby: UPDATE_TIME
	public String order;
	
	//品牌（多个品牌用逗号分割）
	public String carBrand;
	
	//里程数  字典TRAVEL_MILEAGE
	public String travelMileage;
}
