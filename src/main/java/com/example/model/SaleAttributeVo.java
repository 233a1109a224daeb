/*
 * Holds four filter option lists (brands, emalls, catalogs and price bands), each a List of
 * FilterMode, and declares itself Serializable.
 */
package com.example.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:销售属性Vo
 */
public class SaleAttributeVo implements Serializable {

	/***** 品牌 ****/
	private List<FilterMode> brands = new ArrayList<FilterMode>();

	/**** 渠道 ****/
	private List<FilterMode> emalls = new ArrayList<FilterMode>();

	/**** 分类 ****/
	private List<FilterMode> catalogs = new ArrayList<FilterMode>();

	/*** 价格带 */
	private List<FilterMode> price = new ArrayList<FilterMode>();

	/**
	 * Each list starts as an empty ArrayList, so getters return a non-null list unless a setter
	 * stored null; the list returned is the field itself, so adding to it changes this object.
	 */
	public List<FilterMode> getBrands() {
		return brands;
	}

	public void setBrands(List<FilterMode> brands) {
		this.brands = brands;
	}

	public List<FilterMode> getCatalogs() {
		return catalogs;
	}



	public List<FilterMode> getEmalls() {
		return emalls;
	}



	public List<FilterMode> getPrice() {
		return price;
	}

	public void setCatalogs(List<FilterMode> catalogs) {
		this.catalogs = catalogs;
	}

	public void setEmalls(List<FilterMode> emalls) {
		this.emalls = emalls;
	}

	public void setPrice(List<FilterMode> price) {
		this.price = price;
	}

}
