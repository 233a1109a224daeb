/*
 * Read-only review with text, author name and date; total_rating is a float here, unlike the int
 * in OrderReview.
 */
package com.example.model;

public class customer_review {
	private String content;
	private float total_rating;
	private String username;
	private String created_at;

	public String getContent() {
		return content;
	}

	public float getTotal_rating() {
		return total_rating;
	}

	public String getUsername() {
		return username;
	}

	public String getCreated_at() {
		return created_at;
	}
}
