package com.example.model;

/**
 * A wish of the list: the fields of Purchase_demand and its id.
 */
public class WishBean extends Purchase_demand {
	private int id;

	public int getId() {
		return id;
	}
}
