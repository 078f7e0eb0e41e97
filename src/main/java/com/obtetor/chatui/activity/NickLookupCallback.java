/*
 * Continues an incoming invitation. The reply's first property is parsed through fetchUser, and
 * when the user has a nick the invitation goes to addInvitation, together with the username and
 * reason kept in FetchUserThread.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;

import org.ksoap2.serialization.SoapObject;

class NickLookupCallback implements SoapResultCallback {
	
	private FetchUserThread fetchUserThread;
	public NickLookupCallback(FetchUserThread fetchUserThread){
		this.fetchUserThread=fetchUserThread;
	}

	@Override
	public void onSoapResult(SoapObject result) {
	
		// A null reply or a null nick ends the chain without storing anything.
		if (null != result) {
			String username = result.getProperty(0).toString();
			User user = fetchUserThread.listener.fetchUser(username);
			LogUtils.logInfo(MainActivity.TAG, "sfq--nick>>:" + user.getUsername());
			if (user.getNick() != null) {
				// The arguments follow addInvitation's order: username, reason, nick, status, img.
				fetchUserThread.listener.addInvitation(fetchUserThread.username, fetchUserThread.reason, user.getNick(), user.getUsername(), user.getAvatar());
				LogUtils.logWarn(MainActivity.TAG, "callBack " + user.getNick());
			}
		}
			}
}
