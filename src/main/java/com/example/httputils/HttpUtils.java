/*
 * Sends HTTP requests on a cached thread pool and hands each outcome to the main thread as at most
 * one listener call, with none if cancelAll ran in between. Relative paths are joined to
 * Constants.BASE_URL. Parameters go into the query for GET and DELETE, or into a form body for
 * POST and PUT, and the final address is percent-encoded before connecting.
 */
package com.example.httputils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.constants.Constants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* 网络请求: 在后台线程执行, 结果回到主线程 */
public class HttpUtils {
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/* cancelAll之后, 之前发出的请求不再回调 */
	private static volatile int generation;

	public static void executeGet(Context context, String url, HashMap<String, String> params, HttpRequestListener listener) {
		execute(context, "GET", withQuery(url, params), null, null, listener);
	}

	public static void executePost(String url, HashMap<String, String> params, HttpRequestListener listener) {
		execute(null, "POST", url, "application/x-www-form-urlencoded", form(params), listener);
	}

	/* 以JSON为请求体的POST */
	public static void getHttpData(String url, JSONObject json, HttpRequestListener listener) {
		execute(null, "POST", url, "application/json; charset=utf-8", json.toString(), listener);
	}

	public static void executeDelete(Context context, String url, HashMap<String, String> params, HttpRequestListener listener) {
		execute(context, "DELETE", withQuery(url, params), null, null, listener);
	}

	public static void executeUpdate(Context context, String url, HashMap<String, String> params, HttpRequestListener listener) {
		execute(context, "PUT", url, "application/x-www-form-urlencoded", form(params), listener);
	}

	public static void cancelAll() {
		// Requests started before this point carry the old number, so deliver drops them even if
		// they have already finished.
		generation++;
	}

	private static void execute(Context context, final String method, String url, final String type, final String body,
			final HttpRequestListener listener) {
		// The generation is read before any network work, so a cancel made during the request is
		// noticed.
		final int started = generation;
		if (!NetUtil.isAvailable(context)) {
			deliver(started, listener, null, NetworkErrorCode.NET_CONNECTION_NONE);
			return;
		}
		// For example, articles?page=2 becomes Constants.BASE_URL followed by articles?page=2,
		// while a full http or https address is kept as given.
		final String address = encode(url.startsWith("http://") || url.startsWith("https://") ? url : Constants.BASE_URL + url);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
					// Allows 10 s to connect and 30 s to read before the request fails as a
					// connection error.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(30000);
					conn.setRequestMethod(method);
					if (body != null) {
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", type);
						OutputStream out = conn.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					// Codes of 400 and above read the error stream, so a non-empty error body
					// still reaches onSuccess; only an empty body counts as a failure.
					InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buffer = new byte[4096];
						int n;
						while ((n = in.read(buffer)) > 0) {
							bytes.write(buffer, 0, n);
						}
					}
					conn.disconnect();
					String result = bytes.toString("UTF-8");
					deliver(started, listener, result, result.length() == 0 ? NetworkErrorCode.NET_CONNECTION_EMPTY : null);
				} catch (Exception e) {
					deliver(started, listener, null, NetworkErrorCode.NET_CONNECTION_ERROR);
				}
			}
		});
	}

	private static void deliver(final int started, final HttpRequestListener listener, final String result,
			final NetworkErrorCode error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// This check runs on the main thread, so a cancelAll made there before this
				// runnable executes stops the callback.
				if (started != generation) {
					return;
				}
				if (error != null) {
					listener.onFailure(error.getCode(), error.getDescription());
				} else {
					listener.onSuccess(result);
				}
			}
		});
	}

	private static String withQuery(String url, HashMap<String, String> params) {
		if (params == null || params.isEmpty()) {
			return url;
		}
		// For example, articles?page=2 with {k=v} gives articles?page=2&k=v; without an existing ?
		// the result would be articles?k=v.
		return url + (url.contains("?") ? "&" : "?") + form(params);
	}

	private static String form(HashMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// HashMap order is unspecified, so the order of the parameters can vary. A null
				// value is sent as the text null.
				sb.append(encodeParam(e.getKey())).append('=').append(encodeParam(String.valueOf(e.getValue())));
			}
		}
		return sb.toString();
	}

	/* 查询串里的一个值按UTF-8编码, 其中的&、=、+、%、空格等不会拆开查询参数 */
	public static String encodeParam(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/* 地址里的中文、空格等字符按UTF-8转成%XX, 其余原样保留 */
	private static String encode(String url) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < url.length()) {
			int j = i;
			// Runs of unsafe characters are found and encoded together. Plain characters,
			// including % and +, are copied as they are, so values already passed through
			// encodeParam are not encoded twice.
			while (j < url.length() && !plain(url.charAt(j))) {
				j++;
			}
			if (j == i) {
				sb.append(url.charAt(i++));
				continue;
			}
			try {
				// URLEncoder writes a space as +, so it is turned into %20. For example, a b{
				// becomes a%20b%7B.
				sb.append(URLEncoder.encode(url.substring(i, j), "UTF-8").replace("+", "%20"));
			} catch (Exception ignored) {
			}
			i = j;
		}
		return sb.toString();
	}

	private static boolean plain(char c) {
		// Plain means printable ASCII from ! to ~ other than the listed characters, so spaces,
		// control characters and anything non-ASCII get encoded.
		return c > 32 && c < 127 && "\"<>\\^`{|}[]#".indexOf(c) < 0;
	}
}
