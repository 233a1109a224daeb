/*
 * Read-only invoice entry; it is Serializable, so it can be put in a Bundle or Intent extra.
 */
package com.example.model;

import java.io.Serializable;

public class Invoices implements Serializable {
	private int id;
	private String title;
	private int invoice_type;
	private String content_type;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getInvoice_type() {
		return invoice_type;
	}

	public String getContent_type() {
		return content_type;
	}
}
