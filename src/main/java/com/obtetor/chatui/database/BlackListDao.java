/*
 * Hands a list to ChatDatabaseDao's saveAssessItemModes once the constructor has run init with the
 * context.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import java.util.List;

public class BlackListDao {
	public BlackListDao(Context context) {
		ChatDatabaseDao.getInstance().init(context);
	}

	public void saveBlackList(List assessItemModes) {

		ChatDatabaseDao.getInstance().saveAssessItemModes(assessItemModes);

	}

}
