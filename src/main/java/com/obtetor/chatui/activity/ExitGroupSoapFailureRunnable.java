/*
 * Runs when the status parser reports a failure for the exit reply: it dismisses the progress
 * dialog and shows the exit_group_failed resource string as a long toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

class ExitGroupSoapFailureRunnable implements Runnable {
	ExitGroupSoapFailureRunnable(ExitGroupCallback exitgroupcallback) {
		callback = exitgroupcallback;
	}

	public void run() {
		callback.responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(callback.responseHandler.task.activity.getApplicationContext(), callback.responseHandler.task.activity.getResources().getString(R.string.exit_group_failed), Toast.LENGTH_LONG).show();
	}

	final ExitGroupCallback callback;
}
