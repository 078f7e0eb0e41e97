/*
 * Receives the group-sync result, logs it, and passes it to GroupSyncFinishTask through
 * runOnUiThread, which runs the task at once if already on the UI thread and otherwise posts it
 * there.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.FlagListener;
import com.easemob.util.EMLog;

class GroupSyncCallback implements FlagListener {
	final GroupsActivity activity;

	GroupSyncCallback(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(final boolean success) {
		EMLog.d(GroupsActivity.TAG, "onSyncGroupsFinish success:" + success);
		activity.runOnUiThread(new GroupSyncFinishTask(this, success));
	}
}
