/*
 * Runs when the status parser reports a failure for the dissolve reply; it uses the same error
 * message as the other dissolve error paths, dismisses the dialog and shows a long toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class DissolveGroupSoapFailureRunnable implements Runnable {
	DissolveGroupSoapFailureRunnable(DissolveGroupCallback dissolvegroupcallback) {
		callback = dissolvegroupcallback;
	}

	public void run() {
		callback.responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(callback.responseHandler.task.activity.getApplicationContext(), callback.responseHandler.task.errorMessage, Toast.LENGTH_LONG).show();
	}

	final DissolveGroupCallback callback;
}
