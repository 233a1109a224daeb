/*
 * The stand-in backend's home calls (see StandIn): slider, notices, category tree, the cart by
 * supplier, articles; and the small lookups on the seed that the other calls share (products, areas, cart rows).
 *
 * Seed rows they read: categories {id, name, parent_id (0 for a root), type "" | special | polity_work};
 * products (see seed.json); areas {id, name, parent_id; a county also pcc_names, pcc_ids}; carts {id, user_id, product_id, num,
 * ready:bool}; slider {kind banner | adv, image_url}; articles of category 12 are the home notices.
 */
package standin;

import static standin.StandIn.map;
import static standin.StandIn.num;
import static standin.StandIn.ok;
import static standin.StandIn.rows;
import static standin.StandIn.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {
	/** category_id of the notices that home/article lists */
	public static final int NOTICES = 12;

	static void register(StandIn s) {
		s.get("home/slider", r -> {
			List<Map<String, Object>> banner = new ArrayList<>(), adv = new ArrayList<>();
			for (Map<String, Object> row : s.table("slider")) {
				("adv".equals(str(row, "kind")) ? adv : banner).add(map("image_url", row.get("image_url")));
			}
			return ok(map("banner", banner, "adv", adv));
		});
		s.get("home/article", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> a : s.where("articles", "category_id", NOTICES)) {
				out.add(map("id", num(a, "id"), "title", a.get("title")));
			}
			return ok(out);
		});
		// 根分类: 普通目录，或 type=special / polity_work 的专区
		s.get("categories/roots", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : s.where("categories", "parent_id", 0)) {
				if (r.p("type").equals(str(c, "type"))) {
					out.add(category(c));
				}
			}
			return ok(out);
		});
		s.get("categories/children", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : s.where("categories", "parent_id", r.p("parent_id"))) {
				out.add(category(c));
			}
			return ok(out);
		});
		// 根分类下的全部子孙分类，每格的 id 是点开的分类
		s.get("categories/descendants", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : descendants(s, r.p("category_personality_id"))) {
				out.add(cell(c));
			}
			return ok(out);
		});
		// 文章列表 (每页10条) 和一篇文章
		s.get("articles", r -> ok(StandIn.page(s.where("articles", "category_id", r.p("category_id")), r.intP("page", 1), 10)));
		s.get("articles/{id}", r -> {
			Map<String, Object> a = s.find("articles", "id", r.var("id"));
			return a == null ? StandIn.fail("没有这篇文章") : ok(a);
		});
		// 未登录时购物车为空
		s.get("cart/new_cart", r -> ok(r.p("access_token").isEmpty() ? new ArrayList<>() : cartGroups(s, r.uid())));
	}

	/** A category as categories/roots and children answer: {id, category_id, name}. */
	public static Map<String, Object> category(Map<String, Object> c) {
		return map("id", num(c, "id"), "category_id", num(c, "id"), "name", c.get("name"));
	}

	/** A category as a cell of the categories grid: {id, category_id, name, cover_url}. */
	public static Map<String, Object> cell(Map<String, Object> c) {
		Map<String, Object> cell = category(c);
		cell.put("cover_url", "/uploads/categories/" + str(c, "id") + ".png");
		return cell;
	}

	/** Every category below the given one, depth first. */
	public static List<Map<String, Object>> descendants(StandIn s, Object id) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> c : s.where("categories", "parent_id", id)) {
			out.add(c);
			out.addAll(descendants(s, num(c, "id")));
		}
		return out;
	}

	public static Map<String, Object> product(StandIn s, Object id) {
		return s.find("products", "id", id);
	}

	/** Names from the province down to the area: [省, 市, 县] for a county. */
	public static List<String> areaNames(StandIn s, Object areaId) {
		List<String> names = new ArrayList<>();
		for (Map<String, Object> a = s.find("areas", "id", areaId); a != null; a = s.find("areas", "id", num(a, "parent_id"))) {
			names.add(0, str(a, "name"));
		}
		return names;
	}

	/** A cart row as the app's ShoopingItem: numbers and flags as text. */
	public static Map<String, Object> cartItem(StandIn s, Map<String, Object> cart) {
		Map<String, Object> p = product(s, num(cart, "product_id"));
		return map("id", num(cart, "id"), "product_id", str(p, "id"), "name", p.get("name"), "num", str(cart, "num"),
				"price", p.get("price"), "old_price", p.get("price"), "ready", str(cart, "ready"), "cover_url", p.get("cover_url"),
				"sku", p.get("sku"), "market_price", p.get("market_price"));
	}

	/**
	 * The user's cart by supplier: [{supplier_name, emall_img (a full URL: the app shows it as it is),
	 * ready (all items ready), items}].
	 */
	public static List<Map<String, Object>> cartGroups(StandIn s, long uid) {
		Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
		for (Map<String, Object> cart : s.where("carts", "user_id", uid)) {
			Map<String, Object> p = product(s, num(cart, "product_id"));
			Map<String, Object> g = groups.get(str(p, "supplier_code"));
			if (g == null) {
				Map<String, Object> sup = s.find("suppliers", "code", str(p, "supplier_code"));
				g = map("supplier_name", sup.get("name"), "emall_img", "http://mall.shop.example" + str(sup, "logo"), "ready", true,
						"items", new ArrayList<>());
				groups.put(str(p, "supplier_code"), g);
			}
			rows(g, "items").add(cartItem(s, cart));
			g.put("ready", (Boolean) g.get("ready") && "true".equals(str(cart, "ready")));
		}
		return new ArrayList<>(groups.values());
	}
}
