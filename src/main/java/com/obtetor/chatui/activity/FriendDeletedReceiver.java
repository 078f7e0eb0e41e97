package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtetor.chatui.utils.LogUtils;

class FriendDeletedReceiver extends BroadcastReceiver
{
	final MainActivity activity;

	FriendDeletedReceiver(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String friendId = intent.getStringExtra("friendId");
		if (friendId != null)
		{
			// 群关联好友执行
			LogUtils.logInfo(MainActivity.TAG, "dev--delfriend");
			activity.runOnUiThread(new DeleteFriendRunnable(this,
					friendId));
		} else
		{
			// 群列表刷新
			activity.runOnUiThread(new RefreshGroupsRunnable2(this));
		}
	}
}
