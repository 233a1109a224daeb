package com.example.model;

import java.io.Serializable;

public class MyAddress implements Serializable {
	private int id;
	private int area_id;
	private String consignee_name;
	private String mobile;
	private String street;
	private String province;
	private String city;
	private String county;

	public int getId() {
		return id;
	}

	public int getArea_id() {
		return area_id;
	}

	public String getConsignee_name() {
		return consignee_name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getStreet() {
		return street;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}
}
