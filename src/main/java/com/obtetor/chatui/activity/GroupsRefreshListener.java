/*
 * On swipe-to-refresh it only starts MainActivity.syncGroups. GroupSyncFinishTask is where
 * refreshLayout's spinner is turned off.
 */
package com.obtetor.chatui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class GroupsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	GroupsRefreshListener(GroupsActivity activity) {
	}

	@Override
	public void onRefresh() {
		MainActivity.syncGroups();
	}
}
