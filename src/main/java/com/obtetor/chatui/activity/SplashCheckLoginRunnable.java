package com.obtetor.chatui.activity;

import com.obtetor.applib.helper.SdkHelper;

class SplashCheckLoginRunnable implements java.lang.Runnable {
    final SplashActivity activity;

    SplashCheckLoginRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }


    @Override
    public void run() {
        // Login is checked only when debug mode is off; with it on, this does nothing.
        if (!SdkHelper.getInstance().isDebugEnabled()) {
            activity.checkLogin();
        }

    }
}
