/*
 * Holds the course table and column names, and wraps the ChatDatabaseDao singleton for courses.
 * Loading reads getApproverGroups, and saving writes through saveClassGroups.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import java.util.List;

public class CourseDataStore {

	public static String courseTableName = "courses";
	public static String nameKey = "name";
	public static String courseIdKey = "courseId";
	public static String teacherIdKey = "teacherId";
	public static String sortNumKey = "sortNum";

	/**
	 * Every construction calls init on the shared DAO again with the given context.
	 */
	public CourseDataStore(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	public List loadCourses() {
		return ChatDatabaseDao.getInstance().getApproverGroups();
	}

	public void saveCourses(List courses) {
		ChatDatabaseDao.getInstance().saveClassGroups(courses);
	}
}
