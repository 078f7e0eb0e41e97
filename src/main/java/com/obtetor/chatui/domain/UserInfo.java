/*
 * Holds three strings, title, content and time; each is set on its own and stored without any
 * check.
 */
package com.obtetor.chatui.domain;

public class UserInfo {
	private String title;
	private String content;
	private String time;

	public String getContent() {
		return content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
