/*
 * Runs on the UI thread after a "200" upload result: it shows the result's label in a short toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.applib.model.ClassInfo;

class AvatarUploadSuccessTask implements Runnable {
    final AvatarUploadResultCallback parent;
    final ClassInfo result;

    AvatarUploadSuccessTask(AvatarUploadResultCallback avataruploadresultcallback, ClassInfo classinfo) {
        super();
        this.parent = avataruploadresultcallback;
        this.result = classinfo;
    }

    public void run() {
        Toast.makeText(this.parent.parent.activity.getApplicationContext(), result.getLabel(), Toast.LENGTH_SHORT).show();
    }
}
