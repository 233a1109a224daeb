/*
 * Write-only wrapper that pairs an access token with one AddIncovice; it has no getters.
 */
package com.example.model;

public class PostIncovice {
	private String access_token;
	private AddIncovice invoice;

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setInvoice(AddIncovice invoice) {
		this.invoice = invoice;
	}
}
