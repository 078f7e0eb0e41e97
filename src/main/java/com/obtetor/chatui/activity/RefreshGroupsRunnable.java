/*
 * Logs a debug warning, reloads GroupFragment's groups, and tells its adapter the data changed so
 * the list redraws.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.LogUtils;

class RefreshGroupsRunnable implements Runnable {
	final GroupFragment owner;

	RefreshGroupsRunnable(GroupFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		LogUtils.logWarn(GroupFragment.TAG, "lwj-debug-refresh");
		owner.loadGroups();
		owner.adapter.notifyDataSetChanged();
	}
}
