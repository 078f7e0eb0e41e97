/*
 * Receives the parsed reply to a user info update and posts UserInfoSuccessTask for code "200" or
 * UserInfoErrorTask for any other code, null included.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.ParseCallback;

class UserInfoCallback2 implements ParseCallback {
    final FriendInfoCallback parent;

    UserInfoCallback2(FriendInfoCallback friendinfocallback) {
        super();
        this.parent = friendinfocallback;
    }

    /**
     * Parse failures are ignored: no toast and no UI change follows.
     */
    public void onFailure(int arg0, String arg1) {
    }

    public void onSuccess(Object obj) {
        // The parser is expected to deliver a ClassInfo; any other type fails this cast.
        ClassInfo classInfo = (ClassInfo) obj;
        if (classInfo.getCode() != null && classInfo.getCode().equals("200"))
            this.parent.activity.runOnUiThread(new UserInfoSuccessTask(this, classInfo));
        else
            this.parent.activity.runOnUiThread(new UserInfoErrorTask(this, classInfo));
    }
}
