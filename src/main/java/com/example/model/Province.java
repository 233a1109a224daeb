/*
 * Read-only pair of an int id and provinceName.
 */
package com.example.model;

public class Province {
	private int id;
	private String provinceName;

	public int getId() {
		return id;
	}

	public String getProvinceName() {
		return provinceName;
	}
}
