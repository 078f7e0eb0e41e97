/*
 * Holds the table and column names for the Students_for_knowledge table and forwards reads and
 * saves to ChatDatabaseDao's getDormStudents and saveDormStudents, after the constructor runs
 * init.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class StudentKnowledgeDao {

	/**
	 * Read once into DatabaseHelper's fourth table definition when that class is initialized.
	 * Later changes to these values leave the table already in existing files unchanged, so
	 * queries built from new names would not match it.
	 */
	public static String tableName = "Students_for_knowledge";
    public static String nameColumn = "name";
    public static String idColumn = "id";
    public static String sortNumColumn = "sortNum";
    public static String isAllGroupGetColumn = "isAllGroupGet";
    public static String groupNameColumn = "groupName";
    public static String headerColumn = "header";
    public static String studentGroupIdColumn = "studentGroupId";
    public static String schoolClassNameColumn = "schoolClassName";
    public static String classIdColumn = "classId";
    public static String knowledgeItemIdColumn = "knowledgeItemId";
    public static String knowledgeItemNameColumn = "knowledgeItemName";

    public StudentKnowledgeDao(Context context) {
        ChatDatabaseDao.getInstance().init(context);
    }

    public Map getStudentKnowledgeMap(String courseId) {
        return ChatDatabaseDao.getInstance().getDormStudents(courseId);
    }

    public void saveStudentKnowledge(List users) {
        ChatDatabaseDao.getInstance().saveDormStudents(users);
    }
}
