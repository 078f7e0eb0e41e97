/*
 * Wraps the ChatDatabaseDao singleton for class records. The constructor initialises it with the
 * context. Saves go to saveApprovers, and loads call getApprovers with the course id and a null
 * second argument.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import java.util.List;

public class ClassDataStore {

	public ClassDataStore(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}
	public void saveClasses(List courses) {
		ChatDatabaseDao.getInstance().saveApprovers(courses);
	}

	public List loadClasses(String courseId) {
		return ChatDatabaseDao.getInstance().getApprovers(courseId, (String) null);
	}
}
