package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.chatui.R;

class ShowLoginErrorRunnable implements Runnable
{
	final LoginSuccessCallback callback;
	final String message;

	ShowLoginErrorRunnable(final LoginSuccessCallback callback,
			final String message)
	{
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run()
	{
		LoginActivity.loadingDialog.dismissProgress();
		Toast.makeText(callback.handler.loginActivity.getApplicationContext(),
				callback.handler.loginActivity.getString(R.string.Login_failed)
						+ message, Toast.LENGTH_SHORT).show();
	}
}
