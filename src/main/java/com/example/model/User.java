package com.example.model;

public class User {
	// 注册时服务器返回的各字段错误信息
	private String email;
	private String login_name;
	private String password;
	private String password_confirmation;
	private String real_name;
	private String tel;

	public String getEmail() {
		return email;
	}

	public String getLogin_name() {
		return login_name;
	}

	public String getPassword() {
		return password;
	}

	public String getPassword_confirmati() {
		return password_confirmation;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getTel() {
		return tel;
	}
}
