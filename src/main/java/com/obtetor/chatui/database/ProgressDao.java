package com.obtetor.chatui.database;

import android.content.Context;

/**
 * The first argument of setRange is handed over as notice; getOffset reads getNotice and getLimit
 * reads getApprove.
 */
public class ProgressDao {
    public ProgressDao(Context context) {
        ChatDatabaseDao.getInstance().init(context);
    }

    public int getOffset() {
        return ChatDatabaseDao.getInstance().getNotice();
    }

    public void setRange(int notice, int approve) {
        ChatDatabaseDao.getInstance().saveExplore(notice, approve);
    }

    public int getLimit() {
        return ChatDatabaseDao.getInstance().getApprove();
    }
}
