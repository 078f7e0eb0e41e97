package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.chatui.R;

class HideProgressRunnable implements Runnable
{
	final LoginSuccessCallback callback;

	HideProgressRunnable(final LoginSuccessCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run()
	{
		LoginActivity.loadingDialog.dismissProgress();
		Toast.makeText(callback.handler.loginActivity.getApplicationContext(),
				R.string.login_failure_failed, Toast.LENGTH_SHORT).show();
	}
}
