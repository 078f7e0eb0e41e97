/*
 * Forwards each call to ChatDatabaseDao.getInstance() after the constructor runs init with the
 * context.
 */
package com.obtetor.chatui.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obtetor.chatui.domain.MenuItem2;

import java.util.Map;

public class DormBedDao {
	
	public DormBedDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}
	
	public Map getDormBedMap(){
		
		return ChatDatabaseDao.getInstance().getUpdateManage(null);
		
	}
	
	/**
	 * Receives the open database from DatabaseHelper's version 14 upgrade step instead of opening
	 * its own.
	 */
	public void clearUpdateManage(SQLiteDatabase db){
		ChatDatabaseDao.getInstance().clearUpdateManage(db);
	}

	public void saveDormBed(MenuItem2 item) {
		ChatDatabaseDao.getInstance().saveUpdateManage(item);
	}

}
