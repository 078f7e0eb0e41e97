package com.obtetor.chatui.domain;

/**
 * Shared title, caption and subtitle for card and post items.
 */
public abstract class BaseItem {


	private String title;
	private String caption;

	private String subtitle;

	public String getCaption() {
		return caption;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/* A list reply's status code and message travel in caption and subtitle, its type or total in title. */
	public String getStatusCode() {
		return caption;
	}

	public void setStatusCode(String statusCode) {
		this.caption = statusCode;
	}

	public void setMessage(String message) {
		this.subtitle = message;
	}

	public void setType(String type) {
		this.title = type;
	}
}
