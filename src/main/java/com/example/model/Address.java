/*
 * Address record with getters throughout; id, area_id, consignee name, mobile and street can also
 * be set, while province, city and county have getters only.
 */
package com.example.model;

import java.io.Serializable;

/**
 * Boxed id, so an address body that never set it leaves the key out.
 */
public class Address implements Serializable {
	private Integer id;
	/**
	 * A primitive, so unlike id it is never null and reads 0 until set.
	 */
	private int area_id;
	private String consignee_name;
	private String mobile;
	private String street;
	private String province;
	private String city;
	private String county;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getArea_id() {
		return area_id;
	}

	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public String getConsignee_name() {
		return consignee_name;
	}

	public void setConsignee_name(String consignee_name) {
		this.consignee_name = consignee_name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	/**
	 * These three names have no setters, so code that builds an Address cannot set them.
	 */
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
