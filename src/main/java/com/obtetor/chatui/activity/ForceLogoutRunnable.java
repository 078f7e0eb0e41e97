package com.obtetor.chatui.activity;

import android.content.Intent;

class ForceLogoutRunnable implements Runnable
{
	final LogoutResultCallback callback;

	ForceLogoutRunnable(final LogoutResultCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run()
	{
		callback.receiver.activity.finish();
		callback.receiver.activity.startActivity(new Intent(
				callback.receiver.activity, LoginActivity.class));
	}
}
