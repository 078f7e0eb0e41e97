package com.obtetor.chatui.activity;

import android.content.Intent;

import com.easemob.EMCallBack;

/**
 * After the logout from the lock screen, the login screen replaces it (run() on the UI thread).
 */
class LockLogoutCallback implements EMCallBack, Runnable {
    final LockActivity activity;

    LockLogoutCallback(LockActivity activity) {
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
