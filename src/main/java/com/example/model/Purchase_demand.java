/*
 * Editable record of six strings with getters and setters; it is Serializable, so it can ride in a
 * Bundle or Intent extra, and WishBean extends it with an id.
 */
package com.example.model;

import java.io.Serializable;

public class Purchase_demand implements Serializable {
	private String name;
	/**
	 * num and tel are strings, so leading zeros and non-digit characters are kept exactly as set.
	 */
	private String num;
	private String product_name;
	private String product_url;
	private String tel;
	private String remark;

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

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProduct_url() {
		return product_url;
	}

	public void setProduct_url(String product_url) {
		this.product_url = product_url;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
