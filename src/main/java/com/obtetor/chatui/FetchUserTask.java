/*
 * Runnable that starts a user-info fetch for the stored username; UserInfoCallback and
 * UserDetailCallback carry the result into settings or the local stores.
 */
package com.obtetor.chatui;

import com.obtetor.applib.parser.AppHolder;

class FetchUserTask implements Runnable {
    final ChatHelper chatHelper;
    final String username;

    FetchUserTask(ChatHelper chatHelper, String str) {
        this.chatHelper = chatHelper;
        this.username = str;
    }

    @Override
    public void run() {
        AppHolder.getInstance().getObtetorManager().requestUserInfo(this.username, new UserInfoCallback(this));
    }
}
