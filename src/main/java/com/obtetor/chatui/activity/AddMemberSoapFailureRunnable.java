/*
 * Runs on the UI thread when the group-name update returns a null SOAP result: it closes the
 * progress dialog only if the dialog exists and is showing, then shows the task's failure message
 * as a short toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class AddMemberSoapFailureRunnable implements Runnable {
	AddMemberSoapFailureRunnable(AddMemberResponseHandler addmemberresponsehandler) {
		responseHandler = addmemberresponsehandler;
	}

	public void run() {
		if (responseHandler.task.activity.progressDialog != null && responseHandler.task.activity.progressDialog.isDialogShowing())
			responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(responseHandler.task.activity.getApplicationContext(), responseHandler.task.failureMessage, Toast.LENGTH_SHORT).show();
	}

	final AddMemberResponseHandler responseHandler;
}
