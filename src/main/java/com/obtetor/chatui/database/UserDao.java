/*
 * Forwards member lists and single members to ChatDatabaseDao's group-member methods, after the
 * constructor runs init with the context. Results come back as returned, and lists, flags and
 * selection strings pass through untouched.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import com.obtetor.chatui.domain.User;

import java.util.List;
import java.util.Map;

public class UserDao {

	public UserDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	/**
	 * 保存好友list
	 */
	public void saveUsersByFlag(List contactList, boolean isDelete) {
		ChatDatabaseDao.getInstance().saveGroupMembers(contactList, isDelete);
	}

	/**
	 * 获取好友list
	 */
	public Map getContactMap(String selection) {
		
		return ChatDatabaseDao.getInstance().getGroupMembersMap(selection);
		
	}

	public void saveUser(User user) {
		ChatDatabaseDao.getInstance().updateGroupMember(user);

	}
	
	/**
	 * userId travels with the list as the second argument, as it does in removeUsers.
	 */
	public void saveUsers(List reqUserList,String userId) {
		
		ChatDatabaseDao.getInstance().saveGroupBlackListMembers(reqUserList,userId);
	}

	public void removeUser(String username) {
		ChatDatabaseDao.getInstance().deleteGroupMembers(username);
	}
	
	public void removeUsers(List users,String userId) {
		ChatDatabaseDao.getInstance().removeGroupMembers(users, userId);
	}
	
	public Map getUserGroupMap(String selection) {
		
		return ChatDatabaseDao.getInstance().getGroupMembersByUser(selection);
		
	}

}
