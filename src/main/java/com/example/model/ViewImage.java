/*
 * Holds a single image URL string, read through one getter.
 */
package com.example.model;

public class ViewImage {
	private String image_url;

	public String getImage_url() {
		return image_url;
	}
}
