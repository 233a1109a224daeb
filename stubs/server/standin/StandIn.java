/*
 * Stand-in for the shop's backend, which cannot be had: a small working replacement on the JDK's
 * com.sun.net.httpserver. It keeps its state in memory, starting from seed.json beside it, and
 * does the real work of each call (tokens, carts, orders, lists, paging, state changes).
 *
 * The app reaches it through the JVM's proxy settings (useAsProxy), so the app's URLs stay as they
 * are: every http:// request comes here in absolute form and is routed by its path, whatever the
 * host. Replies are HTTP 200 with {status, data, error_message}, or 404 for a file it does not
 * have. The https hosts come through its https side (Tls) to the same calls.
 *
 * Alone: java -cp target/test-classes:<gson> standin.StandIn [port]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandIn {
	public static final String API = "/mall/api/v1/";
	public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
			.serializeNulls().disableHtmlEscaping().create();

	/** Answers one call; the returned object is sent as JSON (a String as it is). */
	public interface Handler {
		Object handle(Req req) throws Exception;
	}

	/** Thrown by Req.user() when the token is missing or unknown. */
	public static class NotLoggedIn extends RuntimeException {
	}

	private static class Route {
		final String method;
		final String[] parts;
		final Handler handler;

		Route(String method, String pattern, Handler handler) {
			this.method = method;
			this.parts = pattern.split("/");
			this.handler = handler;
		}
	}

	/** The collections of seed.json, changed in place by the calls. */
	public final Map<String, List<Map<String, Object>>> db;
	/** access_token -> user id */
	public final Map<String, Long> tokens = new LinkedHashMap<>();
	private final List<Route> routes = new ArrayList<>();
	private HttpServer server;
	private Tls tls;
	private long nextId = 100000;

	public StandIn() {
		InputStream in = StandIn.class.getResourceAsStream("seed.json");
		db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
				new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {
				}.getType());
		UserApi.register(this);
		HomeApi.register(this);
		BrowseApi.register(this);
		InfoApi.register(this);
		AccountApi.register(this);
		ShopApi.register(this);
		OrderApi.register(this);
		ProcureApi.register(this);
		SupplierApi.register(this);
	}

	public static void main(String[] args) throws IOException {
		StandIn s = new StandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in listening on 127.0.0.1:" + s.port()
				+ " (use it as the app's http proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port()
				+ ", https: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + s.tls.port() + " -Djavax.net.ssl.trustStore="
				+ Tls.keyStore() + " -Djavax.net.ssl.trustStorePassword=" + Tls.PASS + ")");
	}

	public StandIn start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		tls = new Tls(this::serve);
		return this;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		tls.stop();
	}

	/** Points this JVM's http:// and https:// traffic at the stand-in, trusting its certificate. */
	public StandIn useAsProxy() throws IOException {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		System.setProperty("http.nonProxyHosts", "");
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tls.port()));
		System.setProperty("javax.net.ssl.trustStore", Tls.keyStore());
		System.setProperty("javax.net.ssl.trustStorePassword", Tls.PASS);
		return this;
	}

	public void get(String pattern, Handler h) {
		routes.add(new Route("GET", pattern, h));
	}

	public void post(String pattern, Handler h) {
		routes.add(new Route("POST", pattern, h));
	}

	public void delete(String pattern, Handler h) {
		routes.add(new Route("DELETE", pattern, h));
	}

	/** Routes every method. */
	public void any(String pattern, Handler h) {
		routes.add(new Route("*", pattern, h));
	}

	// ---- data helpers ----

	public List<Map<String, Object>> table(String name) {
		return db.computeIfAbsent(name, k -> new ArrayList<>());
	}

	public synchronized long newId() {
		return nextId++;
	}

	public Map<String, Object> find(String table, String key, Object value) {
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(value).equals(str(row, key))) {
				return row;
			}
		}
		return null;
	}

	/** The row of this id when it is the user's (its user_id), or null. */
	public Map<String, Object> own(String table, Object id, long uid) {
		Map<String, Object> row = find(table, "id", id);
		return row != null && num(row, "user_id") == uid ? row : null;
	}

	public List<Map<String, Object>> where(String table, String key, Object value) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(value).equals(str(row, key))) {
				out.add(row);
			}
		}
		return out;
	}

	/** The value as text: whole numbers without ".0", null as null. */
	public static String str(Map<String, Object> row, String key) {
		Object v = row.get(key);
		if (v instanceof Double && (Double) v == Math.floor((Double) v)) {
			return String.valueOf(((Double) v).longValue());
		}
		return v == null ? null : String.valueOf(v);
	}

	public static long num(Map<String, Object> row, String key) {
		String s = str(row, key);
		return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s);
	}

	public static double dec(Map<String, Object> row, String key) {
		String s = str(row, key);
		return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	/** The rows held in a row: an order's items or tracks, a project's items or bids, a product's reviews. */
	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> rows(Map<String, Object> row, String key) {
		return (List<Map<String, Object>>) row.get(key);
	}

	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/** An amount as text with two decimals. */
	public static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	/** The time now in this pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
	public static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** Rows page (1-based) of size per. */
	public static <T> List<T> page(List<T> rows, int page, int per) {
		int from = Math.max(0, (page - 1) * per);
		return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + per)));
	}

	// ---- replies ----

	public static Map<String, Object> ok(Object data) {
		return map("status", true, "data", data, "error_message", "");
	}

	public static Map<String, Object> fail(String message) {
		return map("status", false, "error_message", message);
	}

	public static Map<String, Object> msg(String text) {
		return ok(map("msg", text));
	}

	// ---- serving ----

	private void serve(HttpExchange ex) throws IOException {
		byte[] body;
		int code = 200;
		String type = "application/json; charset=utf-8";
		try {
			URI uri = ex.getRequestURI();
			String path = uri.getRawPath();
			Req req = new Req(this, ex.getRequestMethod(), uri.getRawQuery(), readAll(ex.getRequestBody()),
					ex.getRequestHeaders().getFirst("Content-Type"));
			Object reply;
			if (path.startsWith(API)) {
				reply = route(req, path.substring(API.length()));
			} else {
				reply = route(req, path);
			}
			if (reply instanceof byte[]) {
				body = (byte[]) reply;
				type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
			} else if (reply instanceof String) {
				body = ((String) reply).getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			} else {
				body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
			}
		} catch (NotLoggedIn e) {
			body = GSON.toJson(fail("请先登录")).getBytes(StandardCharsets.UTF_8);
		} catch (FileNotFoundException e) {
			code = 404;
			body = GSON.toJson(fail("没有这个文件: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			body = GSON.toJson(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private Object route(Req req, String path) throws Exception {
		String[] parts = path.replaceAll("^/+|/+$", "").split("/");
		for (Route r : routes) {
			if (!r.method.equals("*") && !r.method.equals(req.method) || r.parts.length != parts.length) {
				continue;
			}
			Map<String, String> vars = new LinkedHashMap<>();
			boolean match = true;
			for (int i = 0; i < parts.length && match; i++) {
				if (r.parts[i].startsWith("{")) {
					vars.put(r.parts[i].substring(1, r.parts[i].length() - 1), URLDecoder.decode(parts[i], "UTF-8"));
				} else {
					match = r.parts[i].equals(parts[i]);
				}
			}
			if (match) {
				req.vars = vars;
				return r.handler.handle(req);
			}
		}
		if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
			return Images.placeholder(path);
		}
		return fail("没有这个接口: " + req.method + " " + path);
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		return out.toString("UTF-8");
	}
}
