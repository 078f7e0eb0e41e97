package com.obtetor.chatui.activity;

import android.os.Environment;
import android.util.Log;

import com.obtetor.applib.model.UserInfo2;
import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.utils.FileUtils2;
import com.obtetor.chatui.utils.LogUtils;

class AvatarCallback implements ParseCallback
{
	final FriendInfoHandler handler;

	AvatarCallback(final FriendInfoHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object object)
	{
		LogUtils.logInfo(MainActivity.TAG, "dev-callSuyccess2");
		UserInfo2 info2 = (UserInfo2) object;
		String newSplashPic = Settings.getInstance().getSplashPic();
		if (newSplashPic.equals(info2.getSplashPic()))
		{
			LogUtils.logInfo(MainActivity.TAG, "dev-new");
		} else
		{// 删除旧文件
			LogUtils.logInfo(MainActivity.TAG, "dev-needload");
			String imgname = Settings.getInstance().getSplashPic();
			String filePath = Environment.getExternalStorageDirectory()
					+ "/obtetor/imgCache/" + imgname + ".png";
			FileUtils2.deleteFile(filePath);
		}
	}

	@Override
	public void onFailure(int statusCode, String errorMessage)
	{
		Log.v(MainActivity.TAG, "dev-callBackFailed");
	}
}
