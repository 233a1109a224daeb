/*
 * Read-only entry with its own id, a separate category_id, and a name.
 */
package com.example.model;

public class CategoriesBean {
	private int id;
	private int category_id;
	private String name;

	public int getId() {
		return id;
	}

	public int getCategory_id() {
		return category_id;
	}

	public String getName() {
		return name;
	}
}
