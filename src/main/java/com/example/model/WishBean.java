package com.example.model;

import java.io.Serializable;

public class WishBean implements Serializable {
	private int id;
	private String name;
	private String tel;
	private String product_name;
	private String product_url;
	private String num;
	private String remark;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_url() {
		return product_url;
	}

	public String getNum() {
		return num;
	}

	public String getRemark() {
		return remark;
	}
}
