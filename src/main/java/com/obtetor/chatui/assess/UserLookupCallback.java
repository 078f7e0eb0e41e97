/*
 * Wraps a user lookup callback: a found User is passed straight on, and any error other than 101
 * is passed on unchanged.
 */
package com.obtetor.chatui.assess;

import com.obtetor.chatui.domain.User;
import com.easemob.EMValueCallBack;
import com.parse.ParseObject;

class UserLookupCallback implements EMValueCallBack {
	
	final EMValueCallBack callback;
	final String username;
	final AssessDataRepository owner;

	UserLookupCallback(AssessDataRepository owner,
			EMValueCallBack callback, String username) {
		this.owner = owner;
		this.callback = callback;
		this.username = username;
	}

	@Override
	public void onSuccess(Object value) {
		deliverUser((User)value);
	}

	public void deliverUser(User user) {
		callback.onSuccess(user);
	}

	@Override
	public void onError(int error, String errorMsg) {
		// Error 101 leads to saving a new "hxuser" Parse object with this username in the
		// background; ParseSaveCallback then reports either a new User or the save's error.
		if(error == 101){
			ParseObject parseUser = new ParseObject("hxuser");
			parseUser.put("username", username);
			parseUser.saveInBackground(new ParseSaveCallback(this));
		} else {
			callback.onError(error, errorMsg);
		}
	}
}
