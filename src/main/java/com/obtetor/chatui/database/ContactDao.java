/*
 * Passes a contact list and its delete flag unchanged to ChatDatabaseDao's saveDormBeds, after the
 * constructor runs init with the context.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import java.util.List;

public class ContactDao {
    public ContactDao(Context context) {
        ChatDatabaseDao.getInstance().init(context);
    }

    public void saveContacts(List contacts, boolean isDelete) {
        ChatDatabaseDao.getInstance().saveDormBeds(contacts, isDelete);
    }
}
