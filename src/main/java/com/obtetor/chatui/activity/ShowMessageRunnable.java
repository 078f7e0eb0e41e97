package com.obtetor.chatui.activity;

class ShowMessageRunnable implements Runnable
{
	final MainResponseHandler handler;
	final String message;
	ShowMessageRunnable(final MainResponseHandler handler,
			final String message)
	{
		this.handler = handler;
		this.message = message;
	}
	@Override
	public void run()
	{
		handler.activity.showMessage(message);
	}
}
