/*
 * Runs one second after a successful sync. It reloads the group list and hides the empty view,
 * reaching the activity through the finish task's callback.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class GroupSyncDelayTask implements Runnable {
	final GroupSyncFinishTask parent;

	GroupSyncDelayTask(GroupSyncFinishTask parent1) {
		parent = parent1;
	}

	@Override
	public void run() {
		parent.callback.activity.reloadList();
		parent.callback.activity.emptyView.setVisibility(View.GONE);
	}
}
