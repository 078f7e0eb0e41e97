package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;
import com.easemob.EMCallBack;

final class LoginCallback2 implements EMCallBack
{
	@Override
	public void onSuccess()
	{
		ChatHelper.getInstance().notifyRosterListeners(true);
		if (ChatHelper.getInstance().isBlacklistSynced())
		{
			ChatHelper.getInstance().setAppInited2();
		}
	}

	@Override
	public void onProgress(int progress, String status)
	{
	}

	@Override
	public void onError(int code, String error)
	{
		ChatHelper.getInstance().notifyRosterListeners(false);
	}
}
