/*
 * Write-only request part with three string fields; unlike Invoices, it holds invoice_type as a
 * string rather than an int.
 */
package com.example.model;

public class AddIncovice {
	private String content_type;
	private String invoice_type;
	private String title;

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public void setInvoice_type(String invoice_type) {
		this.invoice_type = invoice_type;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
