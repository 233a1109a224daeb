/*
 * Holds four user-related settings, a user type and three rap values, all as Strings.
 */
package com.example.model;

public class Personal_office {
	private String user_type;
	/**
	 * Limits and money are stored as text, so callers must parse them before comparing or doing
	 * arithmetic, and null means unset.
	 */
	private String rap_limit;
	private String rap_num_limit;
	private String rap_question_money;

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getRap_limit() {
		return rap_limit;
	}

	public void setRap_limit(String rap_limit) {
		this.rap_limit = rap_limit;
	}

	public String getRap_num_limit() {
		return rap_num_limit;
	}

	public void setRap_num_limit(String rap_num_limit) {
		this.rap_num_limit = rap_num_limit;
	}

	public String getRap_question_money() {
		return rap_question_money;
	}

	public void setRap_question_money(String rap_question_money) {
		this.rap_question_money = rap_question_money;
	}
}
