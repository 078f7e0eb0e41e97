package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.chatui.R;

class ShowServerMessageRunnable implements Runnable
{
	final LoginResponseHandler handler;
	final String message;

	ShowServerMessageRunnable(final LoginResponseHandler handler,
			final String message)
	{
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run()
	{
		LoginActivity.loadingDialog.dismissProgress();
		Toast.makeText(handler.loginActivity.getApplicationContext(),
				handler.loginActivity.getString(R.string.Login_failed)
						+ message, Toast.LENGTH_SHORT).show();
	}
}
