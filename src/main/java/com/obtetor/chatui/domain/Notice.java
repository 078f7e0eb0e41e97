/*
 * A notice bean (name, avatar, content, time, count, url, read flag and summary) that doubles as
 * an assess content record. The assess accessors alias the notice fields, so both views read and
 * write the same storage. For example, setScore changes what getTime returns, and setSynchronized
 * changes isRead.
 */
package com.obtetor.chatui.domain;

public class Notice {
	private String name;
	private String avatar;
	private String content;
	private String time;
	private int count;
	private String url;
	/**
	 * read starts false, so a new assess content reports isSynchronized false until
	 * setSynchronized(true) is called.
	 */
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

	/* An assess content: name is its id, avatar the content id, content its name, time the score, read its synced flag. */
	public String getId() {
		return name;
	}

	public void setId(String id) {
		this.name = id;
	}

	public String getContentId() {
		return avatar;
	}

	public void setContentId(String contentId) {
		this.avatar = contentId;
	}

	public String getContentName() {
		return content;
	}

	public void setContentName(String contentName) {
		this.content = contentName;
	}

	public String getScore() {
		return time;
	}

	public void setScore(String score) {
		this.time = score;
	}

	public boolean isSynchronized() {
		return read;
	}

	public void setSynchronized(boolean sync) {
		this.read = sync;
	}

	/* ActivityScoreParser's names: activity id, content id, content name, score; flag, status code, message. */
	public void a(String id) {
		this.name = id;
	}

	public void b(String contentId) {
		this.avatar = contentId;
	}

	public void c(String contentName) {
		this.content = contentName;
	}

	public void d(String score) {
		this.time = score;
	}

	/**
	 * a(int) overloads a(String) by parameter type: a("x") sets name, while a(3) stores 3 in
	 * count.
	 */
	public void a(int flag) {
		this.count = flag;
	}

	/**
	 * The status code and message land in summary and url.
	 */
	public void e(String statusCode) {
		this.summary = statusCode;
	}

	public void f(String message) {
		this.url = message;
	}
}
