/*
 * Each method forwards to the object returned by ChatDatabaseDao.getInstance() and returns its
 * result unchanged; the constructor first runs that object's init with the given context.
 */
package com.obtetor.chatui.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

public class AssessModeDao {

	public AssessModeDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	public Map getAssessModeMap(String type){
		
		return ChatDatabaseDao.getInstance().getAssessModesByType(type);
		
	}
	
	public void saveAssessModes(List assessModes){
		
		ChatDatabaseDao.getInstance().saveAssessModes(assessModes);
		
	}

	/**
	 * Takes an already open database so DatabaseHelper.onUpgrade can call it from its version 14
	 * step.
	 */
	public String[] getClassRoomParents(SQLiteDatabase db){
		return ChatDatabaseDao.getInstance().getClassRoomParents(db);
	}
}
