/*
 * After the new description is saved, this puts it on the screen, closes any showing progress
 * dialog and shows the task's success message as a short toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.TextView;
import android.widget.Toast;

class RemoveMemberSuccessRunnable implements Runnable {

	/**
	 * The label is filled from the task's copy of the description, so it shows the value that was
	 * sent without reading the group again.
	 */
	public void run() {
		((TextView) callback.responseHandler.task.activity.findViewById(R.id.tv_group_desc_value)).setText(callback.responseHandler.task.newDescription);
		if (callback.responseHandler.task.activity.progressDialog != null && callback.responseHandler.task.activity.progressDialog.isDialogShowing())
			callback.responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(callback.responseHandler.task.activity.getApplicationContext(), callback.responseHandler.task.successMessage, Toast.LENGTH_SHORT).show();
	}

	RemoveMemberSuccessRunnable(RemoveMemberCallback removemembercallback) {
		callback = removemembercallback;
	}

	final RemoveMemberCallback callback;
}
