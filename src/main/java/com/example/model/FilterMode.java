package com.example.model;

import java.io.Serializable;

/* 筛选条件 (conditions_hash 的一项) */
public class FilterMode implements Serializable {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
