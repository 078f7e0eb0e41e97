package com.obtetor.chatui.activity;

import android.view.View;

class UnreadBadgeRunnable implements Runnable
{
	final MainActivity activity;

	UnreadBadgeRunnable(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (activity.getUnreadMessageCount() > 0)
			activity.unreadLabel.setVisibility(View.VISIBLE);
		else
			activity.unreadLabel.setVisibility(View.INVISIBLE);
	}

}
