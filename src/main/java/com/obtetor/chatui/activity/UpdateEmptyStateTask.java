/*
 * The final UI step of AssessmentListCallback. A non-empty data list dismisses the LoadingDialog,
 * and an empty one shows it with View.VISIBLE.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.widget.view.LoadingDialog;

class UpdateEmptyStateTask implements Runnable {
	
	final AssessmentListCallback owner;

	UpdateEmptyStateTask(AssessmentListCallback ownerX) {
		owner = ownerX;
	}

	public void run() {

		if (owner.activity.dataList.size() > 0) {
			LoadingDialog.from(owner.activity).dismiss();
		} else {
			LoadingDialog.from(owner.activity).show(
					View.VISIBLE);
		}
	}
}
