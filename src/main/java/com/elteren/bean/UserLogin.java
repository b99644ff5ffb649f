/*
 * Serializable user record using boxed Integer, Float and Boolean fields, so each can be null
 * rather than zero or false.
 */
package com.elteren.bean;

import java.io.Serializable;
import java.util.Date;

public class UserLogin implements Serializable {
	
	/**
	 * Fixed at 1L so that adding fields keeps older serialized copies readable.
	 */
	public static final long serialVersionUID = 1L;

    public String id;

    public String userName;

    public String passWord;

    public Integer userRole;

    public Integer state;

    public Date createTime;

    public Date updateTime;

    public Integer userType;
    
    public Integer channel;
    
    public Float  version;

    public Boolean enabled;

    public String uid;
}
