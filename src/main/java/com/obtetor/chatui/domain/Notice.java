package com.obtetor.chatui.domain;

/**
 * One notice entry. read starts false and count starts 0. Everything else stays null until its
 * setter runs.
 */
public class Notice {
	private String name;
	private String avatar;
	private String content;
	private String time;
	private int count;
	private String url;
	private boolean read = false;
	private String summary;

	public String getName() {
		return name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isRead() {
		return read;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
