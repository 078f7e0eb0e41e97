/*
 * Only dismisses the activity's progress dialog, when the dialog exists; it is queued for a code
 * 201 add-members reply.
 */
package com.obtetor.chatui.activity;

class MembersRefreshRunnable implements Runnable {

	public void run() {
		if (callback.responseHandler.task.activity.progressDialog != null)
			callback.responseHandler.task.activity.progressDialog.dismissDialog();
	}

	MembersRefreshRunnable(MembersCallback memberscallback) {
		callback = memberscallback;
	}

	final MembersCallback callback;
}
