/*
 * Fetches the group from the server into GroupSimpleDetailActivity.group, then posts OuterJoinTask
 * to the UI thread. If the fetch throws EaseMobException, it posts JoinErrorToastTask with the
 * group_info_load_failed text and the exception.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

class LoadGroupRunnable implements Runnable {
	final GroupSimpleDetailActivity activity;

	LoadGroupRunnable(GroupSimpleDetailActivity simpleDetailActivity) {
		this.activity = simpleDetailActivity;
	}

	@Override
	public void run() {
		try {
			activity.group = EMGroupManager.getInstance().getGroupFromServer(
					activity.groupId);

			activity.runOnUiThread(new OuterJoinTask(this));

		} catch (final EaseMobException e) {
			e.printStackTrace();
			final String st1 = activity.getResources().getString(
					R.string.group_info_load_failed);
			activity.runOnUiThread(new JoinErrorToastTask(this, st1, e));
		}
	}
}
