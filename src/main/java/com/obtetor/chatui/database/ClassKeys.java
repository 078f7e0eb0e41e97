/*
 * Table name and column keys for stored teacher classes, held as public static Strings. They are
 * not final, so a reassignment changes them for every reader.
 */
package com.obtetor.chatui.database;

public class ClassKeys{
	
	public static String classTableName = "teacher_classes";
	public static String classNameKey = "className";
	public static String classIdKey = "classId";
	public static String classCourseIdKey = "classCourseId";
	public static String stageKey = "stage";
	public static String gradeIdKey = "gradeId";
	public static String sortNumKey = "sortNum";
	public static String stageNumKey = "stageNum";
}
