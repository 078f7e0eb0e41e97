/*
 * Sends the exit-group request for the activity's group id through the manager from AppHolder; the
 * reply goes to ExitGroupResponseHandler.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;

class ExitGroupRunnable implements Runnable {
	ExitGroupRunnable(GroupDetailsActivity groupdetailsactivity) {
		activity = groupdetailsactivity;
	}

	public void run() {
		AppHolder.getInstance().getObtetorManager()
				.exitGroup(activity.groupId, new ExitGroupResponseHandler(this));
	}

	final GroupDetailsActivity activity;
}
