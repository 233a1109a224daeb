/*
 * Editable item record; every field but id has a setter, and every value except id is a string,
 * prices and quantity included.
 */
package com.example.model;

public class ShoopingItem {
	/**
	 * The int id has no setter and reads 0 until filled.
	 */
	private int id;
	/**
	 * product_id is a string here, while Order_Product and OrdersDemo hold it as an int.
	 */
	private String product_id;
	private String name;
	private String num;
	/**
	 * price, old_price and market_price are separate strings; nothing here compares them or
	 * computes a discount.
	 */
	private String price;
	private String old_price;
	private String sku;
	/**
	 * ready is a string here, whereas ShoppingAll keeps its own ready as a boolean.
	 */
	private String ready;
	private String market_price;
	private String cover_url;

	public int getId() {
		return id;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOld_price() {
		return old_price;
	}

	public void setOld_price(String old_price) {
		this.old_price = old_price;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getReady() {
		return ready;
	}

	public void setReady(String ready) {
		this.ready = ready;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}
}
