/*
 * Success path of JoinGroupTask. It dismisses the dialog, shows membersOnlyMessage for
 * members-only groups and successMessage otherwise, then disables addButton so the join can't be
 * started again from it.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class JoinGroupSuccessTask implements Runnable {
	final JoinGroupTask parent;

	JoinGroupSuccessTask(JoinGroupTask parent1) {
		parent = parent1;
	}

	@Override
	public void run() {
		parent.dialog.dismissDialog();
		if (parent.activity.group.isMembersOnly()) {
			Toast.makeText(parent.activity, parent.membersOnlyMessage, Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(parent.activity, parent.successMessage, Toast.LENGTH_SHORT).show();
		}
		parent.activity.addButton.setEnabled(false);
	}
}
