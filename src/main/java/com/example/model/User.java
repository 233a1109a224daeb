package com.example.model;

/**
 * One bean for several replies (register errors, complaint targets, supplier directory, articles,
 * shelf counts) and for the bid project request body; every field is an object type, so the keys
 * a reply or body leaves unset stay out of the JSON.
 */
public class User {
	// 注册时服务器返回的各字段错误信息
	private String email;
	private String login_name;
	private String password;
	private String password_confirmation;
	private String real_name;
	private String tel;
	private String id;
	private String name;
	private String code;
	private String title;
	private String created_at;
	private String content;
	private String num;
	private Boolean status;
	// 竞价项目提交
	private String access_token;
	private NewOrder ra_project;

	public String getEmail() {
		return email;
	}

	public String getLogin_name() {
		return login_name;
	}

	public String getPassword() {
		return password;
	}

	public String getPassword_confirmation() {
		return password_confirmation;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getTel() {
		return tel;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The accessor says create_at while the field, the JSON key, is created_at.
	 */
	public String getCreate_at() {
		return created_at;
	}

	public String getContent() {
		return content;
	}

	public String getNum() {
		return num;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setRa_project(NewOrder ra_project) {
		this.ra_project = ra_project;
	}
}
