/*
 * Receives the SOAP reply with user information and parses its first property through
 * ResponseParser.parseModelListAsync. UserMapCallback then turns the resulting UserProfile list
 * into a map for this object's callback. A null reply is reported as error 404.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

class UserInfoCallback2 implements SoapResultCallback {

	final EMValueCallBack callback;
	final AssessDataRepository owner;

	UserInfoCallback2(AssessDataRepository owner,
			EMValueCallBack myUserInfoCallback) {
		this.owner = owner;
		this.callback = myUserInfoCallback;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonStr = result.getProperty(0).toString();
			ResponseParser.parseModelListAsync(jsonStr, new UserMapCallback(this));
		} else {
			callback.onError(404, "用户信息不存在");
		}
	}
}
