// Stand-in for the school's web services (the app's server can't be had): see the class comment below.
package campus.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.easemob.chat.EMGroupManager;

/**
 * Stands in for the school's IM web services (loginService, userService, groupService,
 * appImageService): login, users and contacts, friends and blacklist, chat groups and their
 * members, the splash image. Each answer is the JSON the app's parsers read, computed from the Store.
 * Each chat group it keeps is the chat service's group of the same id (keepInChat), as the school's
 * server has the chat server keep it.
 */
class ImService {

	static JSONObject answer(Store s, String op, Map<String, String> p) throws Exception {
		switch (op) {
		case "loginForMobile": {
			JSONObject u = s.user(p.get("userName"));
			if (u == null)
				return Store.status("400", "用户不存在");
			if (!Store.passwordMatches(u, p.get("pwd")))
				return Store.status("400", "密码错误");
			return Store.ok("登录成功").put("user", s.userRow(u));
		}
		case "updatePassword": {
			JSONObject u = s.user(p.get("userId"));
			if (u == null || !Store.passwordMatches(u, p.get("oldPassword")))
				return Store.status("400", "原密码错误");
			u.put("password", p.get("newPassword"));
			return Store.ok("密码修改成功");
		}
		case "updateCurrentInfo": {
			JSONObject u = s.user(p.get("userId"));
			if (u == null)
				return Store.status("404", "用户不存在");
			String avatar = p.get("avatarByte");
			if (avatar != null && !avatar.isEmpty()) {
				String type = p.get("avatarType") == null ? ".png" : p.get("avatarType");
				String path = "upload/avatar/" + u.getString("id") + "-" + s.newId() + type;
				s.files.put(path, Base64.getMimeDecoder().decode(avatar));
				u.put("avatar", path);
			}
			if (p.get("nickName") != null)
				u.put("nickName", p.get("nickName"));
			if (p.get("sign") != null)
				u.put("sign", p.get("sign"));
			s.touch("Roster");
			return Store.ok("修改成功").put("avatarPath", u.optString("avatar"));
		}
		case "getContactlists": {
			JSONObject u = s.user(p.get("userId"));
			if (u == null)
				return Store.status("404", "用户不存在");
			List<JSONObject> friends = new ArrayList<JSONObject>();
			for (String id : Store.strings(u.optJSONArray("friends")))
				if (s.user(id) != null && !Store.contains(u.optJSONArray("blacklist"), id))
					friends.add(s.userRow(s.user(id)));
			return Store.page(Store.ok("查询成功").put("updateTime", s.updateTime("Roster")), friends, 0, 0);
		}
		case "getBlackList": {
			JSONObject u = s.user(p.get("userId"));
			List<JSONObject> blocked = new ArrayList<JSONObject>();
			for (String id : Store.strings(u == null ? null : u.optJSONArray("blacklist")))
				if (s.user(id) != null)
					blocked.add(s.userRow(s.user(id)));
			if (blocked.isEmpty())
				return Store.status("400", "黑名单为空");
			return Store.page(Store.ok("查询成功"), blocked, 0, 0);
		}
		case "removeBlackList": {
			JSONObject u = s.user(p.get("ownerUserId"));
			JSONObject friend = s.user(p.get("friendUserId"));
			if (u == null || friend == null || !Store.contains(u.optJSONArray("blacklist"), friend.getString("id")))
				return Store.status("404", "该用户不在黑名单中");
			Store.removeValue(u.getJSONArray("blacklist"), friend.getString("id"));
			s.touch("Roster");
			return Store.ok("已移出黑名单");
		}
		case "addFriendSingle": {
			JSONObject u = s.user(p.get("ownerUserId"));
			JSONObject friend = s.user(p.get("friendUserId"));
			if (u == null || friend == null)
				return Store.status("404", "用户不存在");
			if (u == friend)
				return Store.status("400", "不能添加自己为好友");
			if (Store.contains(u.optJSONArray("friends"), friend.getString("id")))
				return Store.status("201", "已经是好友");
			befriend(u, friend);
			befriend(friend, u);
			s.touch("Roster");
			return Store.ok("添加好友成功");
		}
		case "searchContacts": {
			String key = p.get("userNameOrNickName");
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject u : s.rows("users", null, null))
				if (u.optString("userName").contains(key) || u.optString("nickName").contains(key) || u.optString("realName").contains(key))
					found.add(s.userRow(u));
			return Store.page(Store.ok("查询成功"), found, intOf(p.get("page")), intOf(p.get("rows")));
		}
		case "searchContactsByUserId":
		case "searchContactsByUserName": {
			JSONObject u = s.user(p.containsKey("userId") ? p.get("userId") : p.get("userName"));
			if (u == null)
				return Store.status("404", "用户不存在");
			return Store.ok("查询成功").put("user", s.userRow(u));
		}
		case "getLastImage": {
			JSONArray images = s.table("images");
			if (images.length() == 0)
				return Store.status("404", "没有图片");
			return Store.ok("查询成功").put("imImage", images.getJSONObject(images.length() - 1));
		}
		default:
			return groups(s, op, p);
		}
	}

	private static void befriend(JSONObject u, JSONObject friend) throws Exception {
		if (!u.has("friends"))
			u.put("friends", new JSONArray());
		u.getJSONArray("friends").put(friend.getString("id"));
	}

	static int intOf(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private static JSONObject groups(Store s, String op, Map<String, String> p) throws Exception {
		if ("joinedGroups".equals(op) || "getJoinedGroupMembers".equals(op)) {
			JSONObject u = s.user(p.get("userId"));
			if (u == null)
				return Store.status("404", "用户不存在");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject g : s.rows("groups", null, null)) {
				if (member(g, u.getString("id")) == null)
					continue;
				if ("joinedGroups".equals(op))
					rows.add(groupRow(s, g));
				else
					rows.addAll(memberRows(s, g, null));
			}
			return Store.page(Store.ok("查询成功"), rows, 0, 0);
		}
		if ("createGroup".equals(op)) {
			JSONObject owner = s.user(p.get("ownerUserId"));
			if (owner == null)
				return Store.status("404", "用户不存在");
			JSONObject g = new JSONObject().put("groupId", "1" + s.newId())
					.put("groupName", p.get("groupName")).put("description", p.get("description") == null ? "" : p.get("description"))
					.put("public", Boolean.parseBoolean(p.get("isPublic"))).put("membersOnly", Boolean.parseBoolean(p.get("membersOnly")))
					.put("allowInvites", Boolean.parseBoolean(p.get("allowInvites"))).put("maxUsers", intOf(p.get("maxUsers")))
					.put("ownerUserId", owner.getString("id")).put("createDate", Store.now()).put("imGroupType", "自定义群")
					.put("members", new JSONArray());
			addMember(g, owner.getString("id"));
			for (String id : Store.ids(p.get("groupMembers")))
				if (s.user(id) != null && member(g, s.user(id).getString("id")) == null)
					addMember(g, s.user(id).getString("id"));
			s.insert("groups", g);
			keepInChat(g, true);
			return Store.ok("创建成功").put("groupId", g.getString("groupId"));
		}
		if (!Arrays.asList("getGroupDetail", "getAllMembersByGroupId", "updateGroup", "deleteGroup", "quitGroup",
				"deleteUserFromGroup", "addBatchUserToGroup").contains(op))
			return null;
		JSONObject g = group(s, p.get("groupId"));
		if (g == null)
			return Store.status("404", "群组不存在");
		String owner = g.optString("ownerUserId");
		switch (op) {
		case "getGroupDetail":
			return Store.ok("查询成功").put("group", groupRow(s, g));
		case "getAllMembersByGroupId":
			return Store.page(Store.ok("查询成功"), memberRows(s, g, Boolean.valueOf(p.get("inBlackList"))), 0, 0);
		case "updateGroup":
			if (!owner.equals(idOf(s, p.get("ownerUserId"))))
				return Store.status("403", "只有群主可以修改群组");
			if (p.get("groupName") != null)
				g.put("groupName", p.get("groupName"));
			if (p.get("description") != null)
				g.put("description", p.get("description"));
			if (intOf(p.get("maxUsers")) > 0)
				g.put("maxUsers", intOf(p.get("maxUsers")));
			keepInChat(g, true);
			return Store.ok("修改成功");
		case "deleteGroup":
			if (!owner.equals(idOf(s, p.get("ownerUserId"))))
				return Store.status("403", "只有群主可以解散群组");
			s.remove("groups", g);
			keepInChat(g, false);
			return Store.ok("群组已解散");
		case "quitGroup": {
			String userId = idOf(s, p.get("userId"));
			if (owner.equals(userId))
				return Store.status("400", "群主不能退出群组");
			if (!removeMember(g, userId))
				return Store.status("404", "不是群成员");
			keepInChat(g, true);
			return Store.ok("已退出群组");
		}
		case "deleteUserFromGroup":
			if (!owner.equals(idOf(s, p.get("currUserId"))))
				return Store.status("403", "只有群主可以移除成员");
			if (!removeMember(g, idOf(s, p.get("userId"))))
				return Store.status("404", "不是群成员");
			keepInChat(g, true);
			return Store.ok("移除成功");
		default: { // addBatchUserToGroup
			if (!owner.equals(idOf(s, p.get("currUserId"))) && !g.optBoolean("allowInvites"))
				return Store.status("403", "只有群主可以邀请成员");
			JSONArray failed = new JSONArray();
			for (String id : Store.ids(p.get("userId"))) {
				JSONObject u = s.user(id);
				if (u == null || g.optInt("maxUsers") > 0 && g.getJSONArray("members").length() >= g.optInt("maxUsers"))
					failed.put(id);
				else if (member(g, u.getString("id")) == null)
					addMember(g, u.getString("id"));
			}
			keepInChat(g, true);
			if (failed.length() > 0)
				return Store.status("201", "部分成员添加失败").put("failUserIds", failed);
			return Store.ok("添加成功");
		}
		}
	}

	/** The chat service's group of this id gets the group's name, owner and members, or is gone (kept false). */
	static void keepInChat(JSONObject g, boolean kept) throws JSONException {
		List<String> members = new ArrayList<String>();
		for (int i = 0; i < g.getJSONArray("members").length(); i++)
			members.add(g.getJSONArray("members").getJSONObject(i).optString("userId"));
		EMGroupManager.getInstance().keepGroup(g.getString("groupId"), g.optString("groupName"), g.optString("description"),
				g.optString("ownerUserId"), g.optBoolean("public"), g.optBoolean("membersOnly"), kept ? members : null);
	}

	private static String idOf(Store s, String idOrName) throws Exception {
		JSONObject u = idOrName == null ? null : s.user(idOrName);
		return u == null ? "" : u.getString("id");
	}

	private static JSONObject group(Store s, String groupId) throws Exception {
		List<JSONObject> found = s.rows("groups", "groupId", groupId);
		return found.isEmpty() ? s.find("groups", groupId) : found.get(0);
	}

	private static JSONObject member(JSONObject g, String userId) throws Exception {
		JSONArray members = g.getJSONArray("members");
		for (int i = 0; i < members.length(); i++)
			if (members.getJSONObject(i).optString("userId").equals(userId))
				return members.getJSONObject(i);
		return null;
	}

	private static void addMember(JSONObject g, String userId) throws Exception {
		g.getJSONArray("members").put(new JSONObject().put("userId", userId).put("joinDate", Store.now()).put("inBlackList", false));
	}

	private static boolean removeMember(JSONObject g, String userId) throws Exception {
		JSONArray members = g.getJSONArray("members");
		for (int i = 0; i < members.length(); i++) {
			if (members.getJSONObject(i).optString("userId").equals(userId)) {
				members.remove(i);
				return true;
			}
		}
		return false;
	}

	private static JSONObject groupRow(Store s, JSONObject g) throws Exception {
		JSONObject row = new JSONObject();
		for (String key : new String[] { "id", "groupId", "groupName", "description", "createDate", "imGroupType" })
			row.put(key, g.optString(key));
		for (String key : new String[] { "public", "membersOnly", "allowInvites" })
			row.put(key, g.optBoolean(key));
		JSONObject owner = s.user(g.optString("ownerUserId"));
		return row.put("maxUsers", g.optInt("maxUsers")).put("affiliationsCount", g.getJSONArray("members").length())
				.put("ownerUser", owner == null ? new JSONObject().put("id", "") : s.userRow(owner));
	}

	/** The members of a group as user rows with their membership; blacklisted only (or not) when asked. */
	private static List<JSONObject> memberRows(Store s, JSONObject g, Boolean inBlackList) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray members = g.getJSONArray("members");
		for (int i = 0; i < members.length(); i++) {
			JSONObject m = members.getJSONObject(i);
			JSONObject u = s.user(m.optString("userId"));
			if (u == null || inBlackList != null && inBlackList != m.optBoolean("inBlackList"))
				continue;
			rows.add(s.userRow(u).put("ownerGroupId", g.optString("groupId")).put("joinDate", m.optString("joinDate"))
					.put("inBlackList", m.optBoolean("inBlackList")));
		}
		return rows;
	}
}
