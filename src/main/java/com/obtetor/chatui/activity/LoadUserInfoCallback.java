package com.obtetor.chatui.activity;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.parser.ParseCallback;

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
		((ChatHelper) ChatHelper.getInstance())
				.setPageInfo(page, 0);
		handler.activity.afterLoadUserInfo();
	}

	@Override
	public void onFailure(int statusCode, String errorMessage)
	{
		handler.activity.afterLoadUserInfo();
	}
}
