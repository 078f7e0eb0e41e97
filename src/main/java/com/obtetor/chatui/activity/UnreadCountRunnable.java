package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.database.ProgressDao;

class UnreadCountRunnable implements Runnable
{
	final MainActivity activity;

	UnreadCountRunnable(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		ProgressDao pDao = new ProgressDao(activity.getApplication());
		if (pDao.getUnreadCount() == 0 && pDao.getUnhandledCount() == 0)
		{
			activity.progressUnreadLabel.setVisibility(View.INVISIBLE);
		} else if (pDao.getUnreadCount() > 0 || pDao.getUnhandledCount() > 0)
		{
			activity.progressUnreadLabel.setVisibility(View.VISIBLE);
		}
	}
}
