/*
 * Runs on the UI thread when the group-name update's reply parses as a failure: it closes the
 * progress dialog and shows the task's failure message as a short toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class AddMemberFailureRunnable implements Runnable {

	public void run() {
		// The null and showing checks let this skip a dialog that was never created or is already
		// closed.
		if (callback.responseHandler.task.activity.progressDialog != null && callback.responseHandler.task.activity.progressDialog.isDialogShowing())
			callback.responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(callback.responseHandler.task.activity.getApplicationContext(), callback.responseHandler.task.failureMessage, Toast.LENGTH_SHORT).show();
	}

	AddMemberFailureRunnable(AddMemberCallback addmembercallback) {
		callback = addmembercallback;
	}

	final AddMemberCallback callback;
}
