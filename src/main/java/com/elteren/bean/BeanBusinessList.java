/*
 * Serializable record of one business entry, where every field is a public String with no default,
 * so unset fields stay null.
 */
package com.elteren.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the version id is computed from the class shape, so adding
 * or renaming fields breaks reading copies serialized before the change.
 */
public class BeanBusinessList implements Serializable{
	public String enabled;
	public String version;
	public String channel;
	public String pid;
	public String carArea;
	public String licensePlate;
	public String carAddress;
	public String carId;
	public String carModel;
	public String carMaster;
	public String carBuyPrice;
	public String carPrice;
	public String carProportion;
	public String carDays;
	public String uid;
	public String businessId;
	public String createTime;
	public String updateTime;
	public String state;  //业务流程明细KEY值:BUS00999(已签合同待放款),BUS001("正在签合同"),BUS002(待放款),BUS003(已放款),BUS004(客户申请还款),BUS005(客户要求延期),BUS006(客户要求展期),BUS007(客户要求全损),BUS008(客户申请还贷)(客户还款),BUS009(客户还款查询中),BUS010(线下已结清),BUS100(合同失效),BUS102(审核不通过),BUS201(全损),BUS999,(已备案)
	public String businessApplyTime;
	public String carQuota;
}
