/*
 * Holds a product summary row: id, name, two prices as Strings, supplier code and name, brand,
 * category id, cover URL, a yhl value and a review count. Its accessors only store and return
 * values, with no checks.
 */
package com.example.model;

public class Product_list {
	private int id;
	private String name;
	private String price;
	private String market_price;
	private String supplier_code;
	private String supplier_name;
	private String brand_name;
	private int category_id;
	private String cover_url;
	/**
	 * Primitive double, so an unset yhl reads 0.0; Product keeps the same name as a boxed Float
	 * that reads null, so copying from Product to here needs a null check.
	 */
	private double yhl;
	/**
	 * review_num, like id and category_id, is a primitive int and reads 0 until set.
	 */
	private int review_num;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setSupplier_code(String supplier_code) {
		this.supplier_code = supplier_code;
	}

	public String getSupplier_code() {
		return supplier_code;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setYhl(double yhl) {
		this.yhl = yhl;
	}

	public double getYhl() {
		return yhl;
	}

	public void setReview_num(int review_num) {
		this.review_num = review_num;
	}

	public int getReview_num() {
		return review_num;
	}
}
