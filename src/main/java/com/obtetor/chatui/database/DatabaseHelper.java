/*
 * Opens a per-user SQLite file through one static SQLiteOpenHelper instance. getInstance builds
 * the helper lazily and names the file from the current username. closeDB closes the connection
 * and clears that reference, so the next getInstance opens whichever user's file applies then.
 * onCreate builds the whole version-20 schema in one pass, and onUpgrade brings an older file up
 * to that version step by step. A schema change therefore needs an edit in onCreate, a new
 * onUpgrade step and a higher version number.
 */
package com.obtetor.chatui.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtetor.applib.chat.ChatHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = DatabaseHelper.class.getSimpleName();
	/**
	 * Holds the application context from getInstance. onUpgrade passes it to AssessModeDao and
	 * DormBedDao, whose constructors call ChatDatabaseDao init with it.
	 */
	private Context context;
	/**
	 * Shared by the whole process; it is replaced only after closeDB sets it back to null.
	 */
	private static DatabaseHelper instance;

	/**
	 * Course table whose column names come from CourseDataStore constants; courseIdKey is the
	 * primary key, so there is at most one row per course id. onCreate and the version 20 upgrade
	 * step both run this one string.
	 */
	private static final String createTableSql1 = "CREATE TABLE " + CourseDataStore.courseTableName + " ("
			+ CourseDataStore.courseIdKey + " TEXT PRIMARY KEY, "
			+ CourseDataStore.nameKey + " TEXT , "
			+ CourseDataStore.sortNumKey + " INTEGER , "
			+ CourseDataStore.teacherIdKey + " TEXT) ";

	/**
	 * Class table built from ClassKeys constants and keyed by classIdKey; it is shared by onCreate
	 * and the version 20 step like the other three definitions.
	 */
	private static final String createTableSql2 = "CREATE TABLE " + ClassKeys.classTableName + " ("
			+ ClassKeys.classIdKey + " TEXT PRIMARY KEY, "
			+ ClassKeys.classNameKey + " TEXT , "
			+ ClassKeys.classCourseIdKey + " TEXT , "
			+ ClassKeys.stageKey + " TEXT , "
			+ ClassKeys.sortNumKey + " INTEGER , "
			+ ClassKeys.stageNumKey + " INTEGER , "
			+ ClassKeys.gradeIdKey + " TEXT) ";

	/**
	 * knowledge_points table keyed by curIdColumn, with isCheckedColumn stored as an INTEGER. The
	 * names are read from KnowledgePointDao when this class is initialized.
	 */
	private static final String createTableSql3 = "CREATE TABLE " + KnowledgePointDao.tableName + " ("
			+ KnowledgePointDao.curIdColumn + " TEXT PRIMARY KEY, "
			+ KnowledgePointDao.parentIdColumn + " TEXT , "
			+ KnowledgePointDao.titleColumn + " TEXT , "
			+ KnowledgePointDao.valueColumn + " TEXT , "
			+ KnowledgePointDao.courseIdColumn + " TEXT , "
			+ KnowledgePointDao.gradeIdColumn + " TEXT , "
			+ KnowledgePointDao.stageColumn + " TEXT , "
			+ KnowledgePointDao.isCheckedColumn + " INTEGER , "
			+ KnowledgePointDao.classIdColumn + " TEXT) ";

	/**
	 * Table keyed by StudentKnowledgeDao.idColumn, so a plain INSERT of a second row with the same
	 * id fails with a constraint error.
	 */
	private static final String createTableSql4 = "CREATE TABLE " + StudentKnowledgeDao.tableName + " ("
			+ StudentKnowledgeDao.idColumn + " TEXT PRIMARY KEY, "
			+ StudentKnowledgeDao.nameColumn + " TEXT , "
			+ StudentKnowledgeDao.groupNameColumn + " TEXT , "
			+ StudentKnowledgeDao.headerColumn + " TEXT , "
			+ StudentKnowledgeDao.studentGroupIdColumn + " TEXT , "
			+ StudentKnowledgeDao.schoolClassNameColumn + " TEXT , "
			+ StudentKnowledgeDao.classIdColumn + " TEXT , "
			+ StudentKnowledgeDao.sortNumColumn + " INTEGER , "
			+ StudentKnowledgeDao.isAllGroupGetColumn + " INTEGER , "
			+ StudentKnowledgeDao.knowledgeItemIdColumn + " TEXT , "
			+ StudentKnowledgeDao.knowledgeItemNameColumn + " TEXT) ";
	
	private DatabaseHelper(Context context) {
		// Schema version 20. On first open, SQLiteOpenHelper compares it with the file's stored
		// version and calls onCreate for a new file or onUpgrade for an older one.
		super(context, getDbName(), null, 20);
		this.context = context;
	}

	/**
	 * The file name is fixed when the instance is first built, so closeDB must run after a
	 * user change, before this call. The application context is kept so the static field holds no
	 * activity.
	 */
	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Builds the file name as the ChatHelper username plus _dhcc.db, so a username u1 gives
	 * u1_dhcc.db and each user has a separate file. A null username still concatenates, giving
	 * null_dhcc.db.
	 */
	private static String getDbName() {
		String DB_NAME = ChatHelper.getInstance().getUsername() + "_dhcc.db";

		return DB_NAME;
	}

	/**
	 * Acts on the static instance rather than on this object. Any failure while closing is printed
	 * and ignored.
	 */
	public void closeDB() {
		if (instance != null) {
			try {
				// getWritableDatabase returns the open connection or opens one first, which can
				// run onCreate or onUpgrade before the close.
				SQLiteDatabase db = instance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Cleared even when closing threw, so the next getInstance builds a new helper and
			// reads the username again.
			instance = null;
		}
	}

	/**
	 * Runs only when the file has no tables yet, and builds the full version-20 schema directly,
	 * so no onUpgrade step runs on a new file. onUpgrade alters these same table names, such as
	 * uers and unreadMesage, so each name must be spelled identically in both methods.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + "uers"
				+ " (nick TEXT, avatar TEXT, sex TEXT, email TEXT, mobile TEXT, sign TEXT, usertype TEXT, hxid TEXT, " +
				"note TEXT, username TEXT PRIMARY KEY," +
				"flag_id TEXT," +
				"coursename TEXT," +
				"belong_class TEXT" +
				");");

		db.execSQL("CREATE TABLE " + "new_friends_msgs"
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, usernick TEXT, "
				+ "groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, userAvatar TEXT, fromName TEXT, time TEXT); ");
		db.execSQL("CREATE TABLE " + "pref"
				+ " (disabled_groups TEXT, disabled_ids TEXT);");
		db.execSQL("CREATE TABLE " + "robots"
				+ " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);");
		db.execSQL("CREATE TABLE " + "black_list"
				+ " (id TEXT, username TEXT,nick TEXT,avatar TEXT,sex TEXT,usertype TEXT,mobile TEXT,email TEXT,sign TEXT,note TEXT);");
		db.execSQL("CREATE TABLE " + "groups"
				+ " (groupId TEXT, Id TEXT, groupname TEXT, owner TEXT, grouptype TEXT, max_users INTEGER, " +
				"affiliationsCount INTEGER, isPublic INTEGER, allowInvites INTEGER, membersOnly INTEGER, " +
				"creatDate TEXT, isBlock TEXT, describe TEXT);");
		db.execSQL("CREATE TABLE " + "groupUser"
				+ " (groupId TEXT, userId TEXT, avatar TEXT, nickname TEXT, username TEXT, note TEXT, email TEXT, mobile TEXT, sex TEXT, classes TEXT, userType TEXT, joinDate TEXT, inBlackList TEXT, sign TEXT);");
		db.execSQL("CREATE TABLE " + "approver"
				+ " (id TEXT, name TEXT, parentId TEXT, userId TEXT, type TEXT, realName TEXT);");
		db.execSQL("CREATE TABLE " + "explore"
				+ " (notice INTEGER, approve INTEGER);");
		db.execSQL("CREATE TABLE " + "student_assess"
				+ " (id TEXT PRIMARY KEY, name TEXT, starttime TEXT, endtime TEXT, synchronized BLOB, page INTEGER, remark TEXT, rows INTEGER, sort TEXT, state BLOB, hassubmit BLOB, studentassesstarget TEXT);");
		// contentid, not id, is the primary key, so rows are unique per content id.
		db.execSQL("CREATE TABLE " + "assess_item_mode"
				+ " (id TEXT, contentid VARCHAR PRIMARY KEY, contentname TEXT, score INTEGER, synchronized BLOB);");
		db.execSQL("CREATE TABLE " + "assess_mode"
				+ " (id TEXT, name TEXT, grand TEXT, grand_name TEXT, parent TEXT, parent_name TEXT, child TEXT, child_name TEXT," +
				" sex TEXT, classid TEXT, sortnum1 INTEGER, sortnum2 INTEGER," +
				" groupName TEXT, dormName TEXT, groupSort INTEGER, dormSort INTEGER," +
				" stage TEXT,stage_sort INTEGER, shortClassName TEXT,type TEXT);");
		// submit_id is assigned automatically. attach_id must be present and unique, and server_id
		// must be unique when set (SQLite allows many NULLs in a UNIQUE column), so a duplicate
		// attach_id or server_id makes the insert fail.
		db.execSQL("CREATE TABLE " + "assess_item_submit"
				+ " (submit_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, contentid TEXT, contentname TEXT, score REAL, grand TEXT, parent TEXT, child TEXT, child_id TEXT, time TEXT, type TEXT, grandname TEXT, synchronized BLOB, server_id TEXT UNIQUE, attach_id TEXT NOT NULL UNIQUE," +
				"bed_id TEXT, bed_name TEXT); ");
		db.execSQL("CREATE TABLE " + "unreadMesage"
				+ " (id TEXT, name TEXT PRIMARY KEY, content TEXT, num INTEGER); ");
		// businessname is UNIQUE, so each business name has at most one updatetime row.
		db.execSQL("CREATE TABLE " + "update_manage"
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, businessname TEXT UNIQUE, updatetime TEXT) ");
		db.execSQL("CREATE TABLE " + "schedule_course_cell"
				+ " (id TEXT, classId TEXT, className TEXT, courseName TEXT, courseId TEXT, doubleCourseName TEXT, doubleTeacherName TEXT, jointCourse INTEGER," +
				" monoDouble INTEGER, paikeStatus TEXT, period INTEGER, semester TEXT, week INTEGER, teacherName TEXT, teacherId TEXT); ");
		db.execSQL("CREATE TABLE " + "dorm_bed"
				+ " (bed_id TEXT PRIMARY KEY, name TEXT , bed_no INTEGER , student_id TEXT , student_name TEXT , dorm_id TEXT) ");
		// These four shared definitions, followed by assess_image_submit, are exactly what the
		// version 20 upgrade step runs, so new and upgraded files get the same five tables.
		db.execSQL(createTableSql1);
		db.execSQL(createTableSql2);
		db.execSQL(createTableSql3);
		db.execSQL(createTableSql4);
		db.execSQL("CREATE TABLE " + "assess_image_submit"
				+ " (id TEXT PRIMARY KEY, attach_id TEXT , image_path TEXT) ");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Steps are checked in ascending order and each applies when the old version is below its
		// number, except step 19, which applies only from version 17 or 18 because step 17 already
		// builds its columns. One call can run several. For example, a file at version 16 runs the
		// 17, 18 and 20 steps in turn.
		if (oldVersion < 3) {
			// Steps use plain CREATE TABLE without IF NOT EXISTS. A step that ran on a file
			// already holding the table would throw and abort the upgrade.
			db.execSQL("CREATE TABLE " + "approver"
					+ " (id TEXT, name TEXT, parentId TEXT, userId TEXT, type TEXT, realName TEXT);");
		}
		if (oldVersion < 4) {
			db.execSQL("CREATE TABLE " + "explore"
					+ " (notice INTEGER, approve INTEGER);");
		}
		// ADD COLUMN leaves the new column NULL in every existing row.
		if (oldVersion < 5) {
			db.execSQL("ALTER TABLE " + "groups"
					+ " ADD COLUMN " + "isBlock" + " TEXT ;");
		}
		if (oldVersion < 6) {
			db.execSQL("ALTER TABLE " + "new_friends_msgs"
					+ " ADD COLUMN " + "userAvatar" + " TEXT ;");
			db.execSQL("ALTER TABLE " + "new_friends_msgs"
					+ " ADD COLUMN " + "fromName" + " TEXT ;");
		}
		if (oldVersion < 7) {
			// A file below 7 gets this table here, and then step 17 drops and recreates it in the
			// same call.
			db.execSQL("CREATE TABLE " + "unreadMesage"
					+ " (id TEXT, name TEXT PRIMARY KEY, content TEXT, num INTEGER); ");
		}
		if (oldVersion < 8) {
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "sex" + " TEXT ;");
		}
		if (oldVersion < 9) {
			db.execSQL("ALTER TABLE " + "assess_item_submit"
					+ " ADD COLUMN " + "grandname" + " TEXT ;");
		}
		// For files below 10 this column is added, but step 17 then drops and rebuilds
		// student_assess, which already includes hassubmit.
		if (oldVersion < 10) {
			db.execSQL("ALTER TABLE " + "student_assess"
					+ " ADD COLUMN " + "hassubmit" + " BLOB ;");
		}
		if (oldVersion < 11) {
			db.execSQL("CREATE TABLE " + "update_manage"
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, businessname TEXT UNIQUE, updatetime TEXT) ");
		}
		if (oldVersion < 12) {
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "classid" + " TEXT ; ");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "sortnum1" + " INTEGER ; ");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "sortnum2" + " INTEGER ; ");
		}
		// There is no step for 13, so a file at 12 goes straight from the version 12 step to this
		// one. The open db is passed in because calling this helper's getWritableDatabase again
		// while onUpgrade runs would throw.
		if (oldVersion < 14) {
			AssessModeDao dao = new AssessModeDao(context);
			String[] classRoomIds = dao.getClassRoomParents(db);
			// An empty array deletes nothing. Each id issues its own DELETE, with parent and the
			// classRoom type bound as arguments.
			for (int i = 0; i < classRoomIds.length; i++) {
				db.delete("assess_mode"
						, "parent=? AND type=?"
						, new String[] {classRoomIds[i], "classRoom"});
			}
			// Both DAO constructors call ChatDatabaseDao init with the stored context before their
			// methods use db.
			DormBedDao dormBedDao = new DormBedDao(context);
			dormBedDao.clearUpdateManage(db);
		}
		if (oldVersion < 15) {
			db.execSQL("ALTER TABLE " + "uers"
					+ " ADD COLUMN " + "flag_id" + " TEXT ; ");
			db.execSQL("ALTER TABLE " + "uers"
					+ " ADD COLUMN " + "belong_class" + " TEXT ; ");
			// Creates schedule_course_cell with the same columns onCreate gives it.
			db.execSQL("CREATE TABLE " + "schedule_course_cell"
					+ " (id TEXT, classId TEXT, className TEXT, courseName TEXT, courseId TEXT, doubleCourseName TEXT, doubleTeacherName TEXT, jointCourse INTEGER," +
					" monoDouble INTEGER, paikeStatus TEXT, period INTEGER, semester TEXT, week INTEGER, teacherName TEXT, teacherId TEXT); ");
		}
		if (oldVersion < 16) {
			db.execSQL("ALTER TABLE " + "uers"
					+ " ADD COLUMN " + "coursename" + " TEXT ; ");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "groupName" + " TEXT ; ");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "dormName" + " TEXT ; ");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "groupSort" + " INTEGER ; ");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "dormSort" + " INTEGER ; ");
		}
		// Drops and rebuilds three tables, losing every row they held. It then adds three
		// assess_mode columns and empties update_manage and assess_mode.
		if (oldVersion < 17) {
			db.execSQL("DROP TABLE " + "assess_item_submit" + ";");
			db.execSQL("CREATE TABLE " + "assess_item_submit"
					+ " (submit_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, contentid TEXT, contentname TEXT, score REAL, grand TEXT, parent TEXT, child TEXT, child_id TEXT, time TEXT, type TEXT, grandname TEXT, synchronized BLOB, server_id TEXT UNIQUE, attach_id TEXT NOT NULL UNIQUE," +
					"bed_id TEXT, bed_name TEXT); ");
			db.execSQL("DROP TABLE " + "unreadMesage" + ";");
			db.execSQL("CREATE TABLE " + "unreadMesage"
					+ " (id TEXT, name TEXT PRIMARY KEY, content TEXT, num INTEGER); ");
			db.execSQL("DROP TABLE " + "student_assess" + ";");
			db.execSQL("CREATE TABLE " + "student_assess"
					+ " (id TEXT PRIMARY KEY, name TEXT, starttime TEXT, endtime TEXT, synchronized BLOB, page INTEGER, remark TEXT, rows INTEGER, sort TEXT, state BLOB, hassubmit BLOB, studentassesstarget TEXT);");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "stage" + " TEXT ; ");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "stage_sort" + " INTEGER ; ");
			db.execSQL("ALTER TABLE " + "assess_mode"
					+ " ADD COLUMN " + "shortClassName" + " TEXT ; ");
			// Step 18 repeats both deletes, so a file at 16 empties these tables twice, with the
			// same result.
			db.execSQL("DELETE FROM " + "update_manage");
			db.execSQL("DELETE FROM " + "assess_mode");
		}
		if (oldVersion < 18) {
			db.execSQL("DELETE FROM " + "update_manage");
			db.execSQL("DELETE FROM " + "assess_mode");
			// dorm_bed first appears at version 18, with the same definition as in onCreate.
			db.execSQL("CREATE TABLE " + "dorm_bed"
					+ " (bed_id TEXT PRIMARY KEY, name TEXT , bed_no INTEGER , student_id TEXT , student_name TEXT , dorm_id TEXT) ");
		}
		if (oldVersion >= 17 && oldVersion < 19) {
			db.execSQL("ALTER TABLE " + "assess_item_submit"
					+ " ADD COLUMN " + "bed_id" + " TEXT ; ");
			db.execSQL("ALTER TABLE " + "assess_item_submit"
					+ " ADD COLUMN " + "bed_name" + " TEXT ; ");
		}
		// Creates the five tables that are new in version 20, using the statements onCreate runs.
		if (oldVersion < 20) {
			db.execSQL(createTableSql1);
			db.execSQL(createTableSql2);
			db.execSQL(createTableSql3);
			db.execSQL(createTableSql4);
			db.execSQL("CREATE TABLE " + "assess_image_submit"
					+ " (id TEXT PRIMARY KEY, attach_id TEXT , image_path TEXT) ");
		}
	}
}
