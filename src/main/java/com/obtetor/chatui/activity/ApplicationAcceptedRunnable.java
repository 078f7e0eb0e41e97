/*
 * Refreshes the UI after a group application is accepted. The unread badge is always updated, the
 * conversation list only when tab 0 is shown, and the groups screen by re-running its onResume
 * when it is the top activity.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.CommonUtils;

class ApplicationAcceptedRunnable implements Runnable {

	private GroupChangeListener parent;

	public ApplicationAcceptedRunnable(GroupChangeListener parent){
		this.parent=parent;
	}

	/**
	 * 接受申请
	 */
	@Override
	public void run() {

		//更新界面
		parent.activity.updateUnreadLabel();
		if (parent.activity.currentTabIndex == 0) {
			parent.activity.conversationFragment.refreshConversations();
		}
		if (CommonUtils.getTopActivityName(parent.activity).equals(
				GroupsActivity.class.getName())) {
			GroupsActivity.instance.onResume();
		}

	}
}
