/*
 * Takes a User delivered by an asynchronous lookup and, when it is non-null, posts an
 * AvatarLoadTask to the UI thread of the context, which the cast requires to be an Activity. The
 * task then draws the avatar into the held ImageView. Errors are ignored, so the view keeps
 * whatever it showed before.
 */
package com.obtetor.chatui.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.obtetor.chatui.domain.User;
import com.easemob.EMValueCallBack;

/**
 * 头像加载回调
 */
final class AvatarLoadCallback implements EMValueCallBack {

	final Context context;
	final ImageView avatarView;

	AvatarLoadCallback(Context context, ImageView avatarView) {
		this.context = context;
		this.avatarView = avatarView;
	}

	@Override
	public void onSuccess(Object value) {
		onUserLoaded((User) value);
	}

	@Override
	public void onError(int error, String errorMsg) {
	}
	
	public void onUserLoaded(User user) {
		if (user != null) {
			((Activity) context).runOnUiThread(new AvatarLoadTask(this, user));
		}
	}
}
