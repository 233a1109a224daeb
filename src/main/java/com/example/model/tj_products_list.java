/*
 * Read-only group: a category name, a color string and the list of Product_list entries under it.
 */
package com.example.model;

import java.util.List;

public class tj_products_list {
	private String category_name;
	private String color;
	private List<Product_list> product_list;

	public String getCategory_name() {
		return category_name;
	}

	public String getColor() {
		return color;
	}

	public List<Product_list> getProduct_list() {
		return product_list;
	}
}
