/*
 * Runs on the UI thread when the parsed upload result has a status other than "200": it shows the
 * request failed text followed by the result's label in a short toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

import com.obtetor.applib.model.ClassInfo;

class AvatarUploadErrorTask implements Runnable {
    final AvatarUploadResultCallback parent;
    final ClassInfo result;

    AvatarUploadErrorTask(AvatarUploadResultCallback avataruploadresultcallback, ClassInfo classinfo) {
        super();
        this.parent = avataruploadresultcallback;
        this.result = classinfo;
    }

    public void run() {
        // The activity is reached through two parent links: this result callback, then its
        // AvatarUploadCallback.
        Toast.makeText(this.parent.parent.activity.getApplicationContext(), this.parent.parent.activity.getString(R.string.request_failed) + result.getLabel(),
                Toast.LENGTH_SHORT).show();
    }
}
