/*
 * Runs when the SOAP reply is null. It dismisses the removal progress dialog and shows only the
 * failure prefix as a long toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class ShowRemoveFailedRunnable implements Runnable {
	final RemoveMemberCallback2 parent;

	ShowRemoveFailedRunnable(RemoveMemberCallback2 removeMemberCallback2) {
		this.parent = removeMemberCallback2;
	}

	@Override
	public void run() {
		parent.parent.progressDialog.dismiss();
		Toast.makeText(
				parent.parent.parent.adapter.activity
						.getApplicationContext(),
				parent.parent.parent.removeHint, Toast.LENGTH_LONG).show();
	}
}
