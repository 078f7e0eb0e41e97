/*
 * Forwards reads and saves to ChatDatabaseDao's getScheduleCourses and saveScheduleCourses, after
 * the constructor runs init with the context; the returned LinkedHashMap comes back unchanged.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

public class PrefDao {

	public PrefDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	public LinkedHashMap getPrefMap(){
		
		return ChatDatabaseDao.getInstance().getScheduleCourses();
		
	}
	
	public void savePrefs(List prefList, boolean isSaveNews) {
		ChatDatabaseDao.getInstance().saveScheduleCourses(prefList, isSaveNews);
	}
}
