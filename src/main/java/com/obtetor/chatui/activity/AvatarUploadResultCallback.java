/*
 * Receives ResponseParser's verdict on an avatar upload reply and posts one toast task to the UI
 * thread. Failures carry the parser message, results with code "200" go to the success task, and
 * any other code, null included, goes to the error task.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.ParseCallback;

class AvatarUploadResultCallback implements ParseCallback {
    final AvatarUploadCallback parent;

    AvatarUploadResultCallback(AvatarUploadCallback avataruploadcallback) {
        super();
        this.parent = avataruploadcallback;
    }

    /**
     * The numeric first argument is ignored; only the message reaches the toast.
     */
    public void onFailure(int arg0, final String message) {
        this.parent.activity.runOnUiThread(new AvatarUploadFailureTask(this, message));
    }

    public void onSuccess(Object result) {
        // The parser is expected to deliver a ClassInfo; any other type fails this cast.
        ClassInfo obj = (ClassInfo) result;
        if (obj.getCode() != null && obj.getCode().equals("200")) {
            parent.activity.runOnUiThread(new AvatarUploadSuccessTask(this, obj));
        } else {
            parent.activity.runOnUiThread(new AvatarUploadErrorTask(this, obj));
        }
    }
}
