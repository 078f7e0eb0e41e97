/*
 * Background thread for syncGroups that marks groupsSyncing again. When the chat SDK reports a
 * login, it requests the group list with a GroupsResultCallback; signed out, it does nothing more.
 */
package com.obtetor.applib.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.obtetor.applib.parser.AppHolder;

class GroupSyncThread extends Thread {
	final ChatHelper helper;
	final EMCallBack callback;

	GroupSyncThread(ChatHelper chatHelper, EMCallBack cb) {
		helper = chatHelper;
		callback = cb;
	}

	@Override
	public void run() {
		this.helper.groupsSyncing = true;
		if (EMChat.getInstance().isLoggedIn()) {
			AppHolder.getInstance().getObtetorManager()
					.getGroups(new GroupsResultCallback(this));
		}
	}
}
