/*
 * Thin wrapper over the ChatDatabaseDao singleton for contacts. The constructor initialises the
 * DAO with the context. Saving, loading and removing by user id map onto its black-list methods.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import java.util.List;

public class ContactDataStore {

	public ContactDataStore(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}
	public void saveContacts(List contacts) {
		ChatDatabaseDao.getInstance().saveBlackList(contacts);
	}

	public List loadContacts() {
		return ChatDatabaseDao.getInstance().getBlackList();
	}
	public void removeContact(String userid) {
		ChatDatabaseDao.getInstance().removeFromBlackList(userid);
	}
	
}
