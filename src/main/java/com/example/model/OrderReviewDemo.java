/*
 * Write-only wrapper of a token, a string id, an int order_item_id and a nested OrderReview; it
 * has no getters.
 */
package com.example.model;

public class OrderReviewDemo {
	private String access_token;
	private String id;
	private int order_item_id;
	private OrderReview review;

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrder_item_id(int order_item_id) {
		this.order_item_id = order_item_id;
	}

	public void setReview(OrderReview review) {
		this.review = review;
	}
}
