package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;

/**
 * Splash step that calls syncCloud unless the chat helper reports sandbox mode; when sandbox mode
 * is enabled it does nothing.
 */
class SplashCheckApproveRunnable implements java.lang.Runnable {
    final SplashActivity activity;

    SplashCheckApproveRunnable(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        if (!ChatHelper.getInstance().isSandboxEnabled()) {
            activity.syncCloud();
        }
    }
}
