package com.obtetor.chatui.activity;

import android.widget.Toast;

class ExitGroupSoapErrorRunnable implements Runnable {
	ExitGroupSoapErrorRunnable(ExitGroupResponseHandler exitgroupresponsehandler) {
		responseHandler = exitgroupresponsehandler;
	}

	/**
	 * Used when the SOAP result is null; shows the same fixed resource string as the other exit
	 * failures.
	 */
	public void run() {
		responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(responseHandler.task.activity.getApplicationContext(), responseHandler.task.activity.getResources().getString(2131230773), 1).show();
	}

	final ExitGroupResponseHandler responseHandler;
}
