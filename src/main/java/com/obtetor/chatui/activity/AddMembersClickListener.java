/*
 * Handles a tap on the group's add-member cell. It logs the label, then opens
 * GroupPickContactsActivity for a result with request code 0, passing the activity's groupId under
 * the "groupId" extra.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;

import com.easemob.util.EMLog;

class AddMembersClickListener implements View.OnClickListener {
	final GroupMembersAdapter adapter;
	final String label;

	AddMembersClickListener(GroupMembersAdapter parent, String msg) {
		adapter = parent;
		label = msg;
	}

	@Override
	public void onClick(View v) {
		EMLog.d(GroupDetailsActivity.TAG, label);
		adapter.activity.startActivityForResult(new Intent(adapter.activity,
				GroupPickContactsActivity.class).putExtra("groupId",
				adapter.activity.groupId), 0);
	}
}
