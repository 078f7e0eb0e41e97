/*
 * Runs on the UI thread when the exit request returned a null SOAP result; like the other exit
 * error paths, it dismisses the progress dialog and shows the exit_group_failed string as a long
 * toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

class ExitGroupSoapErrorRunnable implements Runnable {
	ExitGroupSoapErrorRunnable(ExitGroupResponseHandler exitgroupresponsehandler) {
		responseHandler = exitgroupresponsehandler;
	}

	public void run() {
		responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(responseHandler.task.activity.getApplicationContext(), responseHandler.task.activity.getResources().getString(R.string.exit_group_failed), Toast.LENGTH_LONG).show();
	}

	final ExitGroupResponseHandler responseHandler;
}
