package com.obtetor.chatui.activity;

import android.app.Activity;
import android.content.Intent;

import com.easemob.EMCallBack;

/**
 * After a logout the screen gives way to the login screen (run() on the UI thread): after a
 * password change, or from the lock screen when the pattern is forgotten.
 */
class LogoutCallback implements EMCallBack, Runnable {
    final Activity activity;

    LogoutCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(this);
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
