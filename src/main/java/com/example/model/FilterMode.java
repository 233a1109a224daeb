package com.example.model;

import java.io.Serializable;

/**
 * One choice of the filter lists in conditions_hash; FilterPopupWindow shows its name and sends it.
 */
public class FilterMode implements Serializable {
	private String name;

	public String getName() {
		return name;
	}
}
