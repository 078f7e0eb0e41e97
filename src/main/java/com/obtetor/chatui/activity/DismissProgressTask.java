/*
 * Dismisses the activity's LoadingDialog on the UI thread. AssessmentListCallback.onError posts it
 * when no progress dialog exists.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.LoadingDialog;

class DismissProgressTask implements Runnable {
	
	final AssessmentListCallback owner;

	DismissProgressTask(AssessmentListCallback ownerX) {
		owner = ownerX;
	}

	public void run() {

		LoadingDialog.from(owner.activity).dismiss();
	}
}
