/*
 * Broadcast receiver that reloads GroupFragment's group list for any intent it receives, ignoring
 * the intent's content.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
	final GroupFragment owner;

	RefreshReceiver(GroupFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		owner.refreshGroups();
	}

}
