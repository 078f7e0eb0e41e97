/*
 * Cleans up after a group is dissolved, on the UI thread. Messages are marked read before
 * updateUnreadLabel so that the new count excludes this group. The conversation is then removed
 * and the lists refreshed. Finally a local CART_GROUP broadcast tells receivers in the app to
 * update.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.ConversationUtils;
import com.easemob.chat.EMChatManager;

class GroupDestroyedRunnable implements Runnable {
	/**
	 * 群组移除
	 */
	private String groupId;
	private GroupChangeListener parent;

	public GroupDestroyedRunnable(GroupChangeListener parent,String groupId){
		this.parent=parent;
		this.groupId=groupId;
	}
	@Override
	public void run() {
		EMChatManager.getInstance().getConversation(groupId).markAllMessagesAsRead();
		parent.activity.updateUnreadLabel();
		ConversationUtils c = new ConversationUtils();
		c.removeConversation(groupId);
		// The conversation list is refreshed only when its tab, index 0, is current.
		if (parent.activity.currentTabIndex == 0) {
			parent.activity.conversationFragment.refreshConversations();
		}
		if (CommonUtils.getTopActivityName(parent.activity).equals(
				GroupsActivity.class.getName())) {
			GroupsActivity.instance.onResume();
		}
          //更新界面
		Intent intent = new Intent("android.intent.action.CART_GROUP");
		LocalBroadcastManager
				.getInstance(parent.activity)
				.sendBroadcast(intent);
	}
}
