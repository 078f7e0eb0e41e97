/*
 * Runs on the UI thread when the description update returned a null SOAP result: it closes the
 * progress dialog only if the dialog exists and is showing, then shows the task's failure message
 * as a short toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class RemoveMemberSoapFailureRunnable implements Runnable {

	public void run() {
		if (responseHandler.task.activity.progressDialog != null && responseHandler.task.activity.progressDialog.isDialogShowing())
			responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(responseHandler.task.activity.getApplicationContext(), responseHandler.task.failureMessage, Toast.LENGTH_SHORT).show();
	}

	RemoveMemberSoapFailureRunnable(
			RemoveMemberResponseHandler removememberresponsehandler) {
		responseHandler = removememberresponsehandler;
	}

	final RemoveMemberResponseHandler responseHandler;
}
