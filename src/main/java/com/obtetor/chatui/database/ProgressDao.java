/*
 * Reads two counts from, and stores two counts through, the object returned by
 * ChatDatabaseDao.getInstance(), after the constructor runs init with the context.
 */
package com.obtetor.chatui.database;

import android.content.Context;

public class ProgressDao {
    public ProgressDao(Context context) {
        ChatDatabaseDao.getInstance().init(context);
    }

    public int getUnreadCount() {
        return ChatDatabaseDao.getInstance().getNotice();
    }

    /**
     * notice and approve are passed to saveExplore in that order.
     */
    public void setRange(int notice, int approve) {
        ChatDatabaseDao.getInstance().saveExplore(notice, approve);
    }

    public int getUnhandledCount() {
        return ChatDatabaseDao.getInstance().getApprove();
    }
}
