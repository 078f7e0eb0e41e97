package com.obtetor.chatui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutDialogListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	LogoutDialogListener(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		activity.reloginDialog = null;
		// 结束当前活动
		activity.finish();
		// 跳转登录画面
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
