package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.CommonUtils;

class RefreshGroupsRunnable2 implements Runnable
{
	final FriendDeletedReceiver receiver;

	RefreshGroupsRunnable2(final FriendDeletedReceiver receiver)
	{
		this.receiver = receiver;
	}

	@Override
	public void run()
	{
		receiver.activity.updateUnreadLabel();
		receiver.activity.refreshGroupList();
		if (receiver.activity.currentTabIndex == 0)
		{
			receiver.activity.conversationFragment.refreshConversations();
		}
		// 群列表页面在最上层时刷新它
		if (CommonUtils.getTopActivityName(
				receiver.activity).equals(
				GroupsActivity.class.getName()))
		{
			GroupsActivity.instance.onResume();
		}
	}
}
