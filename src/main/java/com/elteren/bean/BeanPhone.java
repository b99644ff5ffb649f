package com.elteren.bean;

public class BeanPhone {
	public String uid;
	public String carDealerId; //车商Id
	public String phone;
}
