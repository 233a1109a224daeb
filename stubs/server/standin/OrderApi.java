/*
 * The stand-in backend's calls for order lists, details, tracking, state changes and reviews (see StandIn).
 *
 * Seed rows: orders {num, user_id, supplier_code, emall_num, workflow_state, created_at, payment, remark,
 * invoice_id, invoice_title, invoice_type, deliver_info, freight, parent_num, rejected_reason, invoice_url,
 * emall_message, reviewed, items:[{id, product_id, name, price, num, cover_url, is_sale}], tracks:[{time, content}]}.
 * Totals come from the items and freight, linkinfo from parent_num.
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OrderApi {
	static void register(StandIn s) {
		// 订单列表: 新的在前, 按订单号或商品名搜索, 按状态筛选
		s.get("orders", r -> {
			String text = r.p("q[num_or_items_name_cont]"), state = r.p("q[workflow_state_eq]");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> o : newest(s.where("orders", "user_id", r.uid()))) {
				if ((state.isEmpty() || state.equals(str(o, "workflow_state"))) && matches(o, text)) {
					out.add(row(o));
				}
			}
			return ok(StandIn.page(out, r.intP("page", 1), r.intP("per", 5)));
		});
		// 待评价: 已完成且未评价
		s.get("orders/customer_review", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> o : newest(s.where("orders", "user_id", r.uid()))) {
				if ("finished".equals(str(o, "workflow_state")) && !Boolean.TRUE.equals(o.get("reviewed"))) {
					out.add(row(o));
				}
			}
			return ok(StandIn.page(out, r.intP("page", 1), r.intP("per", 5)));
		});
		s.get("orders/{num}", r -> {
			Map<String, Object> o = visible(s, r);
			if (o == null) {
				return fail("没有这个订单");
			}
			List<String> link = new ArrayList<>();
			if (o.get("parent_num") != null) {
				link.add(str(o, "parent_num"));
			} else {
				for (Map<String, Object> sub : s.where("orders", "parent_num", o.get("num"))) {
					link.add(str(sub, "num"));
				}
			}
			return ok(Arrays.asList(map("num", o.get("num"), "emall_num", o.get("emall_num"), "state", o.get("workflow_state"),
					"linkinfo", link, "order_items", o.get("items"), "payment", o.get("payment"), "emall_message",
					o.get("emall_message"), "invoice_title", o.get("invoice_title"), "invoice_type", o.get("invoice_type"),
					"deliver_info", o.get("deliver_info"), "remark", o.get("remark"), "total", total(o), "freight",
					o.get("freight"), "created_at", o.get("created_at"))));
		});
		s.get("orders/{num}/track", r -> {
			Map<String, Object> o = visible(s, r);
			if (o == null) {
				return fail("没有这个订单");
			}
			List<Map<String, Object>> tracks = rows(o, "tracks");
			return tracks == null || tracks.isEmpty() ? msg("暂无物流信息") : ok(map("track", tracks));
		});
		s.get("orders/{num}/finish", r -> change(s, r, "paid", "finished", "确认收货成功"));
		s.get("orders/{num}/reject", r -> r.p("message").trim().isEmpty() ? fail("请填写拒收原因")
				: change(s, r, "paid", "rejected", "已拒收"));
		s.get("orders/{num}/cancel", r -> r.p("message").trim().isEmpty() ? fail("请填写取消原因")
				: change(s, r, "wait_pay wait_payment stockout half_canceled", "canceled", "订单已取消"));
		// 评价一个订单商品, 评价加到该商品的评价里
		s.post("order_items/{id}/comment", r -> {
			Map<String, Object> u = r.user();
			Map<String, Object> o = s.find("orders", "num", r.p("id"));
			if (o == null || num(o, "user_id") != num(u, "id") || !"finished".equals(str(o, "workflow_state"))) {
				return fail("只能评价自己已完成的订单");
			}
			Map<String, Object> review = r.obj("review");
			if (str(review, "content") == null || str(review, "content").trim().isEmpty()) {
				return fail("请填写评价内容");
			}
			for (Map<String, Object> item : rows(o, "items")) {
				if (str(item, "id").equals(r.var("id"))) {
					List<Map<String, Object>> reviews = rows(HomeApi.product(s, num(item, "product_id")), "reviews");
					reviews.add(0, map("content", review.get("content"), "total_rating", num(review, "total_rating"),
							"username", str(u, "real_name").substring(0, 1) + "**",
							"created_at", now("yyyy-MM-dd HH:mm:ss")));
					o.put("reviewed", true);
					return msg("评价成功");
				}
			}
			return fail("没有这个订单商品");
		});
	}

	/** The orders sorted newest first. */
	static List<Map<String, Object>> newest(List<Map<String, Object>> orders) {
		orders.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
		return orders;
	}

	/** The order of the path's num when the user bought it or is its supplier. */
	static Map<String, Object> visible(StandIn s, Req r) {
		Map<String, Object> u = r.user(), o = s.find("orders", "num", r.var("num"));
		return o != null && (num(o, "user_id") == num(u, "id") || str(o, "supplier_code").equals(str(u, "supplier_code"))) ? o : null;
	}

	/** Moves the buyer's order from one of the states in from to state, keeping the message as its reason. */
	static Object change(StandIn s, Req r, String from, String state, String done) {
		Map<String, Object> o = s.find("orders", "num", r.var("num"));
		if (o == null || num(o, "user_id") != r.uid()) {
			return fail("没有这个订单");
		}
		if (!Arrays.asList(from.split(" ")).contains(str(o, "workflow_state"))) {
			return fail("订单当前状态不能进行此操作");
		}
		o.put("workflow_state", state);
		if (!r.p("message").isEmpty()) {
			o.put("rejected_reason", r.p("message"));
		}
		return msg(done);
	}

	static boolean matches(Map<String, Object> o, String text) {
		if (str(o, "num").contains(text)) {
			return true;
		}
		for (Map<String, Object> item : rows(o, "items")) {
			if (str(item, "name").contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** Items' total plus freight, as text with two decimals. */
	public static String total(Map<String, Object> o) {
		double t = dec(o, "freight");
		for (Map<String, Object> item : rows(o, "items")) {
			t += dec(item, "price") * num(item, "num");
		}
		return money(t);
	}

	/** A list row: num, workflow_state, items, order_total, invoice_url, rejected_reason. */
	static Map<String, Object> row(Map<String, Object> o) {
		return map("num", o.get("num"), "workflow_state", o.get("workflow_state"), "items", o.get("items"),
				"order_total", total(o), "invoice_url", o.get("invoice_url"), "rejected_reason", o.get("rejected_reason"));
	}
}
