package com.obtetor.chatui.activity;

class RefreshRunnable implements Runnable
{
	final MainActivity activity;

	RefreshRunnable(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.updateUnreadLabel();
		if ((activity.currentTabIndex == 0) && (activity.conversationFragment != null))
		{
			activity.conversationFragment.refreshConversations();
		}
	}
}
