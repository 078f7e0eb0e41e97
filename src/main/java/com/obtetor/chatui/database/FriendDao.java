/*
 * Forwards every call to the object returned by ChatDatabaseDao.getInstance(), which the
 * constructor first initializes with the context. Each method looks that object up afresh and
 * returns its result as is. The class keeps no state and adds no checks of its own, so null or
 * empty arguments reach the delegate untouched.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import com.obtetor.chatui.domain.User;

import java.util.List;
import java.util.Map;

public class FriendDao {

	/**
	 * Creating several of these DAOs runs init again, once per constructor, with each context
	 * given.
	 */
	public FriendDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	public void saveFriends(List contactList) {
		ChatDatabaseDao.getInstance().replaceUsers(contactList);
	}

	public void saveContact(User user) {
		ChatDatabaseDao.getInstance().saveUser(user);
	}
	
	public void removeUser(String username) {
		ChatDatabaseDao.getInstance().deleteUser(username);
	}
	
	public void removeUsers(List usernames) {
		ChatDatabaseDao.getInstance().saveRobots(usernames);
	}
	
	public Map getFriendMap() {
		return ChatDatabaseDao.getInstance().getUsersByCategory();
	}
	
	public Map getAllUsers() {
		return ChatDatabaseDao.getInstance().getAllUsers();
	}
	
	public Map getUserById(String selection) {
		return ChatDatabaseDao.getInstance().getUsersByMobile(selection);
	}
	
	public List getBlackListUsers(){
        return ChatDatabaseDao.getInstance().getHxIds();
    }
	
	public List getFriendList(){
		return ChatDatabaseDao.getInstance().getDisabledGroups();
		}
		
	public List getNewFriends(){
		return ChatDatabaseDao.getInstance().getDisabledIds();
		}
	
	public Map getContactGroupMap(){
		return ChatDatabaseDao.getInstance().getRobots();
	}
}
