/*
 * Forwards list saves, single saves, lookups and removals to ChatDatabaseDao's student-assess
 * methods, after the constructor runs init with the context. Arguments, including the isSaveNews
 * flag, go through unchanged, and getRobot returns the delegate's Contact as is.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import com.obtetor.chatui.domain.Contact;

import java.util.List;

public class RobotDao {

	public RobotDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	/**
	 * 保存Robot List
	 * 
	 * @param robotList
	 */
	public void saveRobots(List robotList, boolean isSaveNews) {
		ChatDatabaseDao.getInstance().saveStudentAssesses(robotList, isSaveNews);

	}

	/**
	 * 删除robot
	 * 
	 * @param username
	 */
	public void removeRobot(String username) {
		ChatDatabaseDao.getInstance().deleteStudentAssess(username);

	}

	/**
	 * 保存一个robot对象
	 * 
	 * @param robot
	 */
	public void saveRobot(Contact robot) {
		ChatDatabaseDao.getInstance().saveStudentAssess(robot);

	}

	/**
	 * 获取单个robot对象
	 * 
	 * @param username
	 */
	public Contact getRobot(String username) {
		return ChatDatabaseDao.getInstance().getStudentAssess(username);

	}

}
