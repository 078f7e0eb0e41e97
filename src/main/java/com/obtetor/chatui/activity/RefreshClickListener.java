/*
 * On click, runs MainActivity's static group sync and then reloads the fragment's group list at
 * once.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final GroupFragment owner;

	RefreshClickListener(GroupFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		MainActivity.syncGroups();
		owner.refreshGroups();
	}
}
