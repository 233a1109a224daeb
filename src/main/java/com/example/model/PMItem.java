/*
 * Read-only item row; item_id is an int while quantity, like every other field, is a string, so
 * parse it before counting.
 */
package com.example.model;

public class PMItem {
	private int item_id;
	private String name;
	private String catalog_name;
	private String xh;
	private String brand_name;
	private String quantity;

	public int getItem_id() {
		return item_id;
	}

	public String getName() {
		return name;
	}

	public String getCatalog_name() {
		return catalog_name;
	}

	public String getXh() {
		return xh;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getQuantity() {
		return quantity;
	}
}
