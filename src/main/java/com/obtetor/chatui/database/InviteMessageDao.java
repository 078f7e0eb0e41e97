/*
 * Forwards stored invite messages to ChatDatabaseDao after the constructor runs its init with the
 * context; each method keeps no state between calls.
 */
package com.obtetor.chatui.database;

import android.content.ContentValues;
import android.content.Context;

import com.obtetor.chatui.domain.InviteMessage;

import java.util.List;

public class InviteMessageDao {
	
	public InviteMessageDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	/**
	 * 保存好友申请信息
	 * 
	 * @param message
	 */
	public Integer saveMessage(InviteMessage message) {
		// Returns the delegate's Integer as is; being boxed, it can be null.
		return ChatDatabaseDao.getInstance().insertInviteMessage(message);
	}

	/**
	 * 获取好友申请信息list
	 */
	public List getMessagesList() {
		return ChatDatabaseDao.getInstance().getNewFriendsMsgs();

	}

	/**
	 * 更新message 内容
	 * 
	 * @param msgId
	 * @param values
	 */
	public void updateInviteMessage(int msgId, ContentValues values) {
		// The message is addressed by an int id here, while removeInviteMessage takes the id as a
		// String.
		ChatDatabaseDao.getInstance().updateNewFriendsMsg(msgId, values);

	}
	
	/**
	 * 删除消息
	 * @param id
	 */
	public void removeInviteMessage(String id){
		ChatDatabaseDao.getInstance().deleteNewFriendsMsg(id);
	}
}
