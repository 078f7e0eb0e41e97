/*
 * Cleans up after the current user is removed from a group, on the UI thread. It marks the group's
 * messages read, updates the unread label, removes the conversation, refreshes the visible lists
 * and sends the local CART_GROUP broadcast.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.ConversationUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;

class RemovedFromGroupRunnable implements Runnable {
	/**
	 * 被移出群组
	 */

	private String groupId;
	private GroupChangeListener parent;

	public RemovedFromGroupRunnable(GroupChangeListener parent,String groupId){
		this.parent=parent;
		this.groupId=groupId;
	}
	@Override
	public void run() {

		// Any exception is caught and logged, so a failing step skips the steps after it instead
		// of crashing the UI thread.
		try {
			// 被移除后清理该群聊的会话
			EMChatManager.getInstance().getConversation(groupId).markAllMessagesAsRead();
			parent.activity.updateUnreadLabel();
			ConversationUtils c = new ConversationUtils();
			c.removeConversation(groupId);
			//更新界面
			if (parent.activity.currentTabIndex == 0) {
				parent.activity.conversationFragment.refreshConversations();
			}
			if (CommonUtils.getTopActivityName(parent.activity).equals(
					GroupsActivity.class.getName())) {
				GroupsActivity.instance.onResume();
			}
			Intent intent = new Intent("android.intent.action.CART_GROUP");
			LocalBroadcastManager
					.getInstance(parent.activity)
					.sendBroadcast(intent);
		} catch (Exception e) {
			EMLog.e(MainActivity.TAG, "refresh exception " + e.getMessage());
		}
	}
}
