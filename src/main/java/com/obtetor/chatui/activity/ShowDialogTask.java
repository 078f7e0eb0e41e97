/*
 * Shows the LoadingDialog returned by getInstance for AssessTemplateCallback's activity, cast to
 * Activity for that call.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;

import com.obtetor.chatui.widget.view.LoadingDialog;

class ShowDialogTask implements Runnable {
	final AssessTemplateCallback parent;

	ShowDialogTask(AssessTemplateCallback parent1) {
		parent = parent1;
	}

	@Override
	public void run() {
		LoadingDialog.getInstance((Activity) parent.activity).showDialog();
	}
}
