/*
 * Write-only wrapper that pairs an access token with one Address; it has no getters.
 */
package com.example.model;

public class PostAddress {
	private String access_token;
	private Address address;

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
