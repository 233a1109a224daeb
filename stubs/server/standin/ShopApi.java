/*
 * The stand-in backend's calls for product details, stock, follows, the cart and checkout (see StandIn).
 *
 * Seed rows they read and change: products (no_stock_areas, cash, brothers, reviews), suppliers
 * (supplier_id "11111" is the one the app offers wire transfer for), marks {id, user_id, product_id},
 * carts {id, user_id, product_id, num, ready}, addresses, invoices; checkout adds to orders, one
 * order for each supplier of the selected cart items.
 */
package standin;

import static standin.StandIn.dec;
import static standin.StandIn.fail;
import static standin.StandIn.map;
import static standin.StandIn.msg;
import static standin.StandIn.num;
import static standin.StandIn.ok;
import static standin.StandIn.str;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopApi {
	/** 有货时每单可购买的数量 */
	static final int LIMIT = 200;

	static void register(StandIn s) {
		s.get("products/{id}", r -> {
			Map<String, Object> p = HomeApi.product(s, r.var("id"));
			if (p == null) {
				return fail("商品不存在");
			}
			Map<String, Object> sup = s.find("suppliers", "code", str(p, "supplier_code"));
			List<Map<String, Object>> brothers = new ArrayList<>();
			for (Object b : (List<?>) p.get("brothers")) {
				Map<String, Object> other = HomeApi.product(s, b);
				brothers.add(map("id", num(other, "id"), "emall_name", other.get("supplier_name"), "price", other.get("price")));
			}
			Long uid = s.tokens.get(r.p("access_token"));
			return ok(map("product", map("id", num(p, "id"), "name", p.get("name"), "price", p.get("price"), "market_price",
					p.get("market_price"), "sales_total", p.get("sales_total"), "sku", p.get("sku"), "cover_url", p.get("cover_url")),
					"product_info", map("images_url", p.get("images"), "introduction", p.get("introduction"), "param", p.get("param"),
							"weight", p.get("weight"), "upc", p.get("upc"), "sale_unit", p.get("sale_unit"), "product_area",
							p.get("product_area")),
					"brothers", brothers, "supplier_tel", sup.get("tel"), "supplier_name", sup.get("name"),
					"opinion_tel", Arrays.asList("供应商电话：" + str(sup, "tel")), "customer_review", p.get("reviews"),
					"is_mark", uid != null && ofProduct(s, "marks", uid, r.var("id")) != null, "emall_url", p.get("emall_url")));
		});
		// 不带 area_id 时按默认地区 (有货)
		s.get("products/{id}/check_stock", r -> {
			Map<String, Object> p = HomeApi.product(s, r.var("id"));
			boolean stock = true;
			for (Object a : (List<?>) p.get("no_stock_areas")) {
				stock &= !String.valueOf(((Number) a).longValue()).equals(r.p("area_id"));
			}
			return ok(map("stock", stock, "limit", LIMIT, "cash", p.get("cash")));
		});
		s.post("user_marks", r -> {
			long uid = r.uid();
			if (ofProduct(s, "marks", uid, r.p("product_id")) == null) {
				s.table("marks").add(map("id", s.newId(), "user_id", uid, "product_id", Long.parseLong(r.p("product_id"))));
			}
			return msg("关注成功");
		});
		// 关注的商品 (每页10条)，行同购物车的商品
		s.get("user_marks", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> m : s.where("marks", "user_id", r.uid())) {
				rows.add(HomeApi.cartItem(s, m));
			}
			return ok(StandIn.page(rows, r.intP("page", 1), 10));
		});
		s.get("user_marks/{product_id}", r -> {
			s.table("marks").remove(ofProduct(s, "marks", r.uid(), r.var("product_id")));
			return msg("已取消关注");
		});
		// set=true 设为 num 件，否则加 num 件
		s.get("cart/change", r -> {
			long uid = r.uid();
			Map<String, Object> cart = ofProduct(s, "carts", uid, r.p("product_id"));
			if (cart == null) {
				cart = map("id", s.newId(), "user_id", uid, "product_id", Long.parseLong(r.p("product_id")), "num", 0L, "ready", true);
				s.table("carts").add(cart);
			}
			cart.put("num", (r.p("set").equals("true") ? 0 : num(cart, "num")) + r.intP("num", 1));
			List<Map<String, Object>> items = new ArrayList<>();
			for (Map<String, Object> c : s.where("carts", "user_id", uid)) {
				items.add(HomeApi.cartItem(s, c));
			}
			return ok(map("items", items));
		});
		s.get("cart/rm", r -> {
			long uid = r.uid();
			for (String pid : r.p("product_id").split("_")) {
				s.table("carts").remove(ofProduct(s, "carts", uid, pid));
			}
			return ok(null);
		});
		s.post("orders/dynamic", r -> {
			long uid = r.uid();
			for (String pid : r.p("pids").split("_")) {
				Map<String, Object> cart = ofProduct(s, "carts", uid, pid);
				if (cart != null) {
					cart.put("ready", r.p("ready").equals("true"));
				}
			}
			return ok(null);
		});
		s.get("orders/new_order", r -> {
			Map<String, Object> u = r.user();
			List<Map<String, Object>> addresses = s.where("addresses", "user_id", num(u, "id"));
			List<Map<String, Object>> invoices = s.where("invoices", "user_id", num(u, "id"));
			List<Map<String, Object>> emall = new ArrayList<>();
			double total = 0;
			for (Map.Entry<String, List<Map<String, Object>>> g : bySupplier(s, num(u, "id")).entrySet()) {
				Map<String, Object> sup = s.find("suppliers", "code", g.getKey());
				List<Map<String, Object>> rows = new ArrayList<>();
				for (Map<String, Object> c : g.getValue()) {
					Map<String, Object> p = HomeApi.product(s, num(c, "product_id"));
					rows.add(map("id", num(c, "id"), "product_id", num(p, "id"), "name", p.get("name"), "price", p.get("price"),
							"num", num(c, "num"), "cover_url", p.get("cover_url")));
					total += dec(p, "price") * num(c, "num");
				}
				// DSOrderNewAdapter 点击时按同一位置读 products
				emall.add(map("supplier_name", sup.get("name"), "supplier_id", sup.containsKey("supplier_id") ? sup.get("supplier_id") : g.getKey(), "supplier_items", rows,
						"products", rows));
			}
			return ok(map("address", addresses, "invoices", invoices, "emall_items", emall, "total", StandIn.money(total),
					"address_id", addresses.isEmpty() ? 0 : num(addresses.get(0), "id"),
					"invocice_id", invoices.isEmpty() ? 0 : num(invoices.get(0), "id"), "user_type", str(u, "user_type")));
		});
		// 下单: 选中的商品按供应商各成一单 (待支付)，并移出购物车
		s.post("orders", r -> {
			long uid = r.uid();
			Map<String, Object> o = r.obj("order");
			Map<String, Object> a = s.own("addresses", num(o, "address_id"), uid);
			if (a == null) {
				return fail("请选择收货地址");
			}
			Map<String, List<Map<String, Object>>> groups = bySupplier(s, uid);
			if (groups.isEmpty()) {
				return fail("请选择您所需购买的商品");
			}
			Map<String, Object> inv = s.find("invoices", "id", num(o, "invoice_id"));
			String now = OffsetDateTime.now(ZoneOffset.ofHours(8)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"));
			for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
				Map<String, Object> sup = s.find("suppliers", "code", g.getKey());
				String number = now.substring(0, 10).replace("-", "") + s.newId();
				List<Map<String, Object>> items = new ArrayList<>();
				for (Map<String, Object> c : g.getValue()) {
					Map<String, Object> p = HomeApi.product(s, num(c, "product_id"));
					items.add(map("id", s.newId(), "product_id", num(p, "id"), "name", p.get("name"), "price", dec(p, "price"),
							"num", num(c, "num"), "cover_url", p.get("cover_url"), "is_sale", true));
					s.table("carts").remove(c);
				}
				s.table("orders").add(map("num", number, "user_id", uid, "supplier_code", g.getKey(), "emall_num", g.getKey() + number,
						"workflow_state", "wait_pay", "created_at", now, "payment", "2".equals(str(o, "payment")) ? "2" : "1",
						"remark", o.get("remark") == null ? "" : o.get("remark"), "invoice_id", inv == null ? 0 : num(inv, "id"),
						"invoice_title", inv == null ? "" : inv.get("title"),
						"invoice_type", inv == null ? "" : num(inv, "invoice_type") == 1 ? "增值税普通发票" : "增值税专用发票",
						"deliver_info", a.get("consignee_name") + " " + a.get("province") + a.get("city") + a.get("county") + a.get("street")
								+ " " + a.get("mobile"),
						"freight", "0.00", "parent_num", null, "rejected_reason", "", "invoice_url", "",
						"emall_message", sup.get("name") + " " + sup.get("tel"), "reviewed", false, "items", items,
						"tracks", new ArrayList<>(Arrays.asList(map("time", now.substring(0, 19).replace("T", " "), "content", "订单已提交，等待处理")))));
			}
			return msg("下单成功");
		});
	}

	/** The user's row of the product in marks or carts, or null. */
	static Map<String, Object> ofProduct(StandIn s, String table, long uid, Object productId) {
		for (Map<String, Object> row : s.where(table, "user_id", uid)) {
			if (String.valueOf(productId).equals(str(row, "product_id"))) {
				return row;
			}
		}
		return null;
	}

	/** The selected cart rows by supplier code. */
	static Map<String, List<Map<String, Object>>> bySupplier(StandIn s, long uid) {
		Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
		for (Map<String, Object> c : s.where("carts", "user_id", uid)) {
			if ("true".equals(str(c, "ready"))) {
				String code = str(HomeApi.product(s, num(c, "product_id")), "supplier_code");
				groups.computeIfAbsent(code, k -> new ArrayList<>()).add(c);
			}
		}
		return groups;
	}
}
