/*
 * The stand-in backend's calls for product lists, search, zones, supplier zones, credit notices,
 * the supplier directory and the hotline page (see StandIn).
 *
 * Product lists answer {status, data:[product row], conditions_hash:{brands, emalls:[{name}]}}:
 * the choices are those of the list before bn (brand) and e (supplier) narrow it, then order_key
 * ("sales_num,asc", "price,desc", ...) sorts it and page/per (10 unless given) cut one page.
 */
package standin;

import static standin.StandIn.dec;
import static standin.StandIn.map;
import static standin.StandIn.num;
import static standin.StandIn.ok;
import static standin.StandIn.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BrowseApi {
	static void register(StandIn s) {
		// 名称包含每个关键词的商品
		s.get("home/search", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> p : s.table("products")) {
				boolean match = true;
				for (String word : r.p("k").trim().split("\\s+")) {
					match &= str(p, "name").contains(word);
				}
				if (match) {
					rows.add(p);
				}
			}
			return list(r, rows, null);
		});
		s.get("products", r -> list(r, inCategories(s, r.p("category_id"), s.table("products")), null));
		s.get("home/hot_products", r -> list(r, s.table("products"), Comparator.comparing((Map<String, Object> p) -> -num(p, "sales_num"))));
		// 推荐: 每个分类销量最高的商品
		s.get("products/tj_product_list", r -> {
			Map<String, Map<String, Object>> best = new LinkedHashMap<>();
			for (Map<String, Object> p : s.table("products")) {
				Map<String, Object> b = best.get(str(p, "category_id"));
				if (b == null || num(p, "sales_num") > num(b, "sales_num")) {
					best.put(str(p, "category_id"), p);
				}
			}
			return list(r, new ArrayList<>(best.values()), null);
		});
		// 专区商品: type_id 1 特惠 / 0 政工, d 是专区里的分类 (0 为整个专区)
		s.get("products/polity_work", r -> {
			Set<String> zone = new LinkedHashSet<>();
			for (Map<String, Object> c : s.where("categories", "type", "1".equals(r.p("type_id")) ? "special" : "polity_work")) {
				if (r.intP("d", 0) == 0 || r.p("d").equals(str(c, "id")) || HomeApi.descendants(s, r.p("d")).contains(c)) {
					zone.add(str(c, "id"));
				}
			}
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> p : s.table("products")) {
				for (Object z : (List<?>) p.get("zones")) {
					if (zone.contains(String.valueOf(z))) {
						rows.add(p);
						break;
					}
				}
			}
			return list(r, rows, null);
		});
		// 供应商专区: 它所供分类的根, 根下它的分类, 它的商品
		s.get("supplier/{code}/root_categories", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> root : s.where("categories", "parent_id", 0)) {
				if (!supplied(s, r.var("code"), HomeApi.descendants(s, num(root, "id"))).isEmpty()) {
					out.add(HomeApi.category(root));
				}
			}
			return ok(out);
		});
		s.get("supplier/{code}/descendants", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : supplied(s, r.var("code"), HomeApi.descendants(s, r.p("category_personality_id")))) {
				out.add(HomeApi.cell(c));
			}
			return ok(out);
		});
		s.get("supplier/{code}/category_products", r -> {
			List<Map<String, Object>> rows = s.where("products", "supplier_code", r.var("code"));
			return list(r, r.p("category_id").isEmpty() ? rows : inCategories(s, r.p("category_id"), rows), null);
		});
		// 信用公告, 每页5条, name 按供应商名称查
		s.get("home/credit", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> c : s.table("credits")) {
				if (str(c, "emall_name").contains(r.p("name"))) {
					rows.add(c);
				}
			}
			return ok(StandIn.page(rows, r.intP("page", 1), 5));
		});
		s.get("supplier", r -> ok(suppliers(s, false)));
		s.get("home/center_suppliers", r -> ok(suppliers(s, true)));
		// 服务热线页: 每个电话的链接调用 android.call(电话)
		s.get("hfwrx", r -> {
			StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'></head><body><h3>服务热线</h3>");
			html.append(call("商城客服", "400-800-1234"));
			for (Map<String, Object> sup : s.table("suppliers")) {
				html.append(call(str(sup, "name"), str(sup, "tel")));
			}
			return html.append("</body></html>").toString();
		});
	}

	private static String call(String name, String tel) {
		return "<p>" + name + "：<a href=\"javascript:android.call('" + tel + "')\">" + tel + "</a></p>";
	}

	/** Suppliers as the directory and the grid read them: {code, name, tel, logo_url}. */
	private static List<Map<String, Object>> suppliers(StandIn s, boolean centerOnly) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> sup : s.table("suppliers")) {
			if (!centerOnly || Boolean.TRUE.equals(sup.get("center"))) {
				out.add(map("code", sup.get("code"), "name", sup.get("name"), "tel", sup.get("tel"), "logo_url", sup.get("logo")));
			}
		}
		return out;
	}

	/** The categories among these that the supplier supplies. */
	private static List<Map<String, Object>> supplied(StandIn s, String code, List<Map<String, Object>> categories) {
		List<Map<String, Object>> out = new ArrayList<>();
		List<?> ids = (List<?>) s.find("suppliers", "code", code).get("category_ids");
		for (Map<String, Object> c : categories) {
			if (ids.contains(num(c, "id"))) {
				out.add(c);
			}
		}
		return out;
	}

	/** The rows in the category or below it. */
	private static List<Map<String, Object>> inCategories(StandIn s, String id, List<Map<String, Object>> rows) {
		Set<String> ids = new LinkedHashSet<>();
		ids.add(id);
		for (Map<String, Object> c : HomeApi.descendants(s, id)) {
			ids.add(str(c, "id"));
		}
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> p : rows) {
			if (ids.contains(str(p, "category_id"))) {
				out.add(p);
			}
		}
		return out;
	}

	/** One page of a product list with its filter choices (see the top of this file). */
	private static Map<String, Object> list(Req r, List<Map<String, Object>> rows, Comparator<Map<String, Object>> order) {
		Map<String, Set<String>> choices = new LinkedHashMap<>();
		for (String k : new String[] { "brands", "emalls" }) {
			choices.put(k, new LinkedHashSet<>());
		}
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> p : rows) {
			choices.get("brands").add(str(p, "brand_name"));
			choices.get("emalls").add(str(p, "supplier_name"));
			if ((r.p("bn").isEmpty() || r.p("bn").equals(str(p, "brand_name")))
					&& (r.p("e").isEmpty() || r.p("e").equals(str(p, "supplier_name")) || r.p("e").equals(str(p, "supplier_code")))) {
				out.add(p);
			}
		}
		String[] key = r.p("order_key").split(",");
		if (key[0].equals("sales_num") || key[0].equals("price")) {
			order = Comparator.comparing((Map<String, Object> p) -> dec(p, key[0]));
			if (key.length > 1 && key[1].equals("desc")) {
				order = order.reversed();
			}
		}
		if (order != null) {
			out.sort(order);
		}
		List<Map<String, Object>> data = new ArrayList<>();
		for (Map<String, Object> p : StandIn.page(out, r.intP("page", 1), r.intP("per", 10))) {
			data.add(map("id", num(p, "id"), "name", p.get("name"), "price", p.get("price"), "market_price", p.get("market_price"),
					"yhl", p.get("yhl"), "cover_url", p.get("cover_url"), "review_num", ((List<?>) p.get("reviews")).size(), "sales_num", num(p, "sales_num"),
					"sales_total", p.get("sales_total"), "brand_name", p.get("brand_name"), "supplier_code", p.get("supplier_code"),
					"supplier_name", p.get("supplier_name"), "category_id", num(p, "category_id"), "sku", p.get("sku"), "cash", p.get("cash")));
		}
		Map<String, Object> conditions = new LinkedHashMap<>();
		for (Map.Entry<String, Set<String>> e : choices.entrySet()) {
			List<Map<String, Object>> names = new ArrayList<>();
			for (String name : e.getValue()) {
				names.add(map("name", name));
			}
			conditions.put(e.getKey(), names);
		}
		Map<String, Object> reply = ok(data);
		reply.put("conditions_hash", conditions);
		return reply;
	}
}
