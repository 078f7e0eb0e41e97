/*
 * Casts the parsed refusal result to User and posts RefusedInviteRunnable on the activity's UI
 * thread, where the refusal message is stored.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.User;

class RefuseUserCallback implements ParseCallback {
    /**
     * 拒绝邀请回调
     */
    final RefuseInviteCallback parent;
    public RefuseUserCallback(RefuseInviteCallback parent){
        this.parent=parent;
    }
    @Override
    public void onSuccess(Object result) {

        final User user = (User) result;

        parent.listener.activity.runOnUiThread(new RefusedInviteRunnable(this,user));
    }

    /**
     * Parse failures are ignored, so no refusal message is shown.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {

    }
}
