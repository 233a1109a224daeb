/*
 * Write-only pair of review text and an int rating, nested in OrderReviewDemo.
 */
package com.example.model;

public class OrderReview {
	private String content;
	private int total_rating;

	public void setContent(String content) {
		this.content = content;
	}

	public void setTotal_rating(int total_rating) {
		this.total_rating = total_rating;
	}
}
