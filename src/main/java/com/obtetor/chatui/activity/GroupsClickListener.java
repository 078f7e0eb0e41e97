/*
 * Starts a group sync through MainActivity.syncGroups when clicked, then calls the activity's
 * onNotify.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class GroupsClickListener implements View.OnClickListener {
	final GroupsActivity activity;

	GroupsClickListener(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.syncGroups();
		activity.onNotify();
	}
}
