/*
 * Bundles the data for one product: the Product, its Product_info, a list of Brothers, customer
 * reviews, supplier contacts, a mark flag and an emall URL. All accessors store and return the
 * references as given, so the lists and the array are shared with the caller, not copied.
 */
package com.example.model;

import java.util.List;

public class ProductModel {
	private Product product;
	private Product_info product_info;
	private List<Brothers> brothers;
	private String supplier_tel;
	private String supplier_name;
	public List<Brothers> getBrothers() {
		return brothers;
	}

	public void setBrothers(List<Brothers> brothers) {
		this.brothers = brothers;
	}

	/**
	 * Array of numbers, null until setOpinion_tel is called; the getter returns the same array, so
	 * edits by a caller change this object.
	 */
	private String[] opinion_tel;
	private List<customer_review> customer_review;
	/**
	 * Boxed Boolean, null when unset.
	 */
	private Boolean is_mark;
	private String emall_url;
	
	public Boolean getIs_mark() {
		return is_mark;
	}

	public void setIs_mark(Boolean is_mark) {
		this.is_mark = is_mark;
	}

	public String getEmall_url() {
		return emall_url;
	}

	public void setEmall_url(String emall_url) {
		this.emall_url = emall_url;
	}

	public String getSupplier_tel() {
		return supplier_tel;
	}

	public void setSupplier_tel(String supplier_tel) {
		this.supplier_tel = supplier_tel;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public List<customer_review> getCustomer_review() {
		return customer_review;
	}

	public void setCustomer_review(List<customer_review> customer_review) {
		this.customer_review = customer_review;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public String[] getOpinion_tel() {
		return opinion_tel;
	}

	public void setOpinion_tel(String[] opinion_tel) {
		this.opinion_tel = opinion_tel;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct_info(Product_info product_info) {
		this.product_info = product_info;
	}

	public Product_info getProduct_info() {
		return product_info;
	}
}
