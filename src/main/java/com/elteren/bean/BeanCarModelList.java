/*
 * Five capitalized String fields and an isChoosed flag that starts false.
 */
package com.elteren.bean;

public class BeanCarModelList {
	public String MakeId;
	public String Name;
	public String Value;
	public String Text;
	public String GroupName;
	public boolean isChoosed;
}
