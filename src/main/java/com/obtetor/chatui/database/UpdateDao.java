/*
 * Forwards reads, removals and saves to ChatDatabaseDao's unread-message methods, after the
 * constructor runs init with the context.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import com.obtetor.applib.model.UpdateRecord;

import java.util.Map;

public class UpdateDao {
	public UpdateDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	public Map getUpdateMap(){
		
		return ChatDatabaseDao.getInstance().getUnreadMessages();
		
	}
	
	/**
	 * The table_name string is handed to deleteUnreadMessage unchanged.
	 */
	public void removeUpdate(String table_name){
		
		ChatDatabaseDao.getInstance().deleteUnreadMessage(table_name);
		
	}
	
	public void saveUpdate(UpdateRecord record){
		
		ChatDatabaseDao.getInstance().saveUnreadMessage(record);
		
	}
	
}
