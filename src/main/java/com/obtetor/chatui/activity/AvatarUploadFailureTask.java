/*
 * Runs on the UI thread when ResponseParser reports a parse failure: it shows the request failed
 * text followed by the parser's message in a short toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

class AvatarUploadFailureTask implements Runnable {
    final AvatarUploadResultCallback parent;
    final String message;

    AvatarUploadFailureTask(AvatarUploadResultCallback avataruploadresultcallback, String s) {
        super();
        this.parent = avataruploadresultcallback;
        this.message = s;
    }

    public void run() {
        Toast.makeText(this.parent.parent.activity.getApplicationContext(), this.parent.parent.activity.getString(R.string.request_failed) + this.message, Toast.LENGTH_SHORT).show();
    }
}
