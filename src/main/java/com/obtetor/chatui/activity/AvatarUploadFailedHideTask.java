/*
 * Runs on the UI thread when the upload reply is null: it shows the request failed text in a short
 * toast, then hides the loading dialog for the activity.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.app.Activity;
import android.widget.Toast;

import com.obtetor.chatui.widget.view.LoadingDialog;

class AvatarUploadFailedHideTask implements Runnable {
    final AvatarUploadCallback parent;

    AvatarUploadFailedHideTask(AvatarUploadCallback avataruploadcallback) {
        super();
        this.parent = avataruploadcallback;
    }

    public void run() {
        Toast.makeText(this.parent.activity.getApplicationContext(), this.parent.activity.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
        // The dialog is obtained through LoadingDialog.create with the activity, the same way
        // HideProgressTask hides it on the normal path.
        LoadingDialog.create((Activity) this.parent.activity).hide();
    }
}
