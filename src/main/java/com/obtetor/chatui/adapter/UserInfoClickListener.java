/*
 * Opens UserInfoActivity for the user whose row container was tapped. It passes the username, plus
 * the title as "userId", the same id that AddFriendClickListener sends.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.UserInfoActivity;
import com.obtetor.chatui.domain.User;

class UserInfoClickListener implements View.OnClickListener {

	final UserListAdapter adapter;
	final User user;

	UserInfoClickListener(UserListAdapter adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, UserInfoActivity.class);
		intent.putExtra("username", user.getUsername());
		intent.putExtra("userId", user.getTitle());
		adapter.activity.startActivity(intent);
	}
}
