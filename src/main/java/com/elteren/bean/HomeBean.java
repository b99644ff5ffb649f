/*
 * Serializable snapshot mixing user identity, credentials, credit figures and many int counters,
 * with no defaults beyond Java's zero, null and 0.0.
 */
package com.elteren.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so editing fields changes the computed id and earlier
 * serialized copies can no longer be read.
 */
public class HomeBean implements Serializable{
	public int dhk;
	public float credit;
	public String version;
	public String carDealerId;
	public String roleName;
	public int wtg;
	public int yq;
	public int userType;
	public int hz;
	public String cardNum;
	public String boosName;
	public int processResult;
	public String uid;
	public int process;
	public String timestamp;
	public int tg;
	public int roleId;
	public int shz;
	public String passWord;
	public String phoneNum;
	public String userName;
	public int state;
	public float residualAmount; //额度
	public String token;
	public double interest;   //利息
	public int dqy;
	public String userRole;
	public int lendingTime;   //贷款期限
	public int zw;
	public String channel;
	public String sign;
	public String url;
}
