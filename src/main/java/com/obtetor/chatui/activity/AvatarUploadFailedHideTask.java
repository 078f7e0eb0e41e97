package com.obtetor.chatui.activity;

import android.app.Activity;
import android.widget.Toast;

import com.obtetor.chatui.widget.view.LoadingDialog;

class AvatarUploadFailedHideTask implements Runnable {
    final AvatarUploadCallback parent;

    AvatarUploadFailedHideTask(AvatarUploadCallback avataruploadcallback) {
        super();
        this.parent = avataruploadcallback;
    }

    /**
     * Null SOAP response: shows string resource 0x7f08009d alone, then hides the loading dialog.
     */
    public void run() {
        Toast.makeText(this.parent.activity.getApplicationContext(), this.parent.activity.getString(0x7f08009d), Toast.LENGTH_SHORT).show();
        LoadingDialog.create((Activity) this.parent.activity).hide();
    }
}
