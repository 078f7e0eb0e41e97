/*
 * Dismisses the removal progress dialog and shows a long toast of the failure prefix followed by
 * the exception message. A missing message appears as "null".
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class ShowExceptionRunnable implements Runnable {
	final Exception error;
	final RemoveMemberRunnable2 parent;

	ShowExceptionRunnable(RemoveMemberRunnable2 runRemoveMember2, Exception ex) {
		this.parent = runRemoveMember2;
		this.error = ex;
	}

	@Override
	public void run() {
		parent.progressDialog.dismiss();
		Toast.makeText(
				parent.parent.adapter.activity.getApplicationContext(),
				parent.parent.removeHint + error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
