/* The stand-in backend's user calls (see StandIn): log in, register, change password, info, counters, role switch. */
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.map;
import static standin.StandIn.num;
import static standin.StandIn.ok;
import static standin.StandIn.str;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserApi {
	static void register(StandIn s) {
		s.post("user/login", r -> {
			Map<String, Object> u = s.find("users", "login_name", r.p("login"));
			if (u == null || !r.p("password").equals(str(u, "password"))) {
				return fail("用户名或密码错误");
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			s.tokens.put(token, num(u, "id"));
			return ok(map("token", token));
		});
		s.post("user", r -> {
			Map<String, Object> errors = new LinkedHashMap<>();
			String email = r.p("user[email]"), login = r.p("user[login_name]"), tel = r.p("user[tel]");
			String password = r.p("user[password]");
			if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
				errors.put("email", new String[] { "格式不正确" });
			}
			if (login.trim().isEmpty()) {
				errors.put("login_name", new String[] { "不能为空" });
			} else if (s.find("users", "login_name", login) != null) {
				errors.put("login_name", new String[] { "已经被使用" });
			}
			if (password.length() < 6) {
				errors.put("password", new String[] { "过短（最短为 6 个字符）" });
			} else if (!password.equals(r.p("user[password_confirmation]"))) {
				errors.put("password_confirmation", new String[] { "两次输入的密码不一致" });
			}
			if (r.p("user[real_name]").trim().isEmpty()) {
				errors.put("real_name", new String[] { "不能为空" });
			}
			if (!tel.matches("\\d{11}")) {
				errors.put("tel", tel.isEmpty() ? new String[] { "不能为空", "格式不正确" } : new String[] { "格式不正确" });
			}
			if (!errors.isEmpty()) {
				return map("status", false, "error_msg", errors);
			}
			Map<String, String> types = new LinkedHashMap<>();
			types.put("1", "个人用户");
			s.table("users").add(map("id", s.newId(), "login_name", login, "password", password, "email", email, "tel", tel,
					"real_name", r.p("user[real_name]"), "user_type", "1", "user_types", types));
			return map("status", true, "msg", "注册成功");
		});
		s.post("user/change", r -> {
			Map<String, Object> u = r.user();
			if (!r.p("oldword").equals(str(u, "password"))) {
				return fail("原密码错误");
			}
			if (r.p("word").length() < 6) {
				return fail("新密码过短（最短为 6 个字符）");
			}
			if (!r.p("word").equals(r.p("reword"))) {
				return fail("两次输入的新密码不一致");
			}
			u.put("password", r.p("word"));
			s.tokens.values().removeIf(id -> id == num(u, "id"));
			return ok("密码修改成功，请重新登录");
		});
		s.get("user/info", r -> {
			Map<String, Object> u = r.user();
			return ok(map("real_name", u.get("real_name"), "user_type", str(u, "user_type"), "user_types", u.get("user_types")));
		});
		s.get("user/my_info", r -> {
			long id = r.uid();
			List<Map<String, Object>> orders = s.where("orders", "user_id", id);
			return ok(map("mark_num", s.where("marks", "user_id", id).size(),
					"purchase_demand_num", s.where("purchase_demands", "user_id", id).size(),
					"invoice_num", s.where("invoices", "user_id", id).size(),
					"order_wait_pay_num", count(orders, "wait_pay"), "order_paid_num", count(orders, "paid"),
					"order_review_num", count(orders, "finished"), "orde_returning_num", count(orders, "returning")));
		});
		s.post("user/type", r -> {
			Map<String, Object> u = r.user();
			@SuppressWarnings("unchecked")
			Map<String, Object> types = (Map<String, Object>) u.get("user_types");
			if (!types.containsKey(r.p("user_type"))) {
				return fail("没有这个角色");
			}
			u.put("user_type", r.p("user_type"));
			return ok("已切换为" + types.get(r.p("user_type")));
		});
	}

	private static int count(List<Map<String, Object>> orders, String state) {
		int n = 0;
		for (Map<String, Object> o : orders) {
			if (state.equals(str(o, "workflow_state"))) {
				n++;
			}
		}
		return n;
	}
}
