/*
 * A small record of an int type, a title and a content string, reused for update time records
 * whose setters write the same three fields.
 */
package com.obtetor.chatui.domain;

public class MenuItem2 {
	private int type;

	private String title;

	private String content;

	public String getTitle() {
		return title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/* An update time record: title is the business name, content the update time. */
	public void setBusinessName(String businessName) {
		this.title = businessName;
	}

	public void setUpdateTime(String updateTime) {
		this.content = updateTime;
	}

	/**
	 * setId overwrites type, so an update time record keeps no separate type.
	 */
	public void setId(int id) {
		this.type = id;
	}

	/**
	 * a and b do the same work as setBusinessName and setUpdateTime.
	 */
	public void a(String businessName) {
		this.title = businessName;
	}

	public void b(String updateTime) {
		this.content = updateTime;
	}
}
