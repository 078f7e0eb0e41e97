/* Stand-in for the Xiaomi push SDK (not served): a pushed message: c() content, d() alias, e() topic. */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
	private final String content;
	private final String alias;
	private final String topic;

	public MiPushMessage(String content, String alias, String topic) {
		this.content = content;
		this.alias = alias;
		this.topic = topic;
	}

	public String c() {
		return content;
	}

	public String d() {
		return alias;
	}

	public String e() {
		return topic;
	}
}
