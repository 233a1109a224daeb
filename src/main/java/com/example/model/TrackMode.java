/*
 * Read-only time and content strings; it is Serializable, so it fits in a Bundle.
 */
package com.example.model;

import java.io.Serializable;

public class TrackMode implements Serializable {
	private String time;
	private String content;

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}
}
