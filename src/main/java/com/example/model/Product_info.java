/*
 * Holds one product record and can nest further records of the same type in two lists,
 * supplier_items and products, forming a tree of Product_info objects. Besides ids, names, prices
 * and descriptive text it carries index_week, index_quarter, images_url and order_id. It only
 * stores values, and one field, param, is reached through two setter names.
 */
package com.example.model;

import java.util.List;

public class Product_info {

	private String emall_name;
	/**
	 * Both lists hold Product_info itself, so a record can contain records that contain more; the
	 * getters return the stored lists directly, and both are null until set.
	 */
	private List<Product_info> supplier_items;
	public List<Product_info> getSupplier_items() {
		return supplier_items;
	}

	public void setSupplier_items(List<Product_info> supplier_items) {
		this.supplier_items = supplier_items;
	}

	public List<Product_info> getProducts() {
		return products;
	}

	/**
	 * Writes the same param field as setPrimary_param; there is no getParam, so read it back with
	 * getPrimary_param.
	 */
	public void setParam(String param) {
		this.param = param;
	}

	public void setProducts(List<Product_info> products) {
		this.products = products;
	}

	private List<Product_info> products;

	private String updated_at;
	/**
	 * id and product_id are separate ints with separate accessors, each 0 when unset, so setting
	 * one leaves the other untouched.
	 */
	private int id;
	private int product_id;
	private String name;
	private String price;
	private String supplier_name;
	/**
	 * supplier_id is a String here, while id, product_id and order_id are ints.
	 */
	private String supplier_id;
	private String weight; // 重量
	private String upc;
	private String sale_unit;
	private String introduction; // 描述
	private String product_area; // 区域
	/**
	 * num is a primitive int, so an unset num reads 0.
	 */
	private int num;
	public String getIndex_week() {
		return index_week;
	}

	public void setIndex_week(String index_week) {
		this.index_week = index_week;
	}

	public String getIndex_quarter() {
		return index_quarter;
	}

	public void setIndex_quarter(String index_quarter) {
		this.index_quarter = index_quarter;
	}

	private String index_week;
	
	private String index_quarter;

	/**
	 * Returns param, the field both setParam and setPrimary_param write; the last call of either
	 * wins, e.g. setParam("a") then setPrimary_param("b") returns "b".
	 */
	public String getPrimary_param() {
		return param;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public void setPrimary_param(String param) {
		this.param = param;
	}

	private String emall_catagory; // 查询的分类

	public String getEmall_name() {
		return emall_name;
	}

	public void setEmall_name(String emall_name) {
		this.emall_name = emall_name;
	}

	private String cover_url;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	private String param;
	private String created_at;
	private int order_id;
	/**
	 * List of image URL strings stored by reference; null until setImages_url is called.
	 */
	private List<String> images_url;

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public String getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}

	public int getId() {
		return id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}

	public int getProduct_id() {
		return product_id;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getWeight() {
		return weight;
	}

	public void setUpc(String upc) {
		this.upc = upc;
	}

	public String getUpc() {
		return upc;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setProduct_area(String product_area) {
		this.product_area = product_area;
	}

	public String getProduct_area() {
		return product_area;
	}

	public void setImages_url(List<String> images_url) {
		this.images_url = images_url;
	}

	public List<String> getImages_url() {
		return images_url;
	}

	public void setSale_unit(String sale_unit) {
		this.sale_unit = sale_unit;
	}

	public String getSale_unit() {
		return sale_unit;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public void setEmall_catagory(String emall_catagory) {
		this.emall_catagory = emall_catagory;
	}

	public String getEmall_catagory() {
		return emall_catagory;
	}

}
