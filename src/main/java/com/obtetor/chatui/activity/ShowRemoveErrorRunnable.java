/*
 * Dismisses the removal progress dialog and shows the failure prefix joined to the server's
 * ClassInfo label. The duration is passed as 1, which equals Toast.LENGTH_LONG.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.applib.model.ClassInfo;

class ShowRemoveErrorRunnable implements Runnable {
	final ClassInfo response;
	final RemoveMemberResultCallback parent;

	ShowRemoveErrorRunnable(RemoveMemberResultCallback removeMemberResultCallback, ClassInfo classInfo) {
		this.parent = removeMemberResultCallback;
		response = classInfo;
	}

	@Override
	public void run() {
		parent.parent.parent.progressDialog.dismiss();
		Toast.makeText(
				parent.parent.parent.parent.adapter.activity
						.getApplicationContext(),
				parent.parent.parent.parent.removeHint + response.getLabel(),
				1).show();
	}
}
