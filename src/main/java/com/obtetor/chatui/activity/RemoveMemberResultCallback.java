/*
 * Handles the parsed ClassInfo of a remove request. Code "200" removes the user from the group
 * through ChatHelper and posts OnRemoveSuccessRunnable. Any other code posts
 * ShowRemoveErrorRunnable with the ClassInfo. In both cases the progress dialog is then dismissed
 * directly.
 */
package com.obtetor.chatui.activity;

import java.util.ArrayList;
import java.util.List;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.ChatHelper;

class RemoveMemberResultCallback implements ParseCallback {
	final RemoveMemberCallback2 parent;

	RemoveMemberResultCallback(RemoveMemberCallback2 removeMemberCallback2) {
		this.parent = removeMemberCallback2;
	}

	@Override
	public void onFailure(int code, String msg) {
	}

	@Override
	public void onSuccess(Object response) {
		ClassInfo classInfo = (ClassInfo) response;
		// The code is compared as text, so any other string, for example "0", counts as a failure.
		if (classInfo.getCode().equals("200")) {
			List<String> idList = new ArrayList<String>();
			idList.add(parent.parent.parent.userId);
			((ChatHelper) ChatHelper.getInstance())
					.removeGroupMembers(idList, parent.parent.parent.adapter.activity.groupId);
			parent.parent.parent.adapter.activity
					.runOnUiThread(new OnRemoveSuccessRunnable(this));
		} else {
			parent.parent.parent.adapter.activity
					.runOnUiThread(new ShowRemoveErrorRunnable(this, classInfo));
		}
		parent.parent.progressDialog.dismiss();
	}
}
