/*
 * Reports an error message on the activity reached through owner.responseHandler.task. It
 * refreshes that activity's members, dismisses its progress dialog only if one exists, and shows
 * the message as a long toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
	final String message;
	final MembersCallback owner;

	ErrorToastRunnable(MembersCallback parent, String msg) {
		this.owner = parent;
		this.message = msg;
	}

	@Override
	public void run() {
		owner.responseHandler.task.activity.refreshMembers();
		if (owner.responseHandler.task.activity.progressDialog != null) {
			owner.responseHandler.task.activity.progressDialog.dismiss();
		}
		Toast.makeText(owner.responseHandler.task.activity.getApplicationContext(), message,
				Toast.LENGTH_LONG).show();
	}
}
