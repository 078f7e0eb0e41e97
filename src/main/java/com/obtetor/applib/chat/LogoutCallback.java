/*
 * Passes each SDK logout event unchanged to the caller's callback, skipping a null one. The
 * logout's state reset has already happened in ChatHelper.logout.
 */
package com.obtetor.applib.chat;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {
	final ChatHelper helper;

	final EMCallBack callback;

	LogoutCallback(ChatHelper h, EMCallBack cb) {
		helper = h;
		callback = cb;
	}

	@Override
	public void onError(int code, String message) {
		if (callback != null) {
			callback.onError(code, message);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		if (callback != null) {
			callback.onProgress(progress, status);
		}
	}

	@Override
	public void onSuccess() {
		if (callback != null) {
			callback.onSuccess();
		}
	}

}
