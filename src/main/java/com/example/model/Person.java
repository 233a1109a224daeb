/*
 * Holds a real name, the current user_type string and a user_types map of string keys to string
 * values; only user_type can be set.
 */
package com.example.model;

import java.util.Map;

public class Person {
	private String real_name;
	private String user_type;
	private Map<String, String> user_types;

	public String getReal_name() {
		return real_name;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public Map<String, String> getUser_types() {
		return user_types;
	}
}
