package com.obtetor.chatui.database;

import android.content.Context;

import com.obtetor.chatui.domain.User;

import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over the shared ChatDatabaseDao; the constructor's init call must happen before any
 * method here is used.
 */
public class UserDao {

	public UserDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	/**
	 * 保存好友list
	 */
	public void saveContactList(List contactList, boolean isDelete) {
		ChatDatabaseDao.getInstance().saveGroupMembers(contactList, isDelete);
	}

	/**
	 * 获取好友list
	 */
	public Map getContactMap(String selection) {
		
		return ChatDatabaseDao.getInstance().getGroupMembersMap(selection);
		
	}

	public void saveContact(User user) {
		ChatDatabaseDao.getInstance().updateGroupMember(user);

	}
	
	/**
	 * The userId is passed through unchanged, together with the list, to
	 * saveGroupBlackListMembers.
	 */
	public void saveListContact(List reqUserList,String userId) {
		
		ChatDatabaseDao.getInstance().saveGroupBlackListMembers(reqUserList,userId);
	}

	public void removeContact(String username) {
		ChatDatabaseDao.getInstance().deleteGroupMembers(username);
	}
	
	public void removeListContact(List users,String userId) {
		ChatDatabaseDao.getInstance().removeGroupMembers(users, userId);
	}
	
	/**
	 * The selection string goes unchanged to getGroupMembersByUser.
	 */
	public Map getUserGroupMap(String selection) {
		
		return ChatDatabaseDao.getInstance().getGroupMembersByUser(selection);
		
	}

}
