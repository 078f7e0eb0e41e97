package com.obtetor.chatui.activity;

import android.widget.Toast;

/**
 * Unlike ErrorToastRunnable, it dismisses the dialog before refreshing, and the toast text comes
 * from a string resource.
 */
class ResourceToastRunnable implements Runnable {
	final MembersResponseHandler owner;

	ResourceToastRunnable(MembersResponseHandler parent) {
		this.owner = parent;
	}

	@Override
	public void run() {
		if (owner.owner.activity.progressDialog != null) {
			owner.owner.activity.progressDialog.dismiss();
		}
		owner.owner.activity.refreshMembers();
		Toast.makeText(
				owner.owner.activity.getApplicationContext(),
				owner.owner.activity.getResources().getString(
						2131230899),
				Toast.LENGTH_LONG).show();
	}
}
