/*
 * Pairs each network failure kind with a negative int code and a display message; the codes run
 * from -9999 down by one per constant.
 */
package com.example.httputils;

/* 网络请求返回失败状态码 */
public enum NetworkErrorCode {
	NET_CONNECTION_ERROR(-9999, "网络请求失败"), 
	NET_CONNECTION_EMPTY(-10000, "找不到任何结果"), 
	/* 当网络错误的时候, 返回该错误码, 我们应该提示用户没有上网 */
	NET_CONNECTION_NONE(-10001, "你还没有连上网"), 
	/* 当json解析的时候出错时候 */
	JSON_PARASE_ERROR(-10002, "json 解析错误")
	;

	private int code;
	private String description;

	private NetworkErrorCode(int code) {
		this(code, "error");
	}

	private NetworkErrorCode(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Enum constants are shared single instances, so this changes the message for every user of
	 * that constant.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

}
