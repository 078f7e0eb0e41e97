/*
 * Runs on the UI thread after an upload reply is handled, hiding the loading dialog through
 * LoadingDialog.create for the activity.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;

import com.obtetor.chatui.widget.view.LoadingDialog;

class HideProgressTask implements Runnable {
    final AvatarUploadCallback parent;

    HideProgressTask(AvatarUploadCallback avataruploadcallback) {
        super();
        this.parent = avataruploadcallback;
    }

    public void run() {
        LoadingDialog.create((Activity) this.parent.activity).hide();
    }
}
