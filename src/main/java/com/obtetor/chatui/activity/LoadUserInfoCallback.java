package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.ObtetorHelper;

class LoadUserInfoCallback implements ParseCallback
{
	final LoadUserInfoHandler handler;

	LoadUserInfoCallback(final LoadUserInfoHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object result)
	{
		int page = (Integer) result;
		// 分页处理
		((ObtetorHelper) ChatHelper.getInstance())
				.setPageInfo(page, 0);
		handler.activity.afterLoadUserInfo();
	}

	@Override
	public void onFailure(int statusCode, String errorMessage)
	{
		handler.activity.afterLoadUserInfo();
	}
}
