/*
 * Runs on the UI thread when the dissolve request returned a null SOAP result: it dismisses the
 * progress dialog and shows the task's error message as a long toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class DissolveGroupSoapErrorRunnable implements Runnable {
	DissolveGroupSoapErrorRunnable(DissolveGroupResponseHandler dissolvegroupresponsehandler) {
		responseHandler = dissolvegroupresponsehandler;
	}

	public void run() {
		responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(responseHandler.task.activity.getApplicationContext(), responseHandler.task.errorMessage, Toast.LENGTH_LONG).show();
	}

	final DissolveGroupResponseHandler responseHandler;
}
