/*
 * Sends the removal request through the shared manager with the group id and the member's user id,
 * and hands the reply to RemoveMemberCallback2. Edit mode ends once the call returns. If the call
 * throws, ShowExceptionRunnable is posted instead and edit mode stays on.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;

class RemoveMemberRunnable2 implements Runnable {
	final com.obtetor.chatui.widget.view.LoadingDialog2 progressDialog;
	final MemberClickListener parent;

	RemoveMemberRunnable2(MemberClickListener rm,
			com.obtetor.chatui.widget.view.LoadingDialog2 pd) {
		this.parent = rm;
		progressDialog = pd;
	}

	@Override
	public void run() {
		try {
			AppHolder.getInstance().getObtetorManager()
					.removeGroupMember(parent.adapter.activity.groupId, parent.userId,
							new RemoveMemberCallback2(this));
			parent.adapter.inEditMode = false;
		} catch (Exception e1) {
			parent.adapter.activity.runOnUiThread(new ShowExceptionRunnable(
					this, e1));
		}
	}
}
