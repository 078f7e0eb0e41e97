/*
 * Turns the Contact list parsed for KnowledgeCheckCallback into a map keyed by contact name and
 * delivers it to the parent's callback. An empty result is reported as error 400 and a parse
 * failure as error 404, both with the same message.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.Contact;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class KnowledgeMapCallback implements ParseCallback {

	final KnowledgeCheckCallback parent;
	

	KnowledgeMapCallback(KnowledgeCheckCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(int errcode, String err) {
		parent.callback.onError(404, "知识点考核活动不存在");
	}

	@Override
	public void onSuccess(Object data) {
		List<Contact> contacts = (List<Contact>) data;
		Map<String, Contact> workItems = new LinkedHashMap<String, Contact>();
		for (Contact item : contacts) {
			// A LinkedHashMap keeps list order; a repeated name keeps its first position but takes
			// the later contact as its value.
			workItems.put(item.getName(), item);
		}
		if (!workItems.isEmpty()) {
			parent.callback.onSuccess(workItems);
		} else {
			parent.callback.onError(400, "知识点考核活动不存在");
		}
	}
}
