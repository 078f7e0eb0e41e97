package com.obtetor.chatui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	LogoutConfirmListener(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		activity.logoutDialog = null;
		// finish this activity
		activity.finish();
		// jump to login page
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
