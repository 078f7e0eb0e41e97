package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;
import com.easemob.EMCallBack;

/**
 * Chat SDK callback that only reports a sync outcome to the helper's other listeners: true on
 * success, false on error. Progress updates are ignored.
 */
class SyncCallback implements EMCallBack {
    final SplashActivity activity;

    SyncCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }


    @Override
    public void onSuccess() {
        ChatHelper.getInstance().notifyOtherListeners(true);
    }

    @Override
    public void onError(int i, String s) {
        ChatHelper.getInstance().notifyOtherListeners(false);
    }

    @Override
    public void onProgress(int i, String s) {
    }
}
