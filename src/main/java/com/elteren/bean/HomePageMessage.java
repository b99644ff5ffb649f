package com.elteren.bean;

public class HomePageMessage {
	
	public String isTrue;
	
	/** 未签合同业务件数*/
	public int all_business;
	/** 上次未签业务*/
	public int last_business;
	/** 逾期业务件数*/
	public int YQ_business;
	/** 授信额度*/
	public int limit;
	/** 利息*/
	public int interest;
	/** 贷款期限*/
	public int loan_days;
	public int id;
	/** 累计占用额度*/
	public String percent;
	public int phone;

}
