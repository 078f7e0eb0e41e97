/*
 * Stores a parsed User into the caller's one-element array so that fetchUser can read it after
 * parseUserInfo returns. On failure the array keeps null and the error message is logged.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;

class UserHolderCallback implements ParseCallback {
	/**
	 * 得到user
	 */
	private ContactChangeListener listener;
	private User[] result;
	public UserHolderCallback(ContactChangeListener listener,User[] result){
		this.listener=listener;
		this.result=result;
	}
	@Override
	public void onSuccess(Object user) {

		result[0] = (User) user;
	}

	@Override
	public void onFailure(int errorCode, String errorMessage) {
		LogUtils.logWarn(MainActivity.TAG, "callBack 抛出异常" + errorMessage);
	}
}
