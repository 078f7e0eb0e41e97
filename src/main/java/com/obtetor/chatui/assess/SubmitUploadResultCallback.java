/*
 * Completes the batch upload. Given a parsed attachment-id map, each item in the parent's list
 * gets the server id stored under its attach id and is marked as synced; on failure, each item is
 * marked unsynced. In both cases the whole list goes to ChatDataDispatcher.updateUsers before the
 * callback is told.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.ChatDataDispatcher;

import java.util.Map;

class SubmitUploadResultCallback implements ParseCallback {

	final SubmitUploadCallback parent;

	SubmitUploadResultCallback(SubmitUploadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(int errcode, String err) {
		for (int i = 0; i < parent.items.size(); i++) {
			parent.items.get(i).setSync(false);
		}
		ChatDataDispatcher.updateUsers(parent.items);
		parent.callback.onError(errcode, err);
	}

	@Override
	public void onSuccess(Object result) {
		@SuppressWarnings("unchecked")
		Map<String, String> idMap = (Map<String, String>) result;
		for (int i = 0; i < parent.items.size(); i++) {
			SubmitStudentAssessItem item = parent.items.get(i);
			// An item whose attach id is not in the map gets a null server id but is still marked
			// as synced.
			parent.items.get(i).setServerId(idMap.get(item.getAttachId()));
			parent.items.get(i).setSync(true);
		}
		ChatDataDispatcher.updateUsers(parent.items);
		parent.callback.onSuccess("提交成功");
	}
}
