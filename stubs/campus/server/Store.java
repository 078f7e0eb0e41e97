// Stand-in for the school's web services (the app's server can't be had): see the class comment below.
package campus.server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the school's database behind its web services: the tables of seed.json (users,
 * classes, courses, groups, dynamics, assessment and knowledge data...) kept in memory, changed by
 * the services' create/update/delete operations, plus uploaded files and web sessions.
 */
class Store {
	static final String TIME = "yyyy-MM-dd HH:mm:ss";

	final JSONObject data;
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	final Map<String, String> sessions = new HashMap<String, String>();
	private int nextId = 1000;

	Store(JSONObject data) {
		this.data = data;
	}

	/** seed.json from stubs/campus/server/ (relative to the project directory); its groups are the chat service's too. */
	static Store load() throws IOException {
		InputStream in = new FileInputStream("stubs/campus/server/seed.json");
		try {
			Store store = new Store(new JSONObject(new String(readAll(in), "UTF-8")));
			for (JSONObject g : store.rows("groups", null, null))
				ImService.keepInChat(g, true);
			return store;
		} catch (JSONException e) {
			throw new IOException("seed.json: " + e.getMessage(), e);
		} finally {
			in.close();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	// ---- tables

	JSONArray table(String name) throws JSONException {
		if (!data.has(name))
			data.put(name, new JSONArray());
		return data.getJSONArray(name);
	}

	List<JSONObject> rows(String table, String key, String value) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray rows = table(table);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (key == null || value != null && value.equals(row.optString(key)))
				found.add(row);
		}
		return found;
	}

	JSONObject find(String table, String id) throws JSONException {
		List<JSONObject> found = rows(table, "id", id);
		return found.isEmpty() ? null : found.get(0);
	}

	JSONObject insert(String table, JSONObject row) throws JSONException {
		if (!row.has("id"))
			row.put("id", newId());
		table(table).put(row);
		return row;
	}

	boolean remove(String table, JSONObject row) throws JSONException {
		JSONArray rows = table(table);
		for (int i = 0; i < rows.length(); i++) {
			if (rows.get(i) == row) {
				rows.remove(i);
				return true;
			}
		}
		return false;
	}

	synchronized String newId() {
		return String.valueOf(++nextId);
	}

	static String now() {
		return new SimpleDateFormat(TIME).format(new Date());
	}

	/** Marks a business's data as changed now, for checkUpdateAssess. */
	void touch(String businessName) throws JSONException {
		JSONObject times = data.optJSONObject("updateTimes");
		if (times == null)
			data.put("updateTimes", times = new JSONObject());
		times.put(businessName, now());
	}

	String updateTime(String businessName) {
		JSONObject times = data.optJSONObject("updateTimes");
		return times == null ? "" : times.optString(businessName);
	}

	// ---- answers

	static JSONObject ok(String message) throws JSONException {
		return status("200", message);
	}

	static JSONObject status(String code, String message) throws JSONException {
		return new JSONObject().put("statusCode", code).put("message", message);
	}

	static JSONObject page(JSONObject answer, List<JSONObject> rows, int page, int size) throws JSONException {
		JSONArray shown = new JSONArray();
		int from = size > 0 ? (Math.max(page, 1) - 1) * size : 0;
		int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
		for (int i = from; i < to; i++)
			shown.put(rows.get(i));
		return answer.put("total", rows.size()).put("rows", shown);
	}

	/** A list parameter as the app sends it: a JSON array (of ids or of objects with "id") or "a,b". */
	static List<String> ids(String value) {
		List<String> ids = new ArrayList<String>();
		if (value == null || value.trim().isEmpty())
			return ids;
		if (value.trim().startsWith("{"))
			value = "[" + value + "]";
		try {
			JSONArray array = new JSONArray(value);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				ids.add(o == null ? array.optString(i) : o.optString("id", o.optString("studentId", o.optString("knowledgeItemId"))));
			}
			return ids;
		} catch (JSONException notArray) {
			for (String id : value.split(","))
				if (!id.trim().isEmpty())
					ids.add(id.trim());
			return ids;
		}
	}

	static List<String> strings(JSONArray array) {
		List<String> values = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++)
			values.add(array.optString(i));
		return values;
	}

	static boolean contains(JSONArray array, String value) {
		for (int i = 0; array != null && i < array.length(); i++)
			if (array.optString(i).equals(value))
				return true;
		return false;
	}

	static void removeValue(JSONArray array, String value) {
		for (int i = array.length() - 1; i >= 0; i--)
			if (array.optString(i).equals(value))
				array.remove(i);
	}

	// ---- users

	/** A user by id or by login name. */
	JSONObject user(String idOrName) throws JSONException {
		JSONObject user = find("users", idOrName);
		if (user == null) {
			List<JSONObject> named = rows("users", "userName", idOrName);
			user = named.isEmpty() ? null : named.get(0);
		}
		return user;
	}

	/** The app sends the password's md5 hex; a plain one is taken too. */
	static boolean passwordMatches(JSONObject user, String given) {
		String password = user.optString("password");
		return given != null && (given.equals(password) || given.equalsIgnoreCase(md5Hex(password)));
	}

	static String md5Hex(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A user as the services show one: every field the app's parsers read, no password. */
	JSONObject userRow(JSONObject u) throws JSONException {
		JSONObject row = new JSONObject();
		for (String key : new String[] { "id", "userName", "nickName", "realName", "avatar", "email", "mobile", "sign", "sex", "userType", "note" })
			row.put(key, u.optString(key));
		boolean pupil = "学生".equals(u.optString("userType")) || "家长".equals(u.optString("userType"));
		List<String> classIds = pupil ? classIdsOf(u) : new ArrayList<String>();
		JSONObject cls = classIds.isEmpty() ? null : find("classes", classIds.get(0));
		row.put("classId", cls == null ? "" : cls.getString("id"));
		row.put("belongClass", cls == null ? "" : cls.optString("grade") + cls.optString("name"));
		StringBuilder courses = new StringBuilder();
		for (JSONObject course : rows("courses", "teacherId", u.optString("id")))
			courses.append(courses.length() > 0 ? "," : "").append(course.optString("courseName"));
		row.put("courseName", courses.toString());
		return row;
	}

	/** Classes a user belongs to: a teacher's taught classes, a student's class, a parent's children's, all for a leader (a teacher marked leader). */
	List<String> classIdsOf(JSONObject u) throws JSONException {
		List<String> ids = new ArrayList<String>();
		String type = u.optString("userType");
		if ("教师".equals(type) && !u.optBoolean("leader")) {
			for (JSONObject course : rows("courses", "teacherId", u.optString("id")))
				for (String id : strings(course.optJSONArray("classIds")))
					if (!ids.contains(id))
						ids.add(id);
		} else if ("学生".equals(type)) {
			ids.add(u.optString("classId"));
		} else if ("家长".equals(type)) {
			for (String child : strings(u.optJSONArray("children")))
				if (user(child) != null)
					ids.add(user(child).optString("classId"));
		} else {
			for (JSONObject cls : rows("classes", null, null))
				ids.add(cls.optString("id"));
		}
		return ids;
	}

	/** The students of the classes a user belongs to, in seed order. */
	List<JSONObject> studentsOf(JSONObject u) throws JSONException {
		List<String> classIds = classIdsOf(u);
		List<JSONObject> students = new ArrayList<JSONObject>();
		for (JSONObject s : rows("users", "userType", "学生"))
			if (classIds.contains(s.optString("classId")))
				students.add(s);
		return students;
	}

	String name(JSONObject u) {
		return u == null ? "" : u.optString("realName", u.optString("nickName"));
	}
}
