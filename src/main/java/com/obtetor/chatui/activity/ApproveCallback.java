package com.obtetor.chatui.activity;

import com.easemob.EMCallBack;

final class ApproveCallback implements EMCallBack
{
	@Override
	public void onSuccess()
	{
	}

	@Override
	public void onError(int code, final String message)
	{
		MainActivity
				.runOnMainThread(new LogApproveErrorRunnable(this, message));
	}

	@Override
	public void onProgress(int arg0, String arg1)
	{
	}
}
