/*
 * Runs on the UI thread to fill the callback's ImageView. A non-empty avatar URL is loaded through
 * the shared ImageLoader with the avatar options; otherwise the bundled default avatar drawable is
 * shown. The user must be non-null, which AvatarLoadCallback checks before posting.
 */
package com.obtetor.chatui.utils;

import android.text.TextUtils;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.nostra13.universalimageloader.core.ImageLoader;

class AvatarLoadTask implements Runnable {
	final AvatarLoadCallback callback;
	final User user;

	AvatarLoadTask(AvatarLoadCallback callback, User user) {
		this.callback = callback;
		this.user = user;
	}

	@Override
	public void run() {
		if (!TextUtils.isEmpty(user.getAvatar())) {
			LogUtils.logInfo(UserDisplayUtils.TAG,
					"图片地址：" + user.getAvatar());
			ImageLoader.getInstance().displayImage(user.getAvatar(),
					callback.avatarView, UserDisplayUtils.createAvatarOptions());
		} else {
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.default_avatar,
					callback.avatarView);
		}
	}
}
