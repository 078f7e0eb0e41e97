/*
 * Shown when the server answers the dissolve request with a code other than "200": it dismisses
 * the progress dialog and shows the task's error message as a long toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class DissolveGroupFailureRunnable implements Runnable {
	DissolveGroupFailureRunnable(DissolveGroupCallback dissolvegroupcallback) {
		callback = dissolvegroupcallback;
	}

	public void run() {
		callback.responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(callback.responseHandler.task.activity.getApplicationContext(), callback.responseHandler.task.errorMessage, Toast.LENGTH_LONG).show();
	}

	final DissolveGroupCallback callback;
}
