/*
 * Bridges the SDK connection listener to ChatHelper's protected hooks. A disconnect is routed by
 * its error code, and unlisted codes go to onConnectionError.
 */
package com.obtetor.applib.chat;

import com.easemob.EMConnectionListener;

class ConnectionHandler implements EMConnectionListener {
	final ChatHelper helper;

	ConnectionHandler(ChatHelper h) {
		helper = h;
	}

	@Override
	public void onConnected() {
		helper.onConnected();
	}

	@Override
	public void onDisconnected(int error) {
		// -1023: account removed, -1014: logged in elsewhere
		if (error == -1023) {
			helper.onAccountRemoved();
		} else if (error == -1014) {
			helper.onAccountConflict();
		} else {
			helper.onConnectionError(error);
		}
	}
}
