package com.obtetor.chatui.activity;

import com.easemob.EMCallBack;

class LogoutResultCallback implements EMCallBack {
    final LogoutReceiver receiver;

    LogoutResultCallback(LogoutReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess() {
        // The main screen gives way to the login screen on the UI thread.
        receiver.activity.runOnUiThread(new ForceLogoutRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
