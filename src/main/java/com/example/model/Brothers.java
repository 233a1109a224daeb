/*
 * Holds one entry of ProductModel's brothers list: an int id, an emall name and a price kept as a
 * String, with no logic.
 */
package com.example.model;

public class Brothers {
	private int id;
	private String emall_name;
	private String price;

	public String getEmall_name() {
		return emall_name;
	}

	public int getId() {
		return id;
	}

	public String getPrice() {
		return price;
	}

	public void setEmall_name(String emall_name) {
		this.emall_name = emall_name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
