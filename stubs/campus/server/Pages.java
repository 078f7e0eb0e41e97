// Stand-in for the school's web services (the app's server can't be had): see the class comment below.
package campus.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for the school's web pages and servlets beside the SOAP services: the web login
 * (SchoolLogin_login.do, giving the JSESSIONID the web views send), the app index, notice list and
 * view, homework lists and form, assessment report, process definitions and the approval form, file uploads, and the
 * uploaded files, avatars and images (a plain coloured square where no file was uploaded).
 */
class Pages implements HttpHandler {
	private final Store store;

	Pages(Store store) {
		this.store = store;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			synchronized (store) {
				route(exchange, exchange.getRequestURI().getPath());
			}
		} catch (Exception e) {
			CampusServer.send(exchange, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
		}
	}

	private void route(HttpExchange exchange, String path) throws Exception {
		boolean post = "POST".equals(exchange.getRequestMethod());
		byte[] body = Store.readAll(exchange.getRequestBody());
		Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
		if (post && !String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/"))
			form.putAll(form(new String(body, "UTF-8")));
		if (path.equals("/SchoolLogin_login.do")) {
			JSONObject u = store.user(String.valueOf(form.get("userName")));
			JSONObject answer = new JSONObject();
			if (u != null && Store.passwordMatches(u, form.get("pwd"))) {
				String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
				store.sessions.put(session, u.getString("id"));
				answer.put("flag", 1).put("jsessionid", session);
			} else {
				answer.put("flag", 0).put("message", u == null ? "用户不存在" : "密码错误");
			}
			CampusServer.send(exchange, 200, "application/json;charset=UTF-8", answer.toString().getBytes("UTF-8"));
			return;
		}
		if (path.endsWith("/UpLoadFileServlet")) {
			String stored = upload(exchange, body);
			CampusServer.send(exchange, 200, "application/json;charset=UTF-8",
					new JSONObject().put("flag", 1).put("msg", "上传成功").put("id", stored.split("/")[2]).put("picSavePath", stored).toString().getBytes("UTF-8"));
			return;
		}
		if (store.files.containsKey(path.substring(1))) {
			CampusServer.send(exchange, 200, "application/octet-stream", store.files.get(path.substring(1)));
			return;
		}
		if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
			CampusServer.send(exchange, 200, "image/png", placeholder(path));
			return;
		}
		if (path.equals("/index.jsp") || path.equals("/")) {
			page(exchange, "登录", "<p>请在应用中登录。</p>");
			return;
		}
		JSONObject u = store.user(String.valueOf(store.sessions.get(cookie(exchange))));
		if (u == null) {
			exchange.getResponseHeaders().set("Location", "/index.jsp");
			CampusServer.send(exchange, 302, "text/html;charset=UTF-8", new byte[0]);
			return;
		}
		StringBuilder html = new StringBuilder();
		if (path.equals("/App_index.do")) {
			html.append("<p>").append(CampusServer.escape(store.name(u))).append("，欢迎。</p><ul>")
					.append("<li><a href=\"/school/normal/notice/list.jsp\">通知</a></li>")
					.append("<li><a href=\"/Homework_mobile_").append("教师".equals(u.optString("userType")) ? "teacher" : "student")
					.append("_list.do\">作业</a></li><li><a href=\"/ProcessDef_processDefList.do\">审批</a></li></ul>");
			page(exchange, "首页", html.toString());
		} else if (path.equals("/school/normal/notice/list.jsp") || path.startsWith("/Homework_mobile_") && path.endsWith("_list.do")) {
			String type = path.startsWith("/Homework") ? "作业" : "通知";
			boolean own = path.contains("teacher");
			html.append("<ul>");
			for (JSONObject d : JxtService.visible(store, u))
				if (type.equals(d.optString("type")) && (!own || d.optString("publisherId").equals(u.getString("id"))))
					html.append("<li><a href=\"/school/normal/notice/view.jsp?id=").append(d.getString("id")).append("\">")
							.append(CampusServer.escape(d.optString("courseName") + " " + d.optString("content") + " " + d.optString("time"))).append("</a></li>");
			page(exchange, type, html.append("</ul>").toString());
		} else if (path.equals("/school/normal/notice/view.jsp")) {
			JSONObject d = store.find("dynamics", form.get("id"));
			if (d == null || !JxtService.visible(store, u).contains(d)) {
				CampusServer.send(exchange, 404, "text/plain;charset=UTF-8", "not found".getBytes("UTF-8"));
				return;
			}
			page(exchange, d.optString("type"), "<p>" + CampusServer.escape(d.optString("content")) + "</p><p>"
					+ CampusServer.escape(store.name(store.user(d.optString("publisherId"))) + " " + d.optString("time")) + "</p>");
		} else if (path.equals("/Homework_mobile_teacher_add.do")) {
			if (post) {
				form.put("curUserId", u.getString("id"));
				form.put("noticeType", "作业");
				JxtService.answer(store, "add", form);
				exchange.getResponseHeaders().set("Location", "/Homework_mobile_teacher_list.do");
				CampusServer.send(exchange, 302, "text/html;charset=UTF-8", new byte[0]);
				return;
			}
			html.append("<form method=\"post\"><select name=\"courseId\">");
			for (JSONObject course : store.rows("courses", "teacherId", u.getString("id")))
				html.append("<option value=\"").append(course.getString("id")).append("\">")
						.append(CampusServer.escape(course.optString("courseName"))).append("</option>");
			page(exchange, "布置作业", html.append("</select><textarea name=\"content\"></textarea><button>发布</button></form>").toString());
		} else if (path.equals("/school/assess/report/mobile/index.jsp")) {
			html.append("<table>");
			for (JSONObject a : store.rows("activities", null, null))
				html.append("<tr><td>").append(CampusServer.escape(a.optString("name"))).append("</td><td>")
						.append(store.rows("submissions", "activityId", a.getString("id")).size()).append("</td></tr>");
			page(exchange, "评估报表", html.append("</table>").toString());
		} else if (path.equals("/ProcessDef_processDefList.do")) {
			html.append("<ul>");
			for (JSONObject def : store.rows("processDefs", null, null))
				html.append("<li>").append(CampusServer.escape(def.optString("name"))).append("</li>");
			page(exchange, "审批流程", html.append("</ul>").toString());
		} else if (path.equals("/ProcessDef_approveUserList.do")) {
			// the approval form the app opens: its approver is chosen through the app's jstojava bridge
			html.append("<form><select name=\"processDefId\">");
			for (JSONObject def : store.rows("processDefs", null, null))
				html.append("<option value=\"").append(def.getString("id")).append("\">").append(CampusServer.escape(def.optString("name"))).append("</option>");
			html.append("</select><input type=\"hidden\" name=\"approverId\" id=\"approverId\"><span id=\"approverName\"></span>")
					.append("<button type=\"button\" onclick=\"jstojava.selectApprover()\">选择审批人</button></form>")
					.append("<script>var setValue={approve:{callback:function(id,name){document.getElementById('approverId').value=id;")
					.append("document.getElementById('approverName').textContent=name;}}};</script>");
			page(exchange, "审批", html.toString());
		} else {
			CampusServer.send(exchange, 404, "text/plain;charset=UTF-8", "not found".getBytes("UTF-8"));
		}
	}

