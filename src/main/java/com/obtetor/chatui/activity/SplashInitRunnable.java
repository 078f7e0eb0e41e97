package com.obtetor.chatui.activity;

class SplashInitRunnable implements java.lang.Runnable {
    final SplashActivity activity;
    final boolean flag;

    SplashInitRunnable(SplashActivity splashActivity,boolean check) {
        activity = splashActivity;
        this.flag = check;
    }

    @Override
    public void run() {
        // syncGroups runs only when the flag passed in is false; true skips it.
        if (!flag) {
            activity.syncGroups();
        }
    }
}
