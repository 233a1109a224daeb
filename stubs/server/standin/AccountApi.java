/*
 * The stand-in backend's calls for addresses, invoices and the area pickers (see StandIn).
 * Each user sees and changes only their own rows. The app posts invoice_type as text
 * ("增值税普通发票"); it is kept as the number the lists read back (1, or 2 for 增值税专用发票).
 */
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.map;
import static standin.StandIn.msg;
import static standin.StandIn.num;
import static standin.StandIn.ok;
import static standin.StandIn.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountApi {
	static void register(StandIn s) {
		for (String table : new String[] { "addresses", "invoices" }) {
			s.get(table, r -> ok(StandIn.page(s.where(table, "user_id", r.uid()), r.intP("page", 1), r.intP("per", 10))));
			s.post(table, r -> {
				Map<String, Object> row = map("id", s.newId(), "user_id", r.uid());
				String error = fill(s, table, row, r);
				if (error == null) {
					s.table(table).add(row);
				}
				return error == null ? msg("添加成功") : fail(error);
			});
			s.post(table + "/{id}", r -> {
				Map<String, Object> row = s.own(table, r.var("id"), r.uid());
				if (row == null) {
					return fail("没有这条记录");
				}
				String error = fill(s, table, row, r);
				return error == null ? msg("修改成功") : fail(error);
			});
			s.delete(table + "/{id}", r -> {
				Map<String, Object> row = s.own(table, r.var("id"), r.uid());
				if (row == null) {
					return fail("没有这条记录");
				}
				s.table(table).remove(row);
				return msg("删除成功");
			});
		}
		s.get("areas/provinces", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> a : s.where("areas", "parent_id", 0)) {
				out.add(map("id", num(a, "id"), "provinceName", a.get("name")));
			}
			return ok(out);
		});
		s.get("areas/next_select", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> a : s.where("areas", "parent_id", r.p("parent_id"))) {
				out.add(map("id", num(a, "id"), "name", a.get("name"), "pcc_names", a.get("pcc_names"), "pcc_ids", a.get("pcc_ids")));
			}
			return ok(out);
		});
	}

	/** Copies the posted address or invoice into the row; the error, or null. */
	private static String fill(StandIn s, String table, Map<String, Object> row, Req r) {
		if (table.equals("addresses")) {
			Map<String, Object> a = r.obj("address");
			List<String> names = HomeApi.areaNames(s, num(a, "area_id"));
			if (names.size() != 3) {
				return "请选择所在地区";
			}
			row.putAll(map("area_id", num(a, "area_id"), "consignee_name", a.get("consignee_name"), "mobile", a.get("mobile"),
					"street", a.get("street"), "province", names.get(0), "city", names.get(1), "county", names.get(2)));
		} else {
			Map<String, Object> i = r.obj("invoice");
			row.putAll(map("title", i.get("title"), "invoice_type", "增值税专用发票".equals(str(i, "invoice_type")) ? 2 : 1,
					"content_type", i.get("content_type")));
		}
		return null;
	}
}
