/*
 * Wraps one HomeImageListMode under data, with a getter only.
 */
package com.example.model;

public class ImageLb {
	private HomeImageListMode data;

	public HomeImageListMode getData() {
		return data;
	}
}
