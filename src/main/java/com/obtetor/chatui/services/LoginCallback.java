/*
 * Receives the SOAP login reply and passes the text of its first property to the status-response
 * parser, which reports to a LoginResultCallback.
 */
package com.obtetor.chatui.services;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;

import org.ksoap2.serialization.SoapObject;

class LoginCallback implements SoapResultCallback {
	final LoginAppService service;

	LoginCallback(LoginAppService service) {
		this.service = service;
	}

	@Override
	public void onSoapResult(SoapObject object) {
		// A null reply counts as a failed login and is only logged.
		if (object != null) {
			String raw = object.getProperty(0).toString();
			ResponseParser.parseStatusResponse(raw,
					new LoginResultCallback(this));
		} else {
			LogUtils.logInfo(LoginAppService.TAG, "login-failed");
		}

	}
}
