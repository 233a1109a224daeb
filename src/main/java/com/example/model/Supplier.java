/*
 * Read-only record of a name, a code and a logo URL.
 */
package com.example.model;

public class Supplier {
	private String name;
	private String code;
	private String logo_url;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getLogo_url() {
		return logo_url;
	}
}
