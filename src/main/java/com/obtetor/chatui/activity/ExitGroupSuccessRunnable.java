/*
 * After leaving the group, this sets result -1 (RESULT_OK) before finish so the caller receives
 * it. It then dismisses the dialog, finishes the details screen and finishes any open
 * ChatActivity.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

class ExitGroupSuccessRunnable implements Runnable {
	ExitGroupSuccessRunnable(ExitGroupCallback exitgroupcallback) {
		callback = exitgroupcallback;
	}

	public void run() {
		callback.responseHandler.task.activity.setResult(-1);
		Log.i(GroupDetailsActivity.TAG, "run diss");
		callback.responseHandler.task.activity.progressDialog.dismissDialog();
		callback.responseHandler.task.activity.finish();
		if (ChatActivity.activityInstance != null)
			ChatActivity.activityInstance.finish();
	}

	final ExitGroupCallback callback;
}
