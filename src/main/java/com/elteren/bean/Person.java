/*
 * An int id plus name and sex Strings, with no behavior.
 */
package com.elteren.bean;

public class Person {

	public int id;
	public String name;
	public String sex;
}
