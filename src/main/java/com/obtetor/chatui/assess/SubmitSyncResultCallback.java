/*
 * Maps the parsed ClassInfo status to the parent's callback. A code containing "200" marks every
 * item as synced, sends each one to ChatDataDispatcher.submitAssess and reports the label as a
 * success. Codes containing "201" or "404" are reported with those numbers, and any other code as
 * 500.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.utils.ChatDataDispatcher;

class SubmitSyncResultCallback implements ParseCallback {

	final SubmitSyncCallback parent;

	SubmitSyncResultCallback(SubmitSyncCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(int errcode, String err) {
		parent.callback.onError(errcode, err);
	}

	@Override
	public void onSuccess(Object result) {
		ClassInfo classInfo = (ClassInfo) result;
		// Codes are matched with contains, in this order, so a code such as "1200" also counts as
		// success.
		if (classInfo.getCode().contains("200")) {
			for (int i = 0; i < parent.items.size(); i++) {
				parent.items.get(i).setSync(true);
				ChatDataDispatcher.submitAssess(parent.items.get(i));
			}
			parent.callback.onSuccess(classInfo.getLabel());
		} else if (classInfo.getCode().contains("201")) {
			parent.callback.onError(201, classInfo.getLabel());
		} else if (classInfo.getCode().contains("404")) {
			parent.callback.onError(404, classInfo.getLabel());
		} else {
			parent.callback.onError(500, classInfo.getLabel());
		}
	}
}
