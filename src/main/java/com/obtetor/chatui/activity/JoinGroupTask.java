/*
 * Sends a join request for GroupSimpleDetailActivity's group and reports the outcome on the UI
 * thread. It holds the dialog and messages that JoinGroupSuccessTask and JoinGroupFailureTask read
 * back through their parent field.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

class JoinGroupTask implements Runnable {
	final GroupSimpleDetailActivity activity;
	final String groupId;
	final LoadingDialog2 dialog;
	final String membersOnlyMessage;
	final String successMessage;
	final String errorPrefix;

	JoinGroupTask(GroupSimpleDetailActivity activity1, String groupId1, LoadingDialog2 dialog1, String membersOnlyMessage1, String successMessage1, String errorPrefix1) {
		activity = activity1;
		groupId = groupId1;
		dialog = dialog1;
		membersOnlyMessage = membersOnlyMessage1;
		successMessage = successMessage1;
		errorPrefix = errorPrefix1;
	}

	@Override
	public void run() {
		try {
			if (activity.group.isMembersOnly()) {
				// Members-only groups take a join application. The second argument is this task's
				// own groupId field, not activity.groupId.
				EMGroupManager.getInstance().applyJoinToGroup(activity.groupId, groupId);
			}
			else {
				EMGroupManager.getInstance().joinGroup(activity.groupId);
			}
			// Reached only when the join call returns without throwing.
			activity.runOnUiThread(new JoinGroupSuccessTask(this));
		}
		catch (final EaseMobException e) {
			e.printStackTrace();
			activity.runOnUiThread(new JoinGroupFailureTask(this, e));
		}
	}
}
