/*
 * Final step of the login chain started by LoginAppService: the parsed status response ends here,
 * and both success and failure are only written to the log under that service's tag.
 */
package com.obtetor.chatui.services;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.utils.LogUtils;

class LoginResultCallback implements ParseCallback {
	final LoginCallback loginCallback;

	LoginResultCallback(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void onFailure(int mErrorCode, String mErrorMessage) {
		LogUtils.logInfo(LoginAppService.TAG, "login-failed:" + mErrorMessage);

	}

	@Override
	public void onSuccess(Object result) {
		LogUtils.logInfo(LoginAppService.TAG, "login-success:");
	}

}
