package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.chatui.R;

class DeleteFriendRunnable implements Runnable
{
	final FriendDeletedReceiver receiver;
	final String friendId;

	DeleteFriendRunnable(final FriendDeletedReceiver receiver,
			final String friendId)
	{
		this.receiver = receiver;
		this.friendId = friendId;

	}

	@Override
	public void run()
	{
		String str1 = receiver.activity.getResources().getString(
				R.string.friend_has_been_added_to_black);

		// 正在与该好友聊天时关闭聊天页面
		if (ChatActivity.activityInstance != null
				&& friendId.equals(ChatActivity.activityInstance.getToChatUsername()))
		{
			Toast.makeText(receiver.activity,
					ChatActivity.activityInstance.getToChatUsername() + str1,
					Toast.LENGTH_SHORT).show();
			ChatActivity.activityInstance.finish();
		}
		receiver.activity.updateUnreadLabel();
		receiver.activity.conversationFragment.refreshConversations();

	}

}
