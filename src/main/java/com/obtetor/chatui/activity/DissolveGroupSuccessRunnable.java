/*
 * After the group is dissolved, this dismisses the dialog, finishes the details screen with result
 * -1 (Activity.RESULT_OK), and also finishes the open ChatActivity instance if there is one.
 */
package com.obtetor.chatui.activity;

class DissolveGroupSuccessRunnable implements Runnable {
	DissolveGroupSuccessRunnable(DissolveGroupCallback dissolvegroupcallback) {
		callback = dissolvegroupcallback;
	}

	public void run() {
		callback.responseHandler.task.activity.progressDialog.dismissDialog();
		callback.responseHandler.task.activity.setResult(-1);
		callback.responseHandler.task.activity.finish();
		if (ChatActivity.activityInstance != null)
			ChatActivity.activityInstance.finish();
	}

	final DissolveGroupCallback callback;
}
