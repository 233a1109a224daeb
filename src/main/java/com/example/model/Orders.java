/*
 * Wraps one OrderDemo with an access token so the two travel together as a single object.
 */
package com.example.model;

public class Orders {
	private String access_token;
	private OrderDemo order;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public OrderDemo getOrder() {
		return order;
	}

	public void setOrder(OrderDemo order) {
		this.order = order;
	}

}
