/*
 * Holds one item with an int id, aim, content, creation time and a status flag, all through plain
 * accessors.
 */
package com.example.model;

public class InterTsMode {
	private int id ;
	private String aim;
	private String content;
	private String created_at;
	/**
	 * Starts as false rather than null, though setStatus can still store null.
	 */
	private Boolean status=false;
	

	public String getAim() {
		return aim;
	}
	public String getContent() {
		return content;
	}
	/**
	 * Named create_at but reads the created_at field, which setCreate_at writes.
	 */
	public String getCreate_at() {
		return created_at;
	}
	public int getId() {
		return  id;
	}
	public Boolean getStatus() {
		return status;
	}
	public void setAim(String aim) {
		this.aim = aim;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_at(String create_at) {
		this.created_at = create_at;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setStatus(Boolean status) {
		this.status = status;
	}	
	
}
