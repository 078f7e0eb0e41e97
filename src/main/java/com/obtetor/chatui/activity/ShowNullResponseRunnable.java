package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.chatui.R;

class ShowNullResponseRunnable implements Runnable
{
	final LoginResponseHandler handler;

	ShowNullResponseRunnable(final LoginResponseHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void run()
	{
		LoginActivity.loadingDialog.dismissProgress();
		Toast.makeText(handler.loginActivity.getApplicationContext(),
				handler.loginActivity.getString(R.string.Login_failed)
						+ "null", Toast.LENGTH_SHORT).show();
	}
}
