/*
 * At most one of these two methods runs for each request.
 */
package com.example.httputils;

/* 网络请求的回调, 在主线程执行 */
public interface HttpRequestListener {
	void onSuccess(String result);

	void onFailure(int errCode, String reason);
}
