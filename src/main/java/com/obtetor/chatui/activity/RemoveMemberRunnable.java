/*
 * Holds the new description and both toast messages, and when run sends an update for the
 * activity's group through the manager from AppHolder.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;

class RemoveMemberRunnable implements Runnable {
	RemoveMemberRunnable(GroupDetailsActivity groupdetailsactivity, String s, String s1,
			String s2) {
		activity = groupdetailsactivity;
		newDescription = s;
		successMessage = s1;
		failureMessage = s2;
	}

	public void run() {
		// Keeps the current owner and passes a null name with the new description and 0; the reply
		// goes to RemoveMemberResponseHandler.
		AppHolder.getInstance()
				.getObtetorManager()
				.updateGroup(activity.groupId, activity.group.getOwner(), null, newDescription, 0, new RemoveMemberResponseHandler(this));
	}

	final GroupDetailsActivity activity;
	final String newDescription;
	final String successMessage;
	final String failureMessage;
}
