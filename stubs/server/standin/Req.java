/* One call to the stand-in backend (see StandIn): its parameters from the query, a form or a JSON body. */
package standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
	public final String method;
	public final Map<String, String> params = new LinkedHashMap<>();
	/** The JSON body, when there is one. */
	public final Map<String, Object> json;
	/** The {name} parts of the route's pattern. */
	public Map<String, String> vars;
	private final StandIn s;

	@SuppressWarnings("unchecked")
	Req(StandIn s, String method, String query, String body, String contentType) throws UnsupportedEncodingException {
		this.s = s;
		this.method = method;
		decode(query);
		if (contentType != null && contentType.contains("json") && !body.isEmpty()) {
			json = StandIn.GSON.fromJson(body, Map.class);
			for (Map.Entry<String, Object> e : json.entrySet()) {
				if (!(e.getValue() instanceof Map)) {
					params.put(e.getKey(), StandIn.str(json, e.getKey()));
				}
			}
		} else {
			json = new LinkedHashMap<>();
			decode(body);
		}
	}

	private void decode(String text) throws UnsupportedEncodingException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	/** A parameter, or "" when absent. */
	public String p(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	public int intP(String name, int dflt) {
		try {
			return Integer.parseInt(p(name).trim());
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	public String var(String name) {
		return vars.get(name);
	}

	/** A nested object of the JSON body, e.g. "address" of {access_token, address:{...}}. */
	@SuppressWarnings("unchecked")
	public Map<String, Object> obj(String name) {
		Object o = json.get(name);
		return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
	}

	/** The logged-in user of access_token; NotLoggedIn when it is missing or unknown. */
	public Map<String, Object> user() {
		Long id = s.tokens.get(p("access_token"));
		if (id == null) {
			throw new StandIn.NotLoggedIn();
		}
		return s.find("users", "id", id);
	}

	public long uid() {
		return StandIn.num(user(), "id");
	}
}
