package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtetor.chatui.ChatHelper;

class LogoutReceiver extends BroadcastReceiver
{
	final MainActivity activity;

	LogoutReceiver(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		ChatHelper.getInstance().logout(true, new LogoutResultCallback(this));
	}
}
