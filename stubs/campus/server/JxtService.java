// Stand-in for the school's web services (the app's server can't be had): see the class comment below.
package campus.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the school's home-school web service (JxtWebService): dynamics (notices and
 * homework posts) with their comments and likes, published, listed, read, commented and deleted
 * in the Store.
 */
class JxtService {

	static JSONObject answer(Store s, String op, Map<String, String> p) throws Exception {
		switch (op) {
		case "getDynamicListForPublisher": {
			JSONObject u = s.user(p.get("userId"));
			if (u == null)
				return Store.status("404", "用户不存在");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject d : visible(s, u))
				rows.add(row(s, d, u.getString("id")));
			return Store.page(Store.ok("查询成功"), rows, ImService.intOf(p.get("page")), ImService.intOf(p.get("rows")));
		}
		case "add": {
			JSONObject u = s.user(p.get("curUserId"));
			if (u == null)
				return Store.status("404", "用户不存在");
			JSONObject course = p.get("courseId") == null ? null : s.find("courses", p.get("courseId"));
			JSONObject d = s.insert("dynamics", new JSONObject().put("publisherId", u.getString("id"))
					.put("type", p.get("noticeType") == null ? "通知" : p.get("noticeType"))
					.put("courseName", course == null ? "" : course.optString("courseName"))
					.put("content", p.get("content") == null ? "" : p.get("content")).put("time", Store.now())
					.put("classIds", new JSONArray(Store.ids(p.get("receiveClassIds"))))
					.put("attachments", new JSONArray(Store.ids(p.get("pictures"))))
					.put("likes", new JSONArray()).put("comments", new JSONArray()));
			return Store.ok("发布成功").put("dynamicId", d.getString("id"));
		}
		}
		if (!"getDynamicDetail".equals(op) && !"comment".equals(op) && !"delete".equals(op))
			return null;
		JSONObject d = s.find("dynamics", p.get("dynamicId"));
		JSONObject u = s.user(p.get("curUserId") == null ? "" : p.get("curUserId"));
		if (d == null)
			return Store.status("404", "动态不存在");
		if (u == null)
			return Store.status("404", "用户不存在");
		switch (op) {
		case "getDynamicDetail":
			return Store.ok("查询成功").put("object", detail(s, d, u.getString("id")));
		case "comment": {
			String to = p.get("replyToUserId") == null ? "" : p.get("replyToUserId");
			if (p.get("content") == null || p.get("content").trim().isEmpty())
				return Store.status("400", "评论内容不能为空");
			d.getJSONArray("comments").put(new JSONObject().put("id", s.newId()).put("userId", u.getString("id"))
					.put("replyToUserId", to).put("content", p.get("content")).put("time", Store.now()));
			return Store.ok("评论成功");
		}
		default: // delete
			if (!d.optString("publisherId").equals(u.getString("id")))
				return Store.status("403", "只能删除自己发布的动态");
			s.remove("dynamics", d);
			return Store.ok("删除成功");
		}
	}

	/** The dynamics a user sees, newest first: his own and those sent to his classes (or to all). */
	static List<JSONObject> visible(Store s, JSONObject u) throws Exception {
		List<String> classIds = s.classIdsOf(u);
		List<JSONObject> shown = new ArrayList<JSONObject>();
		for (JSONObject d : s.rows("dynamics", null, null)) {
			List<String> to = Store.strings(d.optJSONArray("classIds"));
			boolean mine = d.optString("publisherId").equals(u.optString("id"));
			if (mine || to.isEmpty() || !Collections.disjoint(to, classIds))
				shown.add(0, d);
		}
		return shown;
	}

	static JSONObject row(Store s, JSONObject d, String viewerId) throws Exception {
		JSONObject publisher = s.user(d.optString("publisherId"));
		return new JSONObject().put("dynamicId", d.getString("id"))
				.put("publisherName", s.name(publisher)).put("publisherAvatar", publisher == null ? "" : publisher.optString("avatar"))
				.put("publisherTime", d.optString("time")).put("content", d.optString("content")).put("type", d.optString("type"))
				.put("courseName", d.optString("courseName")).put("attachments", d.optJSONArray("attachments") == null ? new JSONArray() : d.getJSONArray("attachments"))
				.put("feedNum", d.getJSONArray("comments").length()).put("likeNum", d.getJSONArray("likes").length())
				.put("currentIsLike", Store.contains(d.getJSONArray("likes"), viewerId));
	}

	private static JSONObject detail(Store s, JSONObject d, String viewerId) throws Exception {
		JSONArray feeds = new JSONArray();
		JSONArray comments = d.getJSONArray("comments");
		for (int i = 0; i < comments.length(); i++) {
			JSONObject c = comments.getJSONObject(i);
			JSONObject from = s.user(c.optString("userId"));
			JSONObject to = s.user(c.optString("replyToUserId"));
			boolean reply = to != null && !to.optString("id").equals(d.optString("publisherId"));
			feeds.put(new JSONObject().put("id", c.optString("id")).put("commentUserId", c.optString("userId"))
					.put("commentUserNickName", s.name(from)).put("commentUserAvatar", from == null ? "" : from.optString("avatar"))
					.put("commentTime", c.optString("time")).put("content", c.optString("content")).put("reply", reply)
					.put("replyToUserId", c.optString("replyToUserId")).put("replyToUserNickName", s.name(to))
					.put("replyToUserAvatar", to == null ? "" : to.optString("avatar")));
		}
		JSONArray likes = new JSONArray();
		for (String id : Store.strings(d.getJSONArray("likes"))) {
			JSONObject liker = s.user(id);
			if (liker != null)
				likes.put(new JSONObject().put("id", id).put("nickName", s.name(liker)).put("userAvatar", liker.optString("avatar")));
		}
		return row(s, d, viewerId).put("feeds", feeds).put("likes", likes);
	}
}
