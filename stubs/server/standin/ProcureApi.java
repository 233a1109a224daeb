/*
 * The stand-in backend's calls for the buyer's procurement (see StandIn): wish lists (purchase_demands),
 * complaints against suppliers, bid projects (ra_projects) with their item lines, and the project and
 * quote pages that FwrxActivity shows. Each user sees and changes only their own rows.
 *
 * Seed rows: purchase_demands {id, user_id, name, tel, product_name, product_url, num, remark};
 * complaints {id, user_id, supplier_code (the target), content, created_at, status (true: handled)};
 * ra_projects {id, user_id, code, created_at, begin_time, status (a key of STATUS), reason, user_name, tel,
 * mobile, area_id ("1-11-111"), address_id, invocice_id, receive_time, payment, is_fond, pay_time,
 * is_show_phone, items [{item_id, name, catalog_id, catalog_name, brand_name, xh, quantity, unit, price,
 * remark}], bids [{supplier_code, price, created_at}]}. A project's name is its first item's, its
 * starting price the items' total; once dealt (9) or voided (4) the lowest bid is the deal.
 * Publishing closes the bidding at once: every supplier whose categories hold all the items bids, and
 * the project waits for the buyer (2), or fails (3) when fewer than rap_num_limit took part.
 */
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.map;
import static standin.StandIn.money;
import static standin.StandIn.msg;
import static standin.StandIn.now;
import static standin.StandIn.num;
import static standin.StandIn.ok;
import static standin.StandIn.rows;
import static standin.StandIn.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ProcureApi {
	/** status key -> label */
	public static final Map<String, String> STATUS = new LinkedHashMap<>();
	/** status key -> the row actions offered (the app acts on these labels) */
	public static final Map<String, List<String>> OPERATIONS = new LinkedHashMap<>();
	private static final String[] FIELDS = { "user_name", "tel", "mobile", "area_id", "address_id", "invocice_id",
			"receive_time", "payment", "is_fond", "pay_time", "is_show_phone" };

	static {
		status("0", "未发布", "发布", "修改项目详情", "修改项目产品详情", "查看项目详情", "删除");
		status("1", "竞价中", "查看项目详情", "查看项目报价详情");
		status("2", "待确认", "成交", "拒收", "查看项目详情", "查看项目报价详情");
		status("3", "流拍", "流拍原因", "重新发布", "修改项目详情", "修改项目产品详情", "查看项目详情", "删除");
		status("4", "交易作废", "查看项目详情", "查看项目报价详情", "删除");
		status("5", "已拒收", "重新发布", "查看项目详情", "查看项目报价详情", "删除");
		status("9", "已成交", "交易作废", "查看项目详情", "查看项目报价详情");
	}

	private static void status(String key, String label, String... operations) {
		STATUS.put(key, label);
		OPERATIONS.put(key, Arrays.asList(operations));
	}

	static void register(StandIn s) {
		// 心愿单
		s.get("purchase_demands", r -> ok(StandIn.page(s.where("purchase_demands", "user_id", r.uid()), r.intP("page", 1), r.intP("per", 10))));
		s.post("purchase_demands", r -> {
			Map<String, Object> row = map("id", s.newId(), "user_id", r.uid());
			String error = wish(row, r);
			if (error == null) {
				s.table("purchase_demands").add(row);
			}
			return error == null ? msg("心愿单已添加") : fail(error);
		});
		s.post("purchase_demands/{id}", r -> {
			Map<String, Object> row = s.own("purchase_demands", r.var("id"), r.uid());
			String error = row == null ? "没有这条心愿单" : wish(row, r);
			return error == null ? msg("心愿单已修改") : fail(error);
		});
		s.delete("purchase_demands/{id}", r -> {
			Map<String, Object> row = s.own("purchase_demands", r.var("id"), r.uid());
			return row != null && s.table("purchase_demands").remove(row) ? msg("删除成功") : fail("没有这条心愿单");
		});

		// 投诉: 对象是供应商
		s.get("complaints", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : s.where("complaints", "user_id", r.uid())) {
				Map<String, Object> sup = s.find("suppliers", "code", str(c, "supplier_code"));
				out.add(map("id", num(c, "id"), "aim", sup.get("name"), "content", c.get("content"), "created_at", c.get("created_at"),
						"status", c.get("status")));
			}
			return ok(out);
		});
		s.get("complaints/new", r -> {
			r.uid();
			return ok(map("comables", comables(s)));
		});
		s.get("complaints/{id}/edit", r -> {
			Map<String, Object> c = s.own("complaints", r.var("id"), r.uid());
			return c == null ? fail("没有这条投诉") : ok(map("comables", comables(s), "content", c.get("content")));
		});
		s.post("complaints/create", r -> {
			Map<String, Object> c = map("id", s.newId(), "user_id", r.uid(), "created_at", now("yyyy-MM-dd HH:mm:ss"), "status", false);
			String error = complaint(s, c, r);
			if (error == null) {
				s.table("complaints").add(c);
			}
			return error == null ? msg("投诉已提交") : fail(error);
		});
		s.post("complaints/{id}/update", r -> {
			Map<String, Object> c = s.own("complaints", r.var("id"), r.uid());
			String error = c == null ? "没有这条投诉" : "true".equals(str(c, "status")) ? "已处理的投诉不能修改" : complaint(s, c, r);
			return error == null ? msg("投诉已修改") : fail(error);
		});
		s.delete("complaints/{id}/destroy", r -> {
			Map<String, Object> c = s.own("complaints", r.var("id"), r.uid());
			return c != null && s.table("complaints").remove(c) ? msg("删除成功") : fail("没有这条投诉");
		});

		// 竞价项目
		s.get("ra_projects", r -> {
			long uid = r.uid();
			return projects(s, r, p -> num(p, "user_id") == uid && (r.p("status").isEmpty() || r.p("status").equals(str(p, "status"))));
		});
		s.get("ra_projects/new", r -> {
			Map<String, Object> form = form(s, r.user());
			List<Map<String, Object>> addresses = s.where("addresses", "user_id", r.uid());
			List<Map<String, Object>> invoices = s.where("invoices", "user_id", r.uid());
			Map<String, Object> area = addresses.isEmpty() ? null : s.find("areas", "id", str(addresses.get(0), "area_id"));
			form.putAll(map("address_id", addresses.isEmpty() ? 0 : num(addresses.get(0), "id"),
					"invocice_id", invoices.isEmpty() ? 0 : num(invoices.get(0), "id"), "user_name", r.user().get("real_name"),
					"tel", "", "mobile", r.user().get("tel"), "begin_time", now("yyyy-MM-dd"),
					"area_id", area == null ? "" : area.get("pcc_ids"), "area_name", area == null ? "" : area.get("pcc_names"),
					"receive_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 86400000L)),
					"payment", "1", "is_fond", false, "pay_time", "", "is_show_phone", true));
			return ok(form);
		});
		s.get("ra_projects/{id}/project_edit", r -> {
			Map<String, Object> p = s.own("ra_projects", r.var("id"), r.uid());
			if (p == null) {
				return fail("没有这个项目");
			}
			Map<String, Object> form = form(s, r.user());
			for (String k : FIELDS) {
				form.put(k, p.get(k));
			}
			form.put("begin_time", p.get("begin_time"));
			form.put("area_name", areaName(s, p));
			return ok(form);
		});
		s.post("ra_projects/create", r -> {
			long id = s.newId();
			Map<String, Object> p = map("id", id, "user_id", r.uid(), "code", "RA" + now("yyyyMMdd") + id, "created_at",
					now("yyyy-MM-dd HH:mm:ss"), "begin_time", now("yyyy-MM-dd"), "status", "0", "reason", "", "items",
					new ArrayList<>(), "bids", new ArrayList<>());
			String error = fill(s, p, r);
			if (error != null) {
				return fail(error);
			}
			s.table("ra_projects").add(p);
			return ok(map("msg", "竞价项目已创建", "ra_project_id", id));
		});
		s.post("ra_projects/{id}/update", r -> {
			Map<String, Object> p = s.own("ra_projects", r.var("id"), r.uid());
			String error = !may(p, "修改项目详情") ? "当前状态不能修改项目" : fill(s, p, r);
			return error == null ? msg("修改成功") : fail(error);
		});
		s.get("ra_projects/{id}/submit", r -> {
			Map<String, Object> p = s.own("ra_projects", r.var("id"), r.uid());
			if (!may(p, "发布") && !may(p, "重新发布")) {
				return fail("当前状态不能发布");
			}
			if (rows(p, "items").isEmpty()) {
				return fail("请先添加品目");
			}
			Map<String, Object> office = office(r.user());
			if (total(p) > Double.parseDouble(str(office, "rap_limit")) * 10000) {
				return fail("竞价总额超过最高限额" + str(office, "rap_limit") + "万元");
			}
			List<Map<String, Object>> bids = new ArrayList<>();
			for (Map<String, Object> sup : s.table("suppliers")) {
				List<String> held = new ArrayList<>();
				for (Object c : (List<?>) sup.get("category_ids")) {
					held.add(String.valueOf(c));
				}
				boolean all = true;
				for (Map<String, Object> item : rows(p, "items")) {
					all &= held.contains(str(item, "catalog_id"));
				}
				if (all) {
					bids.add(map("supplier_code", sup.get("code"), "price", money(total(p) * (0.98 - 0.01 * bids.size())),
							"created_at", now("yyyy-MM-dd HH:mm:ss")));
				}
			}
			boolean enough = bids.size() >= num(office, "rap_num_limit");
			p.putAll(map("bids", bids, "begin_time", now("yyyy-MM-dd"), "status", enough ? "2" : "3",
					"reason", enough ? "" : "参与竞价的供应商不足" + str(office, "rap_num_limit") + "家"));
			return msg("发布成功");
		});
		// 成交 9, 拒收 5, 交易作废 4 (后两者要写原因)
		s.get("ra_projects/{id}/change", r -> {
			Map<String, Object> p = s.own("ra_projects", r.var("id"), r.uid());
			String op = String.valueOf(map("9", "成交", "5", "拒收", "4", "交易作废").get(r.p("status")));
			if (!may(p, op)) {
				return fail("当前状态不能进行此操作");
			}
			if (!op.equals("成交") && r.p("message").trim().isEmpty()) {
				return fail("请填写原因");
			}
			p.put("status", r.p("status"));
			p.put("reason", r.p("message"));
			return msg(op + "成功");
		});
		s.delete("ra_projects/{id}/delete", r -> {
			Map<String, Object> p = s.own("ra_projects", r.var("id"), r.uid());
			return may(p, "删除") && s.table("ra_projects").remove(p) ? msg("删除成功") : fail("当前状态不能删除");
		});

		// 品目
		s.get("ra_items", r -> {
			Map<String, Object> p = s.own("ra_projects", r.p("ra_project_id"), r.uid());
			return p == null ? fail("没有这个项目") : ok(rows(p, "items"));
		});
		s.post("ra_items/create", r -> {
			Map<String, Object> p = s.own("ra_projects", r.p("ra_project_id"), r.uid());
			Map<String, Object> c = s.find("categories", "id", r.p("bid_project_item[catalog_id]"));
			String k = "bid_project_item[";
			String error = !may(p, "修改项目产品详情") ? "当前状态不能修改品目"
					: r.p(k + "name]").trim().isEmpty() ? "请填写产品名称"
					: c == null || num(c, "parent_id") == 0 ? "请选择品目"
					: !r.p(k + "quantity]").matches("[1-9]\\d*") ? "请填写正确的数量"
					: !r.p(k + "price]").matches("\\d+(\\.\\d+)?") ? "请填写正确的单价" : null;
			if (error != null) {
				return fail(error);
			}
			rows(p, "items").add(map("item_id", s.newId(), "name", r.p(k + "name]"), "catalog_id", num(c, "id"), "catalog_name", c.get("name"),
					"brand_name", r.p(k + "brand_name]"), "xh", r.p(k + "xh]"), "quantity", r.p(k + "quantity]"),
					"unit", r.p(k + "unit]"), "price", r.p(k + "price]"), "remark", r.p(k + "remark]")));
			return msg("品目已添加");
		});
		s.delete("ra_items/destroy", r -> {
			Map<String, Object> p = s.own("ra_projects", r.p("ra_project_id"), r.uid());
			if (!may(p, "修改项目产品详情")) {
				return fail("当前状态不能修改品目");
			}
			return rows(p, "items").removeIf(i -> str(i, "item_id").equals(r.p("item_id"))) ? msg("品目已删除") : fail("没有这个品目");
		});

		// 竞价详情页 (FwrxActivity 以 PUT 请求, 回复 data 为 HTML)
		s.any("home/hraproject", r -> {
			r.uid();
			Map<String, Object> p = s.find("ra_projects", "id", r.p("id"));
			if (p == null) {
				return fail("没有这个项目");
			}
			StringBuilder html = new StringBuilder("<h3>" + project(p).get("name") + "</h3><p>项目编号：" + p.get("code")
					+ "</p><p>状态：" + STATUS.get(str(p, "status")) + "</p><p>发起时间：" + p.get("created_at") + "</p><p>联系人："
					+ p.get("user_name") + " " + p.get("mobile") + "</p><p>所在区域：" + areaName(s, p) + "</p><p>收货时间："
					+ p.get("receive_time") + "</p><table><tr><th>产品名称</th><th>品目</th><th>品牌</th><th>型号</th><th>数量</th><th>单价(元)</th></tr>");
			for (Map<String, Object> i : rows(p, "items")) {
				html.append("<tr><td>" + i.get("name") + "</td><td>" + i.get("catalog_name") + "</td><td>" + i.get("brand_name") + "</td><td>"
						+ i.get("xh") + "</td><td>" + i.get("quantity") + i.get("unit") + "</td><td>" + i.get("price") + "</td></tr>");
			}
			return ok(html.append("</table>").toString());
		});
		s.any("home/hrabid", r -> {
			r.uid();
			Map<String, Object> p = s.find("ra_projects", "id", r.p("ra_project_id"));
			if (p == null) {
				return fail("没有这个项目");
			}
			StringBuilder html = new StringBuilder("<h3>" + project(p).get("name") + " 报价详情</h3><table><tr><th>供应商</th><th>报价(元)</th><th>报价时间</th></tr>");
			for (Map<String, Object> b : rows(p, "bids")) {
				html.append("<tr><td>" + s.find("suppliers", "code", str(b, "supplier_code")).get("name") + "</td><td>" + b.get("price")
						+ "</td><td>" + b.get("created_at") + "</td></tr>");
			}
			return ok(html.append("</table>").toString());
		});
	}

	/** The projects that pass the test and whose name holds name=, newest first, ten a page, with status_hash. */
	static Object projects(StandIn s, Req r, Predicate<Map<String, Object>> test) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> p : s.table("ra_projects")) {
			Map<String, Object> row = project(p);
			if (test.test(p) && str(row, "name").contains(r.p("name"))) {
				out.add(0, row);
			}
		}
		Map<String, Object> reply = ok(StandIn.page(out, r.intP("page", 1), 10));
		reply.put("status_hash", STATUS);
		return reply;
	}

	/** A project as the lists show it (JJMode). */
	public static Map<String, Object> project(Map<String, Object> p) {
		List<Map<String, Object>> items = rows(p, "items");
		Map<String, Object> deal = lowestBid(p);
		String key = str(p, "status");
		return map("bid_project_id", str(p, "id"), "code", p.get("code"), "created_at", p.get("created_at"), "begin_time", p.get("begin_time"),
				"name", items.isEmpty() ? "" : items.get(0).get("name") + (items.size() > 1 ? "等" + items.size() + "项" : ""),
				"init_price", money(total(p)), "bid_price", (key.equals("9") || key.equals("4")) && deal != null ? money(StandIn.dec(deal, "price")) : "",
				"status", STATUS.get(key), "reason", p.get("reason"), "status_operation", OPERATIONS.get(key));
	}

	/** The lowest of the suppliers' bids on a project, or null. */
	static Map<String, Object> lowestBid(Map<String, Object> p) {
		Map<String, Object> low = null;
		for (Map<String, Object> b : rows(p, "bids")) {
			low = low == null || StandIn.dec(b, "price") < StandIn.dec(low, "price") ? b : low;
		}
		return low;
	}

	private static double total(Map<String, Object> p) {
		double total = 0;
		for (Map<String, Object> i : rows(p, "items")) {
			total += StandIn.dec(i, "price") * num(i, "quantity");
		}
		return total;
	}

	private static boolean may(Map<String, Object> p, String operation) {
		return p != null && OPERATIONS.get(str(p, "status")).contains(operation);
	}

	private static String areaName(StandIn s, Map<String, Object> p) {
		String ids = String.valueOf(p.get("area_id"));
		Map<String, Object> a = s.find("areas", "id", ids.substring(ids.lastIndexOf('-') + 1));
		return a == null ? "" : str(a, "pcc_names");
	}

	/** 竞价限额, 按用户类型 (金额以万元计) */
	private static Map<String, Object> office(Map<String, Object> u) {
		String type = str(u, "user_type");
		return map("user_type", type, "rap_limit", type.equals("1") ? "5" : type.equals("2") ? "50" : "200",
				"rap_num_limit", type.equals("3") ? "3" : "2", "rap_question_money", type.equals("1") ? "0" : "20");
	}

	/** What the project form offers whatever the project: addresses, invoices, limits, payments. */
	private static Map<String, Object> form(StandIn s, Map<String, Object> u) {
		return map("address", s.where("addresses", "user_id", num(u, "id")), "invoices", s.where("invoices", "user_id", num(u, "id")),
				"personal_office", office(u), "payment_id", map("2", "预付款", "1", "货到付款"));
	}

	/** Copies the posted ra_project into the project; the error, or null. */
	private static String fill(StandIn s, Map<String, Object> p, Req r) {
		Map<String, Object> f = r.obj("ra_project");
		if (str(f, "user_name") == null || str(f, "user_name").trim().isEmpty()) {
			return "请填写联系人";
		}
		if (s.own("addresses", str(f, "address_id"), num(p, "user_id")) == null) {
			return "请选择收货地址";
		}
		if (areaName(s, f).isEmpty()) {
			return "请选择所在区域";
		}
		for (String k : FIELDS) {
			if (f.containsKey(k)) {
				p.put(k, f.get(k));
			}
		}
		return null;
	}

	private static List<Map<String, Object>> comables(StandIn s) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> sup : s.table("suppliers")) {
			out.add(map("id", sup.get("code"), "name", sup.get("name")));
		}
		return out;
	}

	/** Copies a posted complaint (uid: the supplier's code); the error, or null. */
	private static String complaint(StandIn s, Map<String, Object> c, Req r) {
		if (s.find("suppliers", "code", r.p("uid")) == null) {
			return "请选择投诉对象";
		}
		if (r.p("content").trim().isEmpty()) {
			return "请填写投诉内容";
		}
		c.put("supplier_code", r.p("uid"));
		c.put("content", r.p("content"));
		return null;
	}

	/** Copies a posted purchase_demand into the row; the error, or null. */
	private static String wish(Map<String, Object> row, Req r) {
		Map<String, Object> w = r.obj("purchase_demand");
		if (str(w, "num") == null || !str(w, "num").matches("[1-9]\\d*")) {
			return "请填写正确的商品数量";
		}
		for (String k : new String[] { "name", "tel", "product_name", "product_url", "num", "remark" }) {
			row.put(k, str(w, k));
		}
		return null;
	}
}
