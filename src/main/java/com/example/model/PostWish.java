/*
 * Wraps one Purchase_demand with an access token, the same shape Orders uses with an OrderDemo;
 * both fields start null.
 */
package com.example.model;

public class PostWish {
	private String access_token;
	private Purchase_demand purchase_demand;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public Purchase_demand getPurchase_demand() {
		return purchase_demand;
	}

	public void setPurchase_demand(Purchase_demand purchase_demand) {
		this.purchase_demand = purchase_demand;
	}

}
