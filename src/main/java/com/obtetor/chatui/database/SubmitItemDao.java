/*
 * Forwards submit-item updates, deletions and list saves to the object returned by
 * ChatDatabaseDao.getInstance(), which the constructor initializes with the context.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import com.obtetor.chatui.domain.SubmitStudentAssessItem;

import java.util.List;

public class SubmitItemDao {
	public SubmitItemDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	public void saveSubmitItem(SubmitStudentAssessItem submitItem) {
		ChatDatabaseDao.getInstance().updateSubmitItem(submitItem);
	}

	/**
	 * Takes the row id as an int, matching the integer submit_id key of assess_item_submit.
	 */
	public void removeSubmitItem(int id) {
		ChatDatabaseDao.getInstance().deleteSubmitItem(id);
	}

	public void saveSubmitItems(List submitItems) {
		ChatDatabaseDao.getInstance().saveSubmitItems(submitItems);
	}
}
