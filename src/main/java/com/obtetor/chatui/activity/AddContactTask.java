/*
 * Sends a contact request for username with reason through EMContactManager, then posts exactly
 * one result task to the activity's UI thread: AddContactSuccessTask if the call returns,
 * AddContactErrorTask with the exception if it throws.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.easemob.chat.EMContactManager;

class AddContactTask implements Runnable {
    final EditFriendReason reason2;
	final String username;
	final String reason;
	AddContactTask(EditFriendReason editfriend, String username,String reason) {
        this.reason2 = editfriend;
		this.username=username;
		this.reason=reason;
    }

    public void run() {
        try {
            EMContactManager.getInstance().addContact(username, reason);
            // Logged only after addContact returns, so a thrown request never reaches this line.
            Log.i("lwjdd", ""+username+"addContact2 " + reason);
            reason2.runOnUiThread(new AddContactSuccessTask(this));
        } catch (final Exception e) {
            reason2.runOnUiThread(new AddContactErrorTask(this, e));
        }
    }
}
