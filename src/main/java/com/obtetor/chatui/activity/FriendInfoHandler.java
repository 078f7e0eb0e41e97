package com.obtetor.chatui.activity;

import android.text.TextUtils;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class FriendInfoHandler implements SoapResultCallback
{
	final MainActivity activity;

	FriendInfoHandler(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSoapResult(SoapObject result)
	{
		if (result != null
				&& !TextUtils.isEmpty(result.toString()))
		{
			Object object = result.getProperty(0);
			ResponseParser.parseSplashInfo(object.toString(), new AvatarCallback(this));
		}
	}
}
