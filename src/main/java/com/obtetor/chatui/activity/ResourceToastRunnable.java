/*
 * Reports a failed member load. It dismisses the progress dialog only if one exists, refreshes the
 * member list anyway, and shows the members_load_failed string as a long toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

class ResourceToastRunnable implements Runnable {
	final MembersResponseHandler owner;

	ResourceToastRunnable(MembersResponseHandler parent) {
		this.owner = parent;
	}

	@Override
	public void run() {
		if (owner.task.activity.progressDialog != null) {
			owner.task.activity.progressDialog.dismiss();
		}
		owner.task.activity.refreshMembers();
		Toast.makeText(
				owner.task.activity.getApplicationContext(),
				owner.task.activity.getResources().getString(
						R.string.members_load_failed),
				Toast.LENGTH_LONG).show();
	}
}
