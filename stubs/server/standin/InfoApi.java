/*
 * The stand-in backend's calls for the update check and download, the info list, feedback (see StandIn).
 *
 * Seed rows they read: updates {version, downloadUrl} (the version offered, one row); infos {id, title,
 * info_type, ic, area, created_at, is_coll}; feedbacks {id, name, content, email, user_id} are kept as sent, from a logged-in user.
 */
package standin;

import static standin.StandIn.map;
import static standin.StandIn.ok;
import static standin.StandIn.str;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoApi {
	static void register(StandIn s) {
		// https://www.store.example: 最新版本和它的安装包 (别的文件名: 404)
		s.get("api/v1/update.do", r -> ok(s.table("updates").get(0)));
		s.get("downloads/{file}", r -> {
			if (!str(s.table("updates").get(0), "downloadUrl").equals("/downloads/" + r.var("file"))) {
				throw new FileNotFoundException(r.var("file"));
			}
			return "安装包 ".repeat(8000).getBytes(StandardCharsets.UTF_8);
		});
		// https://www.portal.example: 信息列表，按标题搜索，每页20条
		s.get("wap/infos.json", r -> {
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> row : s.table("infos")) {
				if (str(row, "title").contains(r.p("k"))) {
					found.add(row);
				}
			}
			return map("count", found.size(), "datas", StandIn.page(found, r.intP("page", 1), 20));
		});
		s.post("feedbacks", r -> {
			long uid = r.uid();
			s.table("feedbacks").add(map("id", s.newId(), "name", r.p("name"), "content", r.p("content"),
					"email", r.p("email"), "user_id", uid));
			return StandIn.msg("感谢您的反馈，我们会尽快处理");
		});
	}
}
