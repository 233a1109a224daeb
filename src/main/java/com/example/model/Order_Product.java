/*
 * Read-only line item; price is a float and num an int, and no line total is computed here.
 */
package com.example.model;

public class Order_Product {
	private int id;
	private int product_id;
	private String name;
	private float price;
	private int num;
	private String cover_url;
	private boolean is_sale;

	public int getId() {
		return id;
	}

	public int getProduct_id() {
		return product_id;
	}

	public String getName() {
		return name;
	}

	public float getPrice() {
		return price;
	}

	public int getNum() {
		return num;
	}

	public String getCover_url() {
		return cover_url;
	}

	/**
	 * Returns false when the flag was never filled, the primitive default.
	 */
	public boolean getIs_sale() {
		return is_sale;
	}
}
