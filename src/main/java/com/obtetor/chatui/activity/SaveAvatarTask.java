/*
 * Runs on the UI thread once an upload returns an avatar URL: it hands the URL to the group
 * manager, reloads the current user's avatar into the view and saves the URL in the local user
 * store.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.database.UserDao;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.UserDisplayUtils;

class SaveAvatarTask implements Runnable {
    final AvatarUploadCallback parent;
    final String url;

    SaveAvatarTask(AvatarUploadCallback avataruploadcallback, String s) {
        super();
        this.parent = avataruploadcallback;
        this.url = s;
    }

    public void run() {
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().setUserAvatar(url);
        // Called after setUserAvatar, so the reload can use the new URL.
        UserDisplayUtils.loadCurrentUserAvatar(this.parent.activity, this.parent.activity.avatarView);
        String id = Settings.getInstance().getCurrentUserId();
        // A fresh User with only the current user id as title and the avatar URL set is saved;
        // other fields are left at their defaults.
        User u = new User();
        u.setTitle(id);
        u.setAvatar(url);
        // A new UserDao is created on each run and stored on the activity, where
        // UserInfoSuccessTask also uses avatarHelper.
        this.parent.activity.avatarHelper = new UserDao(this.parent.activity.context);
        this.parent.activity.avatarHelper.saveUser(u);
    }
}
