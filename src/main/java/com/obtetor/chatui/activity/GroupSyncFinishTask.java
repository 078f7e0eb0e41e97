/*
 * Handles the end of a group sync on the UI thread and always stops the swipe-refresh spinner
 * first. On success it posts GroupSyncDelayTask to the activity's handler with a 1000 ms delay. On
 * failure it shows a long toast and hides the empty view.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.Toast;

import com.obtetor.chatui.R;

class GroupSyncFinishTask implements Runnable {
	final GroupSyncCallback callback;
	final boolean success;

	GroupSyncFinishTask(GroupSyncCallback callback1, boolean success1) {
		callback = callback1;
		success = success1;
	}

	@Override
	public void run() {
		callback.activity.refreshLayout.setRefreshing(false);
		if (success) {
			callback.activity.handler.postDelayed(new GroupSyncDelayTask(this), 1000);
		}
		else {
			// Skips the toast and the view change when the activity is already finishing.
			if (!callback.activity.isFinishing()) {
				String s = callback.activity.getResources().getString(R.string.Failed_to_get_group_chat_information);
				Toast.makeText(callback.activity, s, Toast.LENGTH_LONG).show();
				callback.activity.emptyView.setVisibility(View.GONE);
			}
		}
	}
}
