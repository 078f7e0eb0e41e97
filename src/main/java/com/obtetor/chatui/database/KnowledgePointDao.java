/*
 * Holds the table and column names for the knowledge_points table and forwards reads and saves of
 * knowledge points to ChatDatabaseDao's getSeats and saveSeats, after the constructor runs init.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import java.util.List;

public class KnowledgePointDao {

	/**
	 * DatabaseHelper copies these values into its table definition when that class is initialized.
	 * Changing a value renames the column only in files created or upgraded afterwards, while
	 * existing version-20 files keep the old name.
	 */
	public static String tableName = "knowledge_points";
    public static String parentIdColumn = "parentId";
    public static String titleColumn = "title";
	public static String valueColumn = "value";
    public static String iconIdColumn = "iconId";
    public static String curIdColumn = "curId";
    public static String isCheckedColumn = "isChecked";
    public static String courseIdColumn = "courseId";
    public static String gradeIdColumn = "gradeId";
    public static String stageColumn = "stage";
    public static String classIdColumn = "classId";

    public KnowledgePointDao(Context context) {
        ChatDatabaseDao.getInstance().init(context);
    }

    /**
     * Passes parentId and courseId to getSeats in that order.
     */
    public List getKnowledgePoints(String parentId, String courseId) {
        return ChatDatabaseDao.getInstance().getSeats(parentId, courseId);
    }

    public void saveKnowledgePoints(List knowledgePoints) {
        ChatDatabaseDao.getInstance().saveSeats(knowledgePoints);
    }
}
