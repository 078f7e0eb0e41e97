/*
 * Receives the result of a user-info lookup and copies every field of the returned User into
 * UserManager. Each UserManager setter updates both the cached current user and Settings.
 * UserManager.fetchUserInfo creates this callback for loadCurrentUserData.
 */
package com.obtetor.chatui;

import com.obtetor.chatui.domain.User;
import com.easemob.EMValueCallBack;

/**
 * 重新查询用户信息，并更新User
 */
class UserInfoCallback2 implements EMValueCallBack {

    final com.obtetor.chatui.UserManager manager;

    UserInfoCallback2(com.obtetor.chatui.UserManager manager) {
        this.manager = manager;
    }

    public void updateUser(User user) {
        manager.setNick(user.getNick());
        manager.setUserGrade(user.getGrade());
        manager.setUserRole(user.getRole());
        manager.setUserPhone(user.getPhone());
        manager.setUserSchool(user.getSchool());
        manager.setUserClass(user.getClassName());
        manager.setSignature(user.getSignature());
        manager.setUserAvatar(user.getAvatar());
        manager.setUserSign(user.getSign());
    }

    @Override
    public void onSuccess(Object object) {
        // The success payload must be a User; any other type throws ClassCastException here.
        updateUser((User) object);
    }
    @Override
    public void onError(int i, String s) {

    }
}
