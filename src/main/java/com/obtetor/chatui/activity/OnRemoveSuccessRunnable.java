/*
 * Runs after a confirmed removal. It dismisses the progress dialog, drops the member by user id
 * from GroupDetailsActivity's list, then refreshes the member display.
 */
package com.obtetor.chatui.activity;

class OnRemoveSuccessRunnable implements Runnable {
	final RemoveMemberResultCallback parent;

	OnRemoveSuccessRunnable(RemoveMemberResultCallback removeMemberResultCallback) {
		this.parent = removeMemberResultCallback;
	}

	@Override
	public void run() {
		parent.parent.parent.progressDialog.dismiss();
		parent.parent.parent.parent.adapter.activity.removeMemberFromList(parent.parent.parent.parent.userId);
		parent.parent.parent.parent.adapter.activity.refreshMembers();
	}
}
