/*
 * Wraps one ProductModel under data, with a getter only.
 */
package com.example.model;

public class Product_xq {
	private ProductModel data;

	public ProductModel getData() {
		return data;
	}
}
