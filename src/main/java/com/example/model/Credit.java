/*
 * Holds four text values (score, creation time, content and emall name), set and read through
 * plain accessors with no checks.
 */
package com.example.model;

public class Credit {
	/**
	 * Score and created_at are Strings, so nothing here parses or validates them as numbers or
	 * dates.
	 */
	private String score;
	private String created_at;
	private String content;
	private String emall_name;
	
	
	public String getContent() {
		return content;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getEmall_name() {
		return emall_name;
	}

	public String getScore() {
		return score;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setEmall_name(String emall_name) {
		this.emall_name = emall_name;
	}

	public void setScore(String score) {
		this.score = score;
	}

}
