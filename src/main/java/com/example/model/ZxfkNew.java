/*
 * Holds one list of User objects, null until setComables is called.
 */
package com.example.model;

import java.util.List;

public class ZxfkNew {
	private List<User> comables;

	public List<User> getComables() {
		return comables;
	}

	public void setComables(List<User> comables) {
		this.comables = comables;
	}
}
