/*
 * After members are saved, this refreshes the member list and closes the dialog. It also schedules
 * a RefreshTimerTask on a daemon Timer, delayed 100 ms per requested username; for example, 5
 * names give 500 ms.
 */
package com.obtetor.chatui.activity;

import java.util.Timer;

class MembersSyncRunnable implements Runnable {

	public void run() {
		(new Timer(true)).schedule(
				new RefreshTimerTask(this),
				callback.responseHandler.task.usernames.length * 100);
		callback.responseHandler.task.activity.refreshMembers();
		if (callback.responseHandler.task.activity.progressDialog != null)
			callback.responseHandler.task.activity.progressDialog.dismissDialog();
	}

	MembersSyncRunnable(MembersCallback memberscallback) {
		callback = memberscallback;
	}

	final MembersCallback callback;
}
