/*
 * The stand-in backend's calls for the supplier's credit score, shelf statistics, bids, deal records,
 * products and orders (see StandIn). The supplier is the logged-in user's supplier_code; every view is
 * derived from the rows the buyers change (credits, products, orders, ra_projects: the bids and project
 * rows are ProcureApi's).
 *
 * A product is on the shelf (在售) while its price is not above its market price, else 已下架.
 */
package standin;

import static standin.StandIn.dec;
import static standin.StandIn.fail;
import static standin.StandIn.map;
import static standin.StandIn.money;
import static standin.StandIn.msg;
import static standin.StandIn.now;
import static standin.StandIn.num;
import static standin.StandIn.ok;
import static standin.StandIn.rows;
import static standin.StandIn.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SupplierApi {
	static void register(StandIn s) {
		s.get("supmanage/credits", r -> ok(s.where("credits", "supplier_code", code(r))));
		// 每个经营品目在架的产品数, 一件都没有时 status 为 false
		s.get("supmanage/shelve_count", r -> {
			String code = code(r);
			List<Map<String, Object>> out = new ArrayList<>();
			for (Object id : (List<?>) s.find("suppliers", "code", code).get("category_ids")) {
				int n = 0;
				for (Map<String, Object> p : s.where("products", "category_id", id)) {
					n += code.equals(str(p, "supplier_code")) && onShelf(p) ? 1 : 0;
				}
				out.add(map("name", str(s.find("categories", "id", id), "name"), "num", String.valueOf(n), "status", n > 0));
			}
			return ok(out);
		});
		// 公司产品, 每页10条, 按名称和品目筛选
		s.get("supmanage/products", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> p : s.where("products", "supplier_code", code(r))) {
				Map<String, Object> row = product(s, p);
				if (str(p, "name").contains(r.p("name")) && str(row, "catalog_name").contains(r.p("catalog_name"))) {
					out.add(row);
				}
			}
			return ok(StandIn.page(out, r.intP("page", 1), 10));
		});
		s.post("supmanage/productprice", r -> {
			Map<String, Object> p = s.find("products", "id", r.p("product_id"));
			if (p == null || !code(r).equals(str(p, "supplier_code"))) {
				return fail("没有这个产品");
			}
			if (!r.p("price").trim().matches("\\d+(\\.\\d+)?")) {
				return fail("请输入正确的价格");
			}
			p.put("price", money(Double.parseDouble(r.p("price").trim())));
			Map<String, Object> row = product(s, p);
			return ok(map("msg", "价格已修改", "price", row.get("fixed_price"), "status", row.get("status")));
		});
		// 供应商的订单, 新的在前, 按订单号或商品名搜索
		s.get("supmanage/orders", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> o : OrderApi.newest(s.where("orders", "supplier_code", code(r)))) {
				if (OrderApi.matches(o, r.p("q[num_or_items_name_cont]"))) {
					out.add(OrderApi.row(o));
				}
			}
			return ok(StandIn.page(out, r.intP("page", 1), r.intP("per", 5)));
		});
		// 参与的竞价: 供应商报过价的项目, 按状态和名称筛选; 成交记录: 已成交且以它的报价成交的项目
		s.get("supmanage/projects", r -> ProcureApi.projects(s, r,
				p -> bidders(p).contains(code(r)) && (r.p("status").isEmpty() || r.p("status").equals(str(p, "status")))));
		s.get("supmanage/deal_bids", r -> ProcureApi.projects(s, r, p -> "9".equals(str(p, "status")) && code(r).equals(winner(p))));
		s.get("supmanage/deliver", r -> move(s, r, "wait_pay", "paid", "卖家已发货", "发货成功"));
		s.get("supmanage/finish", r -> move(s, r, "paid", "finished", "订单已完成", "订单已完成"));
	}

	/** The logged-in supplier's code ("" for a user that is none). */
	static String code(Req r) {
		String code = str(r.user(), "supplier_code");
		return code == null ? "" : code;
	}

	static boolean onShelf(Map<String, Object> p) {
		return dec(p, "price") <= dec(p, "market_price");
	}

	/** A product as the supplier's list shows it (OrdersDemo). */
	static Map<String, Object> product(StandIn s, Map<String, Object> p) {
		return map("product_id", num(p, "id"), "product_name", p.get("name"), "status", onShelf(p) ? "在售" : "已下架",
				"catalog_name", str(s.find("categories", "id", str(p, "category_id")), "name"), "fixed_price", "\u00a5" + p.get("price"),
				"brand_name", p.get("brand_name"), "price", "已售" + str(p, "sales_num") + "件");
	}

	static List<String> bidders(Map<String, Object> p) {
		List<String> codes = new ArrayList<>();
		for (Map<String, Object> b : rows(p, "bids")) {
			codes.add(str(b, "supplier_code"));
		}
		return codes;
	}

	/** The supplier of the lowest bid, or null. */
	static String winner(Map<String, Object> p) {
		Map<String, Object> low = ProcureApi.lowestBid(p);
		return low == null ? null : str(low, "supplier_code");
	}

	/** Moves the supplier's order (no=) from one state to the next, noting it in the order's tracking. */
	static Object move(StandIn s, Req r, String from, String to, String track, String done) {
		Map<String, Object> o = s.find("orders", "num", r.p("no"));
		if (o == null || !code(r).equals(str(o, "supplier_code"))) {
			return fail("没有这个订单");
		}
		if (!from.equals(str(o, "workflow_state"))) {
			return fail("订单当前状态不能进行此操作");
		}
		o.put("workflow_state", to);
		rows(o, "tracks").add(map("time", now("yyyy-MM-dd HH:mm:ss"), "content", track));
		return msg(done);
	}
}
