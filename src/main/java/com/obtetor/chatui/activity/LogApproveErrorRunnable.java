package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.LogUtils;

class LogApproveErrorRunnable implements Runnable
{
	final ApproveCallback callback;
	final String message;

	LogApproveErrorRunnable(final ApproveCallback callback,
							final String message)
	{
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run()
	{
		LogUtils.logError(MainActivity.TAG, "dev-getApprove:" + message);
	}
}
