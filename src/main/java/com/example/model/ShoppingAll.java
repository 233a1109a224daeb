/*
 * Groups a list of ShoopingItem under a supplier name and image; only the boolean ready flag can
 * be set.
 */
package com.example.model;

import java.util.List;

public class ShoppingAll {
	private String supplier_name;
	private String emall_img;
	private boolean ready;
	private List<ShoopingItem> items;

	public String getSupplier_name() {
		return supplier_name;
	}

	public String getEmall_img() {
		return emall_img;
	}

	public boolean getReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * Returns the held list itself.
	 */
	public List<ShoopingItem> getItems() {
		return items;
	}
}
