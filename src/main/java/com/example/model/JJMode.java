/*
 * Read-only record whose values, prices and times included, are all strings, so any arithmetic or
 * date handling must parse them first.
 */
package com.example.model;

import java.util.List;

public class JJMode {
	private String code;
	private String created_at;
	private String name;
	/**
	 * init_price and bid_price are separate strings; the class never compares or computes with
	 * them.
	 */
	private String init_price;
	private String bid_price;
	private String status;
	private String reason;
	private String begin_time;
	private String bid_project_id;
	/**
	 * getStatus_operation returns the held list itself, so a caller's changes show here.
	 */
	private List<String> status_operation;

	public String getCode() {
		return code;
	}

	/**
	 * The accessor says create_at while the field, the JSON key, is created_at.
	 */
	public String getCreate_at() {
		return created_at;
	}

	public String getName() {
		return name;
	}

	public String getInit_price() {
		return init_price;
	}

	public String getBid_price() {
		return bid_price;
	}

	public String getStatus() {
		return status;
	}

	public String getReason() {
		return reason;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public String getBid_project_id() {
		return bid_project_id;
	}

	public List<String> getStatus_operation() {
		return status_operation;
	}
}
