/*
 * Receives the parsed status reply and posts the matching UI runnable. Code "200" leads to the
 * save-success runnable; anything else, null included, leads to the error runnable. Parser
 * failures are ignored.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.ParseCallback;

class  ProfileFetchCallback implements ParseCallback {
    final UserInfoCallback parent;
    ProfileFetchCallback(UserInfoCallback parent){
        this.parent = parent;
    }
    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(Object data) {
        // The cast expects the parser to deliver a ClassInfo.
        ClassInfo profile = (ClassInfo)data;
        if (!(profile.getCode() == null) && profile.getCode().equals("200")) {
            this.parent.activity.runOnUiThread(new ProfileSaveSuccessRunnable(this,profile));
        } else {
            this.parent.activity.runOnUiThread(new ProfileErrorRunnable(this,profile));
        }
    }
}
