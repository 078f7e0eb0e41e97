package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class LoadUserInfoHandler implements SoapResultCallback
{
	final MainActivity activity;

	LoadUserInfoHandler(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSoapResult(SoapObject result)
	{
		if (result != null)
		{
			Object object = result.getProperty(0);
			ResponseParser.parsePageCount(object.toString(), new LoadUserInfoCallback(this));
		} else
		{
			activity.afterLoadUserInfo();
		}
	}
}
