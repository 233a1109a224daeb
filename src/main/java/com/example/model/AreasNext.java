/*
 * Read-only area entry with an int id, a name, and the two strings pcc_names and pcc_ids.
 */
package com.example.model;

public class AreasNext {
	private int id;
	private String name;
	private String pcc_names;
	private String pcc_ids;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPcc_names() {
		return pcc_names;
	}

	public String getPcc_ids() {
		return pcc_ids;
	}
}
