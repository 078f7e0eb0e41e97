/*
 * Second step of the agreement chain: casts the parsed result to User and posts
 * AcceptedInviteRunnable to the UI thread of the listener's activity.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.User;

class AcceptUserCallback  implements ParseCallback {
    /**
     * 同意邀请后回调
     */

    final AcceptInviteCallback parent;
    public AcceptUserCallback(AcceptInviteCallback parent){
        this.parent=parent;
    }
    @Override
    public void onSuccess(Object result) {
        final User user=(User)result;
        parent.listener.activity.runOnUiThread(new AcceptedInviteRunnable(this,user));
    }

    /**
     * Parse failures are ignored, so no agreement message is stored for that user.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {

    }
}
