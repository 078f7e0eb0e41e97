/*
 * Applies a parsed user record fetched by FetchUserTask. When the requested username equals the
 * stored current user id, the record's fields are copied into Settings and the application's
 * current user name. Otherwise the user is handled as a contact: its FriendDao row is removed, and
 * it is saved through the helper and into UserDao.
 */
package com.obtetor.chatui;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.database.FriendDao;
import com.obtetor.chatui.database.UserDao;
import com.obtetor.chatui.domain.User;

class UserDetailCallback implements ParseCallback {
    final UserInfoCallback parentCallback;

    UserDetailCallback(UserInfoCallback userInfoCallback) {
        this.parentCallback = userInfoCallback;
    }

    @Override
    public void onSuccess(Object object) {
        String currentUserId = Settings.getInstance().getCurrentUserId();
        User user = (User) object;
        if (this.parentCallback.parentTask.username.equals(currentUserId)) {
            // Settings receive the avatar as avatar, phone as email, email as mobile, title as
            // current user id, username as name (also set on the application), birthday as type,
            // nick as nick, hometown as sign and address as sex. Because the id is rewritten from
            // title, later fetches compare against that new value.
            String sex = user.getAvatar();
            String username = user.getPhone();
            String username1 = user.getTitle();
            String email = user.getEmail();
            String nick = user.getNick();
            String sign = user.getHometown();
            String phone = user.getAddress();
            String id = user.getUsername();
            String type = user.getBirthday();
            ObtetorApplication.getInstance().setCurrentUserName(id);
            Settings.getInstance().setCurrentUserEmail(username);
            Settings.getInstance().setCurrentUserMobile(email);
            Settings.getInstance().setCurrentUserId(username1);
            Settings.getInstance().setCurrentUserName(id);
            Settings.getInstance().setCurrentUserType(type);
            Settings.getInstance().setCurrentUserNick(nick);
            Settings.getInstance().setCurrentUserSign(sign);
            Settings.getInstance().setCurrentUserAvatar(sex);
            Settings.getInstance().setCurrentUserSex(phone);
            return;
        }
        // The FriendDao row for this username is removed first; the helper's saveUser and
        // UserDao.saveUser then store the new record.
        new FriendDao(this.parentCallback.parentTask.chatHelper.getAppContext()).removeUser(user.getUsername());
        this.parentCallback.parentTask.chatHelper.saveUser(user);
        new UserDao(this.parentCallback.parentTask.chatHelper.getAppContext()).saveUser(user);
    }

    @Override
    public void onFailure(int code, String s) {

    }
}
