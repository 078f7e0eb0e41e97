/*
 * Handles a tap on a user row's action button. If the row's title value equals the signed-in user
 * name, it opens an alert activity with a message. Otherwise it opens the friend-request reason
 * screen, passing the user's nick and username, with the title as "userId".
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.activity.AlertDialog;
import com.obtetor.chatui.activity.EditFriendReason;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;

class AddFriendClickListener implements View.OnClickListener{

	final UserListAdapter adapter;
	final User user;

	AddFriendClickListener(UserListAdapter adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		String id = user.getTitle();
		// The title, not the username, is the identity checked here, and it is the same value sent
		// on as the id extra.
		if(ObtetorApplication.getInstance().getUserName().equals(id)){
			String str = adapter.activity.getString(R.string.not_add_mysef);
			adapter.activity.startActivity(new Intent(adapter.activity, AlertDialog.class).putExtra("msg", str));
			return;
		}
		
		Intent intent = new Intent();
		LogUtils.logInfo(adapter.TAG, "sfq-->>:"+user.getUsername()+"id:"+id);
		intent.setClass(adapter.activity, EditFriendReason.class);
		intent.putExtra("userNick", user.getNick());
		intent.putExtra("userName", user.getUsername());
		intent.putExtra("userId", id);
		adapter.activity.startActivity(intent);
	}
	
}
