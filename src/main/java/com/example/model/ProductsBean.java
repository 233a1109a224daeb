/*
 * Read-only product entry with an int id, a name and a cover URL.
 */
package com.example.model;

public class ProductsBean {
	private int id;
	private String name;
	private String cover_url;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCover_url() {
		return cover_url;
	}
}
