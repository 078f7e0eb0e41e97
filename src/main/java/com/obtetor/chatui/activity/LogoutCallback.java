package com.obtetor.chatui.activity;

import android.content.Intent;

import com.easemob.EMCallBack;

/**
 * After a password change the user is logged out and signs in again with the new password (run()
 * on the UI thread).
 */
class LogoutCallback implements EMCallBack, Runnable {
    final ChangePasswrodActivity activity;

    LogoutCallback(ChangePasswrodActivity activity) {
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
