/*
 * Replaces the activity's LoadingDialog with a new non-cancelable LoadingDialog2 that shows the
 * loading-assessment message. The dialog is stored in progressDialog, so AssessmentListCallback
 * can dismiss it when results or errors arrive.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.obtetor.chatui.widget.view.LoadingDialog2;

class ShowProgressTask implements Runnable {
	
	final StudentsAssessmentManagementActivity owner;

	ShowProgressTask(StudentsAssessmentManagementActivity ownerX) {
		owner = ownerX;
	}

	public void run() {

		LoadingDialog.from(owner).dismiss();
		// Each run builds a new dialog, so the field holds the one shown most recently.
		owner.progressDialog = new LoadingDialog2(owner);
		owner.progressDialog.setCancelable(false);
		owner.progressDialog
				.setListener(new ProgressDialogListener(this));
		owner.progressDialog.setMessage(owner.getString(
				R.string.loading_student_assessment));
		owner.progressDialog.show();
	}
}
