/*
 * Public fields for an event with a title, content, an int type and int start and end values, read
 * and written directly.
 */
package com.obtetor.chatui.domain;

public class Event {
	public String title;
	public String content;
	public int type;
	public int start;
	public int end;
}
