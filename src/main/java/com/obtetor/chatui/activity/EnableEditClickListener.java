/*
 * Logs the label, switches GroupMembersAdapter into edit mode, then redraws the grid so member
 * rows show selection icons and the add and remove cells hide.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.easemob.util.EMLog;

class EnableEditClickListener implements View.OnClickListener {
	final GroupMembersAdapter adapter;
	final String label;

	EnableEditClickListener(GroupMembersAdapter parent, String msg) {
		adapter = parent;
		label = msg;
	}

	@Override
	public void onClick(View arg0) {
		EMLog.d(GroupDetailsActivity.TAG, label);
		adapter.inEditMode = true;
		adapter.notifyDataSetChanged();
	}
}
