/*
 * Read-only pair of an int id and a title.
 */
package com.example.model;

public class Article {
	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
