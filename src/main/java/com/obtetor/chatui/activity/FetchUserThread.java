/*
 * Requests the inviter's user info off the caller's thread. It passes itself to
 * NickLookupCallback, which reads listener, username and reason from these fields.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;

class FetchUserThread extends  Thread{
	/**
	 * 邀请
	 */

	final ContactChangeListener listener;
	final String reason;
	final String username;

	public FetchUserThread(ContactChangeListener listener,String username, String reason){
		  this.listener=listener;
		  this.reason=reason;
		  this.username=username;
	}

	@Override
	public void run() {

		AppHolder.getInstance().getObtetorManager().requestUserInfo(username,new NickLookupCallback(this));

	}
}
