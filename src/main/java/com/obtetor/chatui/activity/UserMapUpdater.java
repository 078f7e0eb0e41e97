/*
 * Merges one looked-up contact into the chat user map on the UI thread. The contact is saved to
 * the database only when the map did not hold it yet.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.User;

class UserMapUpdater implements Runnable {

    private User user;
    private UserLookupCallback userLookupCallback;

    public UserMapUpdater(UserLookupCallback userLookupCallback, User user){
        this.userLookupCallback=userLookupCallback;
        this.user=user;
    }
    @Override
    public void run() {
        // 之前在users中不存在的user才保存
        if (!userLookupCallback.listener.users.containsKey(user.getUsername())) {
            userLookupCallback.listener.listener.activity.userDao.saveContact(user);
        }
        // newUsers accumulates across the lookups of one onContactAdded call, so with contacts A
        // then B, B's run puts both A and B into users again.
        userLookupCallback.listener.newUsers.put(user.getUsername(), user);
        userLookupCallback.listener.users.putAll(userLookupCallback.listener.newUsers);
    }
}
