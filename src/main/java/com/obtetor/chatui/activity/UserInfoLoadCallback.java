/*
 * Receives the result of a user lookup. A non-null User is bound to the screen on the UI thread
 * through UserInfoBindTask, and errors or null results leave the screen unchanged.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.User;
import com.easemob.EMValueCallBack;

class UserInfoLoadCallback implements EMValueCallBack {
    final UserInfoActivity activity;

    UserInfoLoadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    public void onUserLoaded(User user) {
        if (user != null) {
            activity.runOnUiThread(new UserInfoBindTask(this, user));
        }
    }

    @Override
    public void onError(int arg0, String arg1) {}

    @Override
    public void onSuccess(Object data) {
        // data is cast to User, so the lookup must deliver a User or null.
        onUserLoaded((User) data);
    }
}
