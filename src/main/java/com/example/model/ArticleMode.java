/*
 * Wraps a list of Article under data; the list is null when never filled.
 */
package com.example.model;

import java.util.List;

public class ArticleMode {
	private List<Article> data;

	public List<Article> getData() {
		return data;
	}
}
