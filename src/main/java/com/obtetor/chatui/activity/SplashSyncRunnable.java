package com.obtetor.chatui.activity;

class SplashSyncRunnable implements java.lang.Runnable {
    final SplashActivity activity;
    final boolean flag;

    SplashSyncRunnable(SplashActivity splashActivity,boolean check) {
        activity = splashActivity;
        this.flag = check;
    }

    @Override
    public void run() {
        // syncRoster runs only when the flag passed in is false; true skips it.
        if (!flag) {
            activity.syncRoster();
        }
    }
}
