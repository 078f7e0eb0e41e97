// Stand-in for the school's web services (the app's server can't be had): see the class comment below.
package campus.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the school's student and teacher web services (studentWebService,
 * teacherWebService, the prompt service, userService's approvers): courses and classes, schedule,
 * seat tables, assessment templates, activities and submissions, leader checks, knowledge points
 * and knowledge checks, approvers, update checks. Each answer is computed from the Store.
 */
class StudentService {

	static JSONObject answer(Store s, String op, Map<String, String> p) throws Exception {
		String userKey = p.containsKey("currentUserId") ? "currentUserId" : "userId";
		JSONObject u = p.get(userKey) == null ? null : s.user(p.get(userKey));
		switch (op) {
		case "checkUpdateAssess": {
			String last = p.get("lastUpdate") == null ? "" : p.get("lastUpdate");
			return Store.ok("查询成功").put("updateManage", s.updateTime(p.get("businessName")).compareTo(last) > 0);
		}
		case "getStudentAssessItem": {
			JSONObject activity = s.find("activities", p.get("activityId"));
			if (activity == null)
				return Store.status("404", "评估活动不存在");
			JSONObject template = s.find("templates", activity.optString("assessTemplateId"));
			return Store.ok("查询成功").put("activityId", activity.getString("id"))
					.put("rows", template == null ? new JSONArray() : template.getJSONArray("items"));
		}
		case "saveLeaderCheckData": {
			JSONObject json = new JSONObject(p.get("jsonData"));
			JSONObject checker = s.user(json.optString("userid", json.optString("currentUserId")));
			if (checker == null)
				return Store.status("404", "用户不存在");
			return submit(s, checker, json, "leaderCheck");
		}
		case "saveKnowledgeProcessActivity": {
			JSONObject creator = s.user(p.get("createUserName") == null ? "" : p.get("createUserName"));
			if (creator == null)
				return Store.status("404", "用户不存在");
			if (p.get("name") == null || p.get("name").trim().isEmpty())
				return Store.status("400", "活动名称不能为空");
			JSONObject a = s.insert("processActivities", activity(s, "processActivities", p, creator)
					.put("status", Boolean.parseBoolean(p.get("status"))).put("studentAssessTarget", "student"));
			s.touch("StudentProcessActivity");
			return Store.ok("保存成功").put("activityId", a.getString("id"));
		}
		}
		if (u == null && "getClassSeatTable".equals(op) && s.find("classes", p.get(userKey)) != null) // one class's table
			u = new JSONObject().put("id", "").put("userType", "学生").put("classId", p.get(userKey));
		if (!USER_OPS.contains(op))
			return null;
		if (u == null)
			return Store.status("404", "用户不存在");
		String userId = u.getString("id");
		switch (op) {
		case "getCourseAndClass": {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject course : coursesOf(s, u)) {
				JSONArray classes = new JSONArray();
				for (String classId : Store.strings(course.optJSONArray("classIds"))) {
					JSONObject c = s.find("classes", classId);
					if (c != null)
						classes.put(new JSONObject().put("className", c.optString("grade") + c.optString("name")).put("classId", classId)
								.put("classCourseId", course.getString("id")).put("stage", c.optString("stage"))
								.put("gradeId", c.optString("gradeId")).put("sortNum", c.optInt("classSortNumber")));
				}
				rows.add(new JSONObject().put("courseName", course.optString("courseName")).put("sortNum", course.optInt("sortNum"))
						.put("courseId", course.getString("id")).put("teacherId", course.optString("teacherId")).put("classess", classes));
			}
			return Store.page(Store.ok("查询成功").put("updateTime", s.updateTime("TeachClasses")), rows, 0, 0);
		}
		case "getSchedule": {
			List<String> classIds = s.classIdsOf(u);
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject cell : s.rows("schedule", null, null)) {
				JSONObject course = s.find("courses", cell.optString("courseId"));
				boolean teacher = "教师".equals(u.optString("userType"));
				if (course == null || !classIds.contains(cell.optString("classId"))
						|| teacher && !userId.equals(course.optString("teacherId")))
					continue;
				JSONObject c = s.find("classes", cell.optString("classId"));
				rows.add(new JSONObject().put("course", course.optString("courseName")).put("peroid", cell.optString("peroid"))
						.put("week", cell.optString("week")).put("teacherName", s.name(s.user(course.optString("teacherId"))))
						.put("className", c == null ? "" : c.optString("grade") + c.optString("name")));
			}
			return Store.page(Store.ok("查询成功").put("updateTime", s.updateTime("ScheduleCourseCell")), rows, 0, 0);
		}
		case "getClassSeatTable":
		case "getStudentAssessModel":
			return targets(s, u, "getClassSeatTable".equals(op) ? "classRoom" : p.get("assessTarget"));
		case "getAssessTemplate":
			return Store.ok("查询成功").put("assessTemplate", new JSONArray(s.rows("templates", null, null)));
		case "getLeaderCheckImtemByTarget": {
			JSONArray items = new JSONArray();
			for (JSONObject template : s.rows("templates", "assessTarget", TARGET_LABELS.get(p.get("assessTarget"))))
				for (int i = 0; i < template.getJSONArray("items").length(); i++)
					items.put(template.getJSONArray("items").get(i));
			return Store.ok("查询成功").put("rows", items);
		}
		case "getStudentAssessList":
			return activities(s, s.rows("activities", null, null), p);
		case "listKnowledgeProcessActivity":
			return activities(s, s.rows("processActivities", "createUserId", userId), p);
		case "addAssessActivity": {
			JSONObject template = s.find("templates", p.get("assessTemplateId"));
			if (template == null)
				return Store.status("404", "评估模板不存在");
			if (p.get("name") == null || p.get("name").trim().isEmpty())
				return Store.status("400", "活动名称不能为空");
			JSONObject a = s.insert("activities", activity(s, "activities", p, u).put("assessTemplateId", template.getString("id"))
					.put("status", false).put("studentAssessTarget", template.optString("assessTarget")));
			s.touch("StudentProcessActivity");
			return Store.ok("添加成功").put("activityId", a.getString("id")).put("assessTarget", template.optString("assessTarget"));
		}
		case "sendNoticeToSomeBody": {
			JSONObject a = s.find("activities", p.get("activityId"));
			if (a == null)
				return Store.status("404", "评估活动不存在");
			a.put("status", true);
			s.insert("dynamics", new JSONObject().put("publisherId", userId).put("type", "通知").put("courseName", "")
					.put("content", "请参加评估活动：" + a.optString("name")).put("time", Store.now()).put("classIds", new JSONArray())
					.put("attachments", new JSONArray()).put("likes", new JSONArray()).put("comments", new JSONArray()));
			return Store.ok("通知已发送");
		}
		case "submitAssessItem":
			return submit(s, u, new JSONObject(p.get("assessJson")), "assess");
		case "getAssessData":
		case "getLeaderCheck": {
			if ("getLeaderCheck".equals(op) && !u.optBoolean("leader"))
				return Store.status("403", "当前账号不是领导");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject sub : s.rows("submissions", "userId", userId))
				if ("getLeaderCheck".equals(op) ? "leaderCheck".equals(sub.optString("kind"))
						: "assess".equals(sub.optString("kind")) && sub.optString("activityId").equals(p.get("activityId")))
					rows.add(submissionRow(sub));
			return Store.page(Store.ok("查询成功"), rows, ImService.intOf(p.get("page")), ImService.intOf(p.get("rows")));
		}
		case "deleteSubmitItem": {
			int removed = 0;
			for (JSONObject sub : s.rows("submissions", "userId", userId))
				if (sub.optString("activityId").equals(p.get("activityId"))
						&& (sub.optString("id").equals(p.get("itemId")) || sub.optString("targetId").equals(p.get("itemId"))))
					removed += s.remove("submissions", sub) ? 1 : 0;
			return removed > 0 ? Store.ok("删除成功") : Store.status("404", "没有可删除的评估信息");
		}
		case "getPromptCount": {
			String now = Store.now();
			int running = 0;
			for (String table : new String[] { "activities", "processActivities" })
				for (JSONObject a : s.rows(table, null, null))
					if (a.optBoolean("status") && a.optString("startTime").compareTo(now) <= 0 && a.optString("endTime").compareTo(now) >= 0)
						running++;
			return Store.ok("查询成功").put("runningTaskCount", running);
		}
		case "getApprovers": {
			JSONArray others = new JSONArray();
			for (JSONObject leader : s.rows("users", "leader", "true"))
				if (!leader.getString("id").equals(userId))
					others.put(new JSONObject().put("name", s.name(leader)).put("id", leader.getString("id")).put("userId", leader.getString("id")));
			JSONArray departments = departments(s, s.table("departments"));
			if (departments.length() == 0)
				return Store.status("201", "没有审批人").put("others", others).put("rows", departments);
			return Store.ok("查询成功").put("others", others).put("rows", departments);
		}
		default:
			return knowledge(s, op, p, u);
		}
	}

	private static final List<String> USER_OPS = Arrays.asList("getCourseAndClass", "getSchedule", "getClassSeatTable",
			"getStudentAssessModel", "getAssessTemplate", "getLeaderCheckImtemByTarget", "getStudentAssessList",
			"listKnowledgeProcessActivity", "addAssessActivity", "sendNoticeToSomeBody", "submitAssessItem", "getAssessData",
			"getLeaderCheck", "deleteSubmitItem", "getPromptCount", "getApprovers", "getAllKnowledgeByTchUserId",
			"getAllStusByTchUserId", "listKnowledgeProcessExamine", "submitKnowledge");

	/** The app's assessment target labels (templates, activities) by the codes it sends for them. */
	private static final Map<String, String> TARGET_LABELS = new HashMap<String, String>();
	static {
		TARGET_LABELS.put("student", "学生");
		TARGET_LABELS.put("class", "班级");
		TARGET_LABELS.put("dorm", "宿舍");
		TARGET_LABELS.put("classRoom", "课堂考核");
	}

	private static List<JSONObject> coursesOf(Store s, JSONObject u) throws Exception {
		List<JSONObject> courses = new ArrayList<JSONObject>();
		List<String> classIds = s.classIdsOf(u);
		for (JSONObject course : s.rows("courses", null, null)) {
			boolean taught = course.optString("teacherId").equals(u.optString("id"));
			boolean attended = false;
			for (String classId : Store.strings(course.optJSONArray("classIds")))
				attended |= classIds.contains(classId);
			if ("教师".equals(u.optString("userType")) ? taught : attended)
				courses.add(course);
		}
		return courses;
	}

	private static JSONObject activity(Store s, String table, Map<String, String> p, JSONObject creator) throws Exception {
		return new JSONObject().put("name", p.get("name")).put("remark", p.get("remark") == null ? "" : p.get("remark"))
				.put("startTime", p.get("startTime") == null ? Store.now() : p.get("startTime"))
				.put("endTime", p.get("endTime") == null ? "" : p.get("endTime")).put("state", Boolean.parseBoolean(p.get("state")))
				.put("sort", String.valueOf(s.table(table).length() + 1)).put("createUserId", creator.getString("id"));
	}

	private static JSONObject activities(Store s, List<JSONObject> all, Map<String, String> p) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject a : all) {
			JSONObject row = new JSONObject();
			for (String key : new String[] { "id", "name", "remark", "sort", "startTime", "endTime", "studentAssessTarget" })
				row.put(key, a.optString(key));
			rows.add(0, row.put("state", a.optBoolean("state")).put("status", a.optBoolean("status")));
		}
		int page = ImService.intOf(p.get("page"));
		int size = ImService.intOf(p.containsKey("rows") ? p.get("rows") : p.get("row"));
		return Store.page(Store.ok("查询成功").put("updateTime", s.updateTime("StudentProcessActivity")), rows, page, size);
	}

	/**
	 * Stores the rows of an assessment upload (SubmitStudentAssessItem beans through JsonHelper: id
	 * is the activity, contentid/contentName the item, childid/child the one assessed, grand/grandName his class).
	 */
	private static JSONObject submit(Store s, JSONObject u, JSONObject json, String kind) throws Exception {
		JSONArray rows = json.optJSONArray("rows");
		JSONArray ids = new JSONArray();
		for (int i = 0; rows != null && i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			JSONObject sub = s.insert("submissions", new JSONObject().put("kind", kind).put("userId", u.getString("id"))
					.put("activityId", row.optString("id", "001")).put("targetType", row.optString("type"))
					.put("targetId", row.optString("childid")).put("itemName", row.optString("child"))
					.put("itemId", row.optString("contentid")).put("assessItem", row.optString("contentName"))
					.put("itemParent", row.optString("grandName")).put("score", row.optString("score", "0"))
					.put("assessPlace", row.optString("assessPlace", row.optString("grandName")))
					.put("time", row.optString("time", Store.now())).put("attachment", row.optString("attachmentId")));
			ids.put(new JSONObject().put("attachId", row.optString("attachId")).put("id", sub.getString("id")));
		}
		return Store.ok("提交成功").put("rows", ids);
	}

	private static JSONObject submissionRow(JSONObject sub) throws Exception {
		JSONObject row = new JSONObject();
		for (String key : new String[] { "id", "score", "assessItem", "assessPlace", "time", "attachment", "itemName", "itemParent" })
			row.put(key, sub.optString(key));
		return row;
	}

	/** Who or what a user can assess for a target: students, classes, dorms or class rooms (seat tables). */
	private static JSONObject targets(Store s, JSONObject u, String target) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		List<JSONObject> classes = new ArrayList<JSONObject>();
		for (String id : s.classIdsOf(u))
			if (s.find("classes", id) != null)
				classes.add(s.find("classes", id));
		if ("student".equals(target)) {
			for (JSONObject student : s.studentsOf(u)) {
				JSONObject c = s.find("classes", student.optString("classId"));
				JSONObject dorm = dormOf(s, student.getString("id"));
				rows.add(classFields(new JSONObject(), c).put("id", student.getString("id")).put("realName", s.name(student))
						.put("gradeName", c.optString("grade")).put("classId", c.getString("id")).put("belongClass", c.optString("name"))
						.put("groupName", student.optString("studentGroupName")).put("groupSort", student.optInt("groupSort"))
						.put("dormName", dorm == null ? "" : dorm.optString("name")).put("dormSort", dorm == null ? 0 : dorm.optInt("sort")));
			}
		} else if ("class".equals(target)) {
			for (JSONObject c : classes)
				rows.add(classFields(new JSONObject(), c).put("id", c.getString("id")).put("name", c.optString("name")).put("grade", c.optString("grade")));
		} else if ("dorm".equals(target)) {
			for (JSONObject dorm : s.rows("dorms", null, null)) {
				JSONArray beds = new JSONArray();
				for (int i = 0; i < dorm.getJSONArray("beds").length(); i++) {
					JSONObject bed = dorm.getJSONArray("beds").getJSONObject(i);
					JSONObject student = s.user(bed.optString("studentId"));
					beds.put(new JSONObject().put("id", bed.optString("id")).put("bedNo", bed.optString("bedNo")).put("name", s.name(student))
							.put("student", student == null ? new JSONObject() : new JSONObject().put("id", student.getString("id")).put("realName", s.name(student))));
				}
				rows.add(new JSONObject().put("id", dorm.getString("id")).put("name", dorm.optString("name")).put("floorNumber", dorm.optString("floorNumber"))
						.put("sort", dorm.optString("sort")).put("stuDormBuilding", dorm.getJSONObject("building")).put("bedList", beds));
			}
		} else if ("classRoom".equals(target)) {
			for (JSONObject c : classes) {
				JSONArray seats = new JSONArray();
				for (int i = 0; c.optJSONArray("seats") != null && i < c.getJSONArray("seats").length(); i++) {
					JSONObject seat = c.getJSONArray("seats").getJSONObject(i);
					JSONObject student = s.user(seat.optString("studentId"));
					if (student != null)
						seats.put(new JSONObject().put("studentId", student.getString("id")).put("studentName", s.name(student))
								.put("xaxis", seat.optString("x")).put("yaxis", seat.optString("y")).put("sex", student.optString("sex")));
				}
				rows.add(classFields(new JSONObject(), c).put("schoolClassId", c.getString("id")).put("schoolClassName", c.optString("name"))
						.put("schoolClassGradeName", c.optString("grade")).put("xaxisNum", c.optString("seatCols"))
						.put("yaxisNum", c.optString("seatRows")).put("ClassSeatTablePosition", seats));
			}
		} else {
			return Store.status("400", "未知的评估对象");
		}
		return Store.page(Store.ok("查询成功").put("assessType", target).put("updateTime", s.updateTime("ClassSeatTable")), rows, 0, 0);
	}

	private static JSONObject classFields(JSONObject row, JSONObject c) throws Exception {
		return row.put("gradeId", c.optString("gradeId")).put("stage", c.optString("stage"))
				.put("gradeSortNumber", c.optInt("gradeSortNumber")).put("classSortNumber", c.optInt("classSortNumber"));
	}

	private static JSONObject dormOf(Store s, String studentId) throws Exception {
		for (JSONObject dorm : s.rows("dorms", null, null))
			for (int i = 0; i < dorm.getJSONArray("beds").length(); i++)
				if (dorm.getJSONArray("beds").getJSONObject(i).optString("studentId").equals(studentId))
					return dorm;
		return null;
	}

	private static JSONArray departments(Store s, JSONArray departments) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = 0; departments != null && i < departments.length(); i++) {
			JSONObject d = departments.getJSONObject(i);
			JSONArray teachers = new JSONArray();
			for (String id : Store.strings(d.optJSONArray("teacherIds"))) {
				JSONObject t = s.user(id);
				if (t != null)
					teachers.put(new JSONObject().put("realName", s.name(t)).put("id", t.getString("id")).put("user", new JSONObject().put("id", t.getString("id"))));
			}
			rows.put(new JSONObject().put("id", d.optString("id")).put("name", d.optString("name")).put("teachers", teachers)
					.put("children", departments(s, d.optJSONArray("children"))));
		}
		return rows;
	}

	private static JSONObject knowledge(Store s, String op, Map<String, String> p, JSONObject u) throws Exception {
		switch (op) {
		case "getAllKnowledgeByTchUserId": {
			JSONArray points = new JSONArray();
			for (JSONObject course : coursesOf(s, u)) {
				for (JSONObject point : s.rows("knowledge", "courseId", course.getString("id"))) {
					JSONObject parent = s.find("knowledge", point.optString("parentId"));
					points.put(new JSONObject().put("classCourseId", course.getString("id")).put("knowledgeItemId", point.getString("id"))
							.put("knowledgeItemName", point.optString("name")).put("stage", point.optString("stage"))
							.put("parentId", point.optString("parentId")).put("parentName", parent == null ? "" : parent.optString("name")));
				}
			}
			return Store.ok("查询成功").put("updateTime", s.updateTime("KnowledgeItem")).put("KnowledgeProcessExamine", points);
		}
		case "getAllStusByTchUserId": {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject student : s.studentsOf(u)) {
				JSONObject c = s.find("classes", student.optString("classId"));
				List<JSONObject> checks = s.rows("checks", "studentId", student.getString("id"));
				JSONObject last = checks.isEmpty() ? null : checks.get(checks.size() - 1);
				JSONObject point = last == null ? null : s.find("knowledge", last.optString("knowledgeItemId"));
				rows.add(new JSONObject().put("studentName", s.name(student)).put("studentId", student.getString("id"))
						.put("classId", student.optString("classId")).put("schoolClassName", c == null ? "" : c.optString("grade") + c.optString("name"))
						.put("studentGroupId", student.optString("studentGroupId")).put("studentGroupName", student.optString("studentGroupName"))
						.put("master", last == null ? "未掌握" : last.optString("master")).put("knowledgeItemId", point == null ? "" : point.getString("id"))
						.put("knowledgeItemName", point == null ? "" : point.optString("name")));
			}
			return Store.page(Store.ok("查询成功").put("updateTime", s.updateTime("studentClassAndGroup")), rows, 0, 0);
		}
		case "listKnowledgeProcessExamine": {
			if (s.find("processActivities", p.get("activityId")) == null)
				return Store.status("404", "实践活动不存在");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject check : s.rows("checks", "activityId", p.get("activityId"))) {
				JSONObject point = s.find("knowledge", check.optString("knowledgeItemId"));
				JSONObject c = s.find("classes", check.optString("classId"));
				rows.add(0, new JSONObject().put("id", check.getString("id")).put("knowledgeItemName", point == null ? "" : point.optString("name"))
						.put("createTime", check.optString("createTime")).put("createUser", s.name(s.user(check.optString("createUserId"))))
						.put("studentName", s.name(s.user(check.optString("studentId")))).put("schoolClassName", c == null ? "" : c.optString("grade") + c.optString("name")));
			}
			return Store.page(Store.ok("查询成功"), rows, ImService.intOf(p.get("page")), ImService.intOf(p.get("row")));
		}
		case "submitKnowledge": {
			if (s.find("processActivities", p.get("activityId")) == null)
				return Store.status("404", "实践活动不存在");
			List<String> points = Store.ids(p.get("datatArray"));
			List<String> students = Store.ids(p.get("studentArray"));
			for (String id : points)
				if (s.find("knowledge", id) == null)
					return Store.status("400", "知识点不存在：" + id);
			for (String id : students)
				if (s.user(id) == null)
					return Store.status("400", "学生不存在：" + id);
			if (points.isEmpty() || students.isEmpty())
				return Store.status("400", "没有选择知识点或学生");
			for (String studentId : students)
				for (String pointId : points)
					s.insert("checks", new JSONObject().put("activityId", p.get("activityId")).put("knowledgeItemId", pointId)
							.put("studentId", s.user(studentId).getString("id")).put("classId", p.get("classId"))
							.put("createUserId", u.getString("id")).put("createTime", Store.now()).put("master", "已掌握"));
			s.touch("KnowledgeItem");
			s.touch("studentClassAndGroup");
			return Store.ok("提交成功");
		}
		default:
			return null;
		}
	}
}
