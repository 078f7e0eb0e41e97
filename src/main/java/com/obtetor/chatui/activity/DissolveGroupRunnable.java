/*
 * Starts dissolving the activity's group through the manager from AppHolder, with the reply going
 * to DissolveGroupResponseHandler; the error message is kept for the three dissolve error
 * runnables.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;

class DissolveGroupRunnable implements Runnable {
	DissolveGroupRunnable(GroupDetailsActivity groupdetailsactivity, String s) {
		activity = groupdetailsactivity;
		errorMessage = s;
	}

	public void run() {
		AppHolder.getInstance().getObtetorManager()
				.dissolveGroup(activity.groupId, new DissolveGroupResponseHandler(this));
	}

	final String errorMessage;
	final GroupDetailsActivity activity;
}
