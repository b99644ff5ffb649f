/*
 * Gathers app-wide keys, database settings, a phone-number pattern and server endpoint URLs that
 * are all built from one base address.
 */
package com.elteren.bean;

public class Constant {
	public static final String PHONE = "phone";
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "elteren.db";
	public static final String TEST_TABLE = "text_table";
	public static final String MESS_TABLE = "mess_table";
	public static final String Bill_Table = "bill_table";
	/**
	 * The pattern demands exactly 11 characters starting with 1: 13812345678 passes as 1, then 3
	 * from the class, then nine digits, while 12812345678 fails on its second character.
	 */
	public static final String MATCHER = "^1[3|4|5|8|7][0-9][0-9]{8}$";
	public static final String CAR_TYPE = "carType";

	/**
	 * BASE_URL comes from the elteren.baseUrl system property when it is set and from the built-in
	 * default otherwise, so the property must be set before this class first loads.
	 */
	public static String BASE_URL = System.getProperty("elteren.baseUrl", "http://203.0.113.10/elteren_app/");
	public static String NO_SIGN = "NOSIGN";
	public static String CAPTILE = "captile";
	/**
	 * Each endpoint below concatenates BASE_URL during class initialization, so reassigning the
	 * non-final BASE_URL afterwards leaves these URLs pointing at the old address.
	 */
	public static final String REGISTER = BASE_URL+"login/register";
	public static final String UPDATEPSW = BASE_URL+"userInfos/updatePwd";
	public static String LOGINS = BASE_URL+"login/toLogin";
	public static String EDIT_PHONE_NUM = BASE_URL+"userInfos/updateUserPhoneNum";
	public static String EDIT_CARD_NUM = BASE_URL+"userInfos/updateUserCardNum";
	public static String BUSINESS = BASE_URL+"business/checkBusiness";
	public static int REQUESTCODEEDU = 101;
	public static int RESULTCODEEDU = 201;
	public static String SIGN = BASE_URL+"business/toSign";
	public static String BUSINESS_DELETE = BASE_URL+"business/del";
	public static String BUSINESS_EDIT = BASE_URL+"business/updateBusiness";
	public static String BILLLIST = BASE_URL+"getBillList";
	public static String LIFTING_QUOTA = BASE_URL+"userInfos/promoteQuota";
	public static String PRODUCT_LIST = BASE_URL+"business/checkProductInfos";   //贷款期限和利息
	public static String CREAT_BUSINESS = BASE_URL+"business/createBusiness";     //生成业务
	public static String CARLIST = BASE_URL+"car/checkCars";
	public static String SEND_MESS = BASE_URL+"userInfos/sendMess";
	public static String CAR_MODLE = BASE_URL+"car/checkCarTables";
	public static String ZHANQI = BASE_URL+"zhanQi";
	/**
	 * Ends with the carId= query key, so a car id must be appended to complete the URL.
	 */
	public static String CARDETAIL = BASE_URL+"car/toCarMess?carId=";
	//esign
	public static String SIGN_CODE = BASE_URL+"sendSms";
	public static String ESIGN = BASE_URL+"esignElteren";
	public static String BrandLIST =BASE_URL+"car/checkCarTablesWY"; 
	public static String AWAKEN =BASE_URL+"/wakeUpMoney"; 
	//版本
	public static String UPDATE_VERSION = BASE_URL+"/edition/checkNewestEdition";
	//上传头像
	public static String UP_HEAD = BASE_URL+"/imgUpload";
	public static String RESETPSW = BASE_URL+"userInfos/resetPwd";
	public static String FLASHHOME = BASE_URL+"login/findBussAndBillNum";
}
