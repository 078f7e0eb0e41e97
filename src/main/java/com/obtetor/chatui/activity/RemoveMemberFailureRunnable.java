/*
 * Runs on the UI thread when the description update's reply parses as a failure: it closes the
 * progress dialog only when it is present and showing, then shows the task's failure message as a
 * short toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class RemoveMemberFailureRunnable implements Runnable {

	public void run() {
		if (callback.responseHandler.task.activity.progressDialog != null && callback.responseHandler.task.activity.progressDialog.isDialogShowing())
			callback.responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(callback.responseHandler.task.activity.getApplicationContext(), callback.responseHandler.task.failureMessage, Toast.LENGTH_SHORT).show();
	}

	RemoveMemberFailureRunnable(RemoveMemberCallback removemembercallback) {
		callback = removemembercallback;
	}

	final RemoveMemberCallback callback;
}
