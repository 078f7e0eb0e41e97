package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;

/**
 * Splash step that calls fetchContacts unless the chat helper reports that debug mode is enabled;
 * in that case it does nothing.
 */
class SplashCheckLoginRunnable implements java.lang.Runnable {
    final SplashActivity activity;

    SplashCheckLoginRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }


    @Override
    public void run() {
        if (!ChatHelper.getInstance().isDebugEnabled()) {
            activity.fetchContacts();
        }

    }
}
