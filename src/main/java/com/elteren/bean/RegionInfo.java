package com.elteren.bean;

/**
 * A province, city or district of the regions database.
 */
public class RegionInfo {
	private int id;
	private String name;

	public RegionInfo(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	// The text the picker shows.
	public String getPickerViewText() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