	private static void page(HttpExchange exchange, String title, String content) throws IOException {
		String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + CampusServer.escape(title)
				+ "</title></head><body><h3>" + CampusServer.escape(title) + "</h3>" + content + "</body></html>";
		CampusServer.send(exchange, 200, "text/html;charset=UTF-8", html.getBytes("UTF-8"));
	}

	private static Map<String, String> form(String encoded) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}

	private static String cookie(HttpExchange exchange) {
		List<String> cookies = exchange.getRequestHeaders().get("Cookie");
		Matcher m = Pattern.compile("JSESSIONID=([^;,\\s\\]]+)").matcher(cookies == null ? "" : cookies.toString());
		return m.find() ? m.group(1) : "";
	}

	/** Keeps an uploaded file (the first part of the multipart body RequestUtils.post sends, with its filename) and gives its path. */
	private String upload(HttpExchange exchange, byte[] body) throws IOException {
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		String text = new String(body, "ISO-8859-1");
		int head = text.indexOf("\r\n\r\n");
		int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), head);
		Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(0, Math.max(head, 0)));
		if (!m.find() || end < 0)
			throw new IOException("not a multipart file upload");
		String path = "upload/file/" + store.newId() + "/" + m.group(1).replaceAll("[/\\\\]", "_");
		store.files.put(path, Arrays.copyOfRange(body, head + 4, end));
		return path;
	}

	/** A 64x64 square in a colour taken from the path, for images nobody uploaded. */
	private static byte[] placeholder(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 64; y++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
